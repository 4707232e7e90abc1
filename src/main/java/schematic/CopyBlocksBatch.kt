/*
 * Copies one group of blocks from a clipboard into an edit session while holding a shared
 * semaphore permit, reporting progress after each sub-chunk.
 */
package schematic

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Semaphore

class CopyBlocksBatch(
    private val semaphore: Semaphore,
    private val blocks: List<Any>,
    private val chunkSize: Int,
    private val session: EditSession,
    private val clipboard: ClipboardHolder,
    private val processed: AtomicInteger,
    private val progress: ((Int, Int) -> Unit)?,
    private val totalBlocks: Int,
    private val blockDelay: Long
) {
    suspend fun run() {
        semaphore.acquire()
        try {
            // With chunkSize 100 and 250 blocks this makes passes of 100, 100 and 50; chunked
            // throws if chunkSize is not positive.
            for (chunk in blocks.chunked(chunkSize)) {
                session.processBatch(clipboard, chunk)
                processed.addAndGet(chunk.size)
                progress?.invoke(processed.get(), totalBlocks)
                if (blockDelay > 0) delay(blockDelay)
            }
        } finally {
            semaphore.release()
        }
    }
}
