/*
 * Opens a coroutine scope and hands it to CopyBlocksScope, so run returns only after every copy
 * job launched inside it has finished, and a failing job cancels its siblings and propagates.
 */
package schematic

import kotlinx.coroutines.coroutineScope

class CopyBlocksLauncher(
    private val clipboard: ClipboardHolder,
    private val concurrency: Int,
    private val onComplete: (() -> Unit)?,
    private val chunkSize: Int,
    private val session: EditSession,
    private val progress: ((Int, Int) -> Unit)?,
    private val blockDelay: Long
) {
    suspend fun run(): ClipboardData {
        return coroutineScope {
            CopyBlocksScope(
                clipboard,
                concurrency,
                onComplete,
                chunkSize,
                session,
                progress,
                blockDelay
            ).run(this)
        }
    }
}
