/*
 * Resumes a waiting continuation with a result cast to a list of block changes; a value that is
 * not a list makes the cast throw.
 */
package schematic

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeWithList(
    private val continuation: Continuation<List<BlockChange>>
) : (Any?) -> Unit {
    private fun resumeWithResult(result: List<BlockChange>) {
        continuation.resume(result)
    }

    override operator fun invoke(result: Any?) {
        resumeWithResult(result as List<BlockChange>)
    }
}
