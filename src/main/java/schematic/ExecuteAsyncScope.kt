/*
 * Applies a clipboard operation across chunk groups in parallel, up to the given concurrency, and
 * collects every produced change into one list. Once all jobs join, a non-empty change set becomes
 * a single undo entry unless the session is locked. The session's change count then advances by
 * the shared counter.
 */
package schematic

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

class ExecuteAsyncScope(
    private val operation: ClipboardOperation,
    private val concurrency: Int,
    private val session: EditSession,
    private val onComplete: (() -> Unit)?,
    private val chunkSize: Int,
    private val blockDelay: Long,
    private val progress: ((Int, Int) -> Unit)?
) {
    suspend fun run(scope: CoroutineScope): Int {
        val (chunks, totalBlocks) = operation.blocksByChunk()
        val changes = mutableListOf<BlockChange>()
        val counter = AtomicInteger(0)
        val semaphore = Semaphore(concurrency)

        val jobs = chunks.values.map {
            scope.launch {
                AsyncBatch(
                    semaphore,
                    it,
                    chunkSize,
                    session,
                    operation,
                    changes,
                    counter,
                    progress,
                    totalBlocks,
                    blockDelay
                ).run()
            }
        }

        jobs.joinAll()

        // Record the changes for undo, keeping the history within its size limit
        if (changes.isNotEmpty() && !session.isLocked) {
            // The newest entry goes first, so trimming from the end drops the oldest; the redo
            // stack is cleared because a new edit invalidates it.
            session.history.undoStack.addFirst(changes)
            while (session.history.undoStack.size > session.history.maxSize) {
                session.history.undoStack.removeLast()
            }
            session.history.redoStack.clear()
        }

        session.changeCount += counter.get()
        onComplete?.invoke()
        // The lock is cleared whether or not an undo entry was recorded.
        session.isLocked = false
        return counter.get()
    }
}
