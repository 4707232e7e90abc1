package schematic

import org.bukkit.Location
import org.bukkit.block.Block
import org.bukkit.block.data.BlockData

/**
 * One edit's items, of one kind (locations, clipboard entries or recorded changes): [locate] gives an item's place and
 * [apply] the data to put in its block, or null to leave the block as it is.
 */
class ClipboardOperation(
    private val items: List<Any>,
    private val locate: (Any) -> Location,
    private val apply: (Any, Block) -> BlockData?
) {
    /**
     * The key keeps chunk x in the high 32 bits and chunk z in the low 32. Masking z stops a
     * negative z from filling the high half: block x 17, z -1 gives chunk 1, -1 and key
     * 0x1FFFFFFFF.
     */
    fun blocksByChunk() = groupByChunk(items, locate)

    /** Applies the items to the world, on the server thread, and returns the changes made. */
    fun fetch(blocks: List<Any>, history: History, changeCount: Int): List<BlockChange> = blocks.mapNotNull { item ->
        val block = locate(item).block
        // The old data is read into the change before the block is set; the other way round,
        // before would equal after. A null leaves the block alone and records nothing.
        apply(item, block)?.let { after -> BlockChange(block.location, block.blockData, after).also { block.blockData = after } }
    }
}

/** The items grouped by the 16 by 16 chunk that holds them, and their count. */
fun groupByChunk(items: List<Any>, locate: (Any) -> Location): Pair<Map<Long, List<Any>>, Int> =
    items.groupBy { locate(it).let { (it.blockX shr 4).toLong() shl 32 or (it.blockZ shr 4).toLong().and(0xffffffffL) } } to
        items.size
