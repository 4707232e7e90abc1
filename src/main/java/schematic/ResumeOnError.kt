/*
 * Adapts a Java Function over Throwable into resuming a waiting continuation with that exception,
 * returning null as the Function signature requires.
 */
package schematic

import java.util.function.Function
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class ResumeOnError(
    private val continuation: Continuation<List<BlockChange>>
) : Function<Throwable, Any?> {
    private fun resumeWithException(throwable: Throwable): Any? {
        continuation.resumeWithException(throwable)
        return null
    }

    override fun apply(throwable: Throwable): Any? {
        return resumeWithException(throwable)
    }
}
