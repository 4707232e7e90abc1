package schematic

import org.bukkit.Location
import org.bukkit.block.data.BlockData

/**
 * Gives the block data to put at a location; null leaves the block as it is.
 */
interface BlockPattern {
    /**
     * Returning null means no change is made or recorded for that block.
     */
    fun getBlockData(location: Location): BlockData?

    fun copy(): BlockPattern
}

typealias Pattern = BlockPattern
