package schematic

import org.bukkit.Location
import org.bukkit.block.data.BlockData

/**
 * One block of an edit: its data before and after.
 */
data class BlockChange(val location: Location, val before: BlockData, val after: BlockData)
