package schematic

import org.bukkit.Location

/**
 * The blocks between two corners, both included.
 */
class Region(private val first: Location, private val second: Location) {
    /**
     * Taken per axis, so it does not matter which corner was set first.
     */
    val minimumPoint get() = corner(::minOf)
    val maximumPoint get() = corner(::maxOf)
    /**
     * These are the first corner's coordinates, not the minimum corner's.
     */
    val blockX get() = first.blockX
    val blockY get() = first.blockY
    val blockZ get() = first.blockZ

    private fun corner(pick: (Double, Double) -> Double) =
        Location(first.world, pick(first.x, second.x), pick(first.y, second.y), pick(first.z, second.z))

    /** Made one by one, so that a caller taking only some never holds them all. */
    fun locations() = sequence {
        val min = minimumPoint
        val max = maximumPoint
        // x outermost and z innermost, so take(maxBlocks) keeps the lowest x slices. From 0, 64, 0
        // to 2, 65, 2 there are 3 × 2 × 3 = 18 blocks.
        for (x in min.blockX..max.blockX) for (y in min.blockY..max.blockY) for (z in min.blockZ..max.blockZ) {
            yield(Location(first.world, x.toDouble(), y.toDouble(), z.toDouble()))
        }
    }
}
