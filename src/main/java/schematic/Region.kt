package schematic

import org.bukkit.Location

/**
 * The blocks between two corners, both included.
 */
class Region(private val first: Location, private val second: Location) {
    val minimumPoint get() = corner(::minOf)
    val maximumPoint get() = corner(::maxOf)
    val blockX get() = first.blockX
    val blockY get() = first.blockY
    val blockZ get() = first.blockZ

    private fun corner(pick: (Double, Double) -> Double) =
        Location(first.world, pick(first.x, second.x), pick(first.y, second.y), pick(first.z, second.z))

    fun locations(): List<Location> {
        val min = minimumPoint
        val max = maximumPoint
        return (min.blockX..max.blockX).flatMap { x ->
            (min.blockY..max.blockY).flatMap { y ->
                (min.blockZ..max.blockZ).map { z -> Location(first.world, x.toDouble(), y.toDouble(), z.toDouble()) }
            }
        }
    }
}
