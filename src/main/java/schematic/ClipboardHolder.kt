package schematic

import java.util.concurrent.ConcurrentLinkedQueue
import org.bukkit.Location

/**
 * A copy in progress: the region, the place it is copied from, and the entries read so far.
 */
class ClipboardHolder(val region: Region, location: Location, val author: String?, val name: String? = null) {
    /**
     * Block coordinates, so the fraction of the player's position is dropped.
     */
    val origin = BlockPosition(location.blockX, location.blockY, location.blockZ)
    /**
     * A concurrent queue, so entries can be added from more than one thread.
     */
    val changes = ConcurrentLinkedQueue<ClipboardEntry>()

    /**
     * Lists every location of the region at once, unlike the lazy sequence itself.
     */
    fun blocksByChunk() = groupByChunk(region.locations().toList()) { it as Location }
}
