package schematic

import java.util.Deque
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.future.future
import org.bukkit.Location
import org.bukkit.block.data.BlockData

/**
 * What one player has selected, copied and done.
 */
class PlayerSession(private val owner: String) {
    val history = History()

    /** The corners set by //pos1 and //pos2. */
    val corners = arrayOfNulls<Location>(2)
    /**
     * Null until both corners are set. It is worked out again on each read, so moving a corner
     * changes it.
     */
    val region get() = corners[0]?.let { first -> corners[1]?.let { Region(first, it) } }
    val mask: Mask? = null
    var clipboard: Clipboard? = null

    fun createEditSession() = EditSession(history)

    /**
     * Uses the current region; with no region, set edits nothing.
     */
    fun replace(mask: Mask, pattern: BlockPattern, isDefaultMask: Boolean) =
        createEditSession().set(region, pattern, mask, Settings.maxBlocks, Settings.timeoutMillis, Settings.flags)

    fun undo(times: Int) = replay(history.undoStack, history.redoStack, times) { it.before }

    fun redo(times: Int) = replay(history.redoStack, history.undoStack, times) { it.after }

    /** Puts back one side of the newest edits of [from], then moves them to [to]. */
    private fun replay(
        from: Deque<List<BlockChange>>, to: Deque<List<BlockChange>>, times: Int, state: (BlockChange) -> BlockData
    ): CompletableFuture<Int> {
        // Locked so that replaying is not itself recorded as an edit.
        val editSession = createEditSession().apply { isLocked = true }
        // Edits are taken newest first. After set stone and then set dirt on one block, undo 2
        // applies dirt's before (stone) and then stone's before (air), ending at air. Redo starts
        // from the older edit, so the newest after comes last.
        val operation = ClipboardOperation(from.take(times).flatten(), { (it as BlockChange).location }) { change, _ ->
            state(change as BlockChange)
        }
        // The stacks move only once the run succeeds; a failed or timed-out run leaves both as
        // they were. from must hold at least times edits, or removeFirst throws.
        return editSession.run(operation, Settings.timeoutMillis).thenApply { count ->
            repeat(times) { to.addFirst(from.removeFirst()) }
            count
        }
    }

    /** Copies the region, relative to [location], into the clipboard; false without a region. */
    fun copySelection(location: Location): CompletableFuture<Boolean> {
        // With no region the future completes with false at once, and the clipboard is left as it
        // is.
        val holder = ClipboardHolder(region ?: return CompletableFuture.completedFuture(false), location, owner)
        return editScope.future {
            val launcher = CopyBlocksLauncher(
                holder, Settings.concurrency, null, Settings.chunkSize, createEditSession(), null, Settings.blockDelay
            )
            // The clipboard is replaced only when the copy finishes; a failed copy keeps the old
            // one.
            clipboard = Clipboard(launcher.run())
            true
        }
    }
}
