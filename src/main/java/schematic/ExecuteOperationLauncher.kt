/*
 * Wraps ExecuteAsyncScope in a coroutine scope, so run suspends until every batch job completes
 * and returns the counter value that scope reports.
 */
package schematic

import kotlinx.coroutines.coroutineScope

class ExecuteOperationLauncher(
    private val session: EditSession,
    private val operation: ClipboardOperation,
    private val chunkSize: Int,
    private val blockDelay: Long,
    private val concurrency: Int,
    private val progress: ((Int, Int) -> Unit)?,
    private val onComplete: (() -> Unit)?
) {
    suspend fun run(): Int {
        return coroutineScope {
            ExecuteAsyncScope(
                operation,
                concurrency,
                session,
                onComplete,
                chunkSize,
                blockDelay,
                progress
            ).run(this)
        }
    }
}
