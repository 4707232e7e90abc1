/*
 * Copies a clipboard's blocks into an edit session by launching one coroutine per chunk group. A
 * semaphore sized to the concurrency limit gates these coroutines, and they all share one progress
 * counter. After every job joins, it calls the completion callback and builds a ClipboardData.
 * That data holds the clipboard's region dimensions, its metadata and its recorded changes, and
 * has no entities.
 */
package schematic

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

class CopyBlocksScope(
    private val clipboard: ClipboardHolder,
    private val concurrency: Int,
    private val onComplete: (() -> Unit)?,
    private val chunkSize: Int,
    private val session: EditSession,
    private val progress: ((Int, Int) -> Unit)?,
    private val blockDelay: Long
) {
    suspend fun run(scope: CoroutineScope): ClipboardData {
        val (chunks, totalBlocks) = clipboard.blocksByChunk()
        // At most concurrency batches copy at once; the rest suspend in acquire until a permit
        // frees.
        val semaphore = Semaphore(concurrency)
        val processed = AtomicInteger(0)

        val jobs = chunks.values.map {
            scope.launch {
                CopyBlocksBatch(
                    semaphore,
                    it,
                    chunkSize,
                    session,
                    clipboard,
                    processed,
                    progress,
                    totalBlocks,
                    blockDelay
                ).run()
            }
        }

        jobs.joinAll()
        onComplete?.invoke()

        val min = clipboard.region.minimumPoint
        val max = clipboard.region.maximumPoint

        // Sizes include both corners: min x 10 and max x 12 give width 3.
        val width = max.blockX - min.blockX + 1
        val height = max.blockY - min.blockY + 1
        val length = max.blockZ - min.blockZ + 1

        // The last three values are the offsets of the region's blockX, blockY and blockZ from its
        // minimum point.
        val dimensions = Dimensions(
            width, height, length,
            clipboard.region.blockX - min.blockX,
            clipboard.region.blockY - min.blockY,
            clipboard.region.blockZ - min.blockZ
        )

        return ClipboardData(
            origin = clipboard.origin,
            dimensions = dimensions,
            metadata = SchematicMetadata(
                "clipboard",
                clipboard.author,
                clipboard.name
            ),
            entities = emptyList(),
            entries = clipboard.changes.toList()
        )
    }
}
