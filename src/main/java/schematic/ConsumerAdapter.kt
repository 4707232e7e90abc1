/*
 * Exposes a Kotlin callback as a Java Consumer by forwarding each accepted value.
 */
package schematic

import java.util.function.Consumer

class ConsumerAdapter(private val callback: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(value: Any?) {
        callback(value)
    }
}
