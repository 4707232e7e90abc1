/*
 * Runs one group of blocks through the edit session's asynchronous processing. It holds a permit
 * from a semaphore shared with sibling batches, then merges the resulting changes into a shared
 * list.
 */
package schematic

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Semaphore

class AsyncBatch(
    private val semaphore: Semaphore,
    private val blocks: List<Any>,
    private val chunkSize: Int,
    private val session: EditSession,
    private val operation: ClipboardOperation,
    private val changes: MutableList<BlockChange>,
    private val processed: AtomicInteger,
    private val progress: ((Int, Int) -> Unit)?,
    private val totalBlocks: Int,
    private val blockDelay: Long
) {
    suspend fun run() {
        semaphore.acquire()
        try {
            val result = session.processAsync(
                operation,
                blocks,
                chunkSize,
                blockDelay,
                progress,
                totalBlocks,
                processed
            )
            // Every batch launched for the operation shares this changes list, so appends are
            // serialized by locking on the list itself.
            synchronized(changes) { changes.addAll(result) }
            processed.addAndGet(result.size)
        } finally {
            // The permit is released in finally, so a failing batch still frees its slot for
            // waiting batches.
            semaphore.release()
        }
    }
}
