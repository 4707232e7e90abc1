package schematic

import kotlin.random.Random

/*
 * The helpers that the Java files of this package name, each handing on to Kotlin's standard library.
 */

class ValuePair<out A, out B>(@JvmField val first: A, @JvmField val second: B)

object Tuples {
    @JvmStatic
    fun <A, B> pairOf(first: A, second: B) = ValuePair(first, second)
}

fun interface Transformer<A, B> {
    fun transform(value: A): B
}

object StringFunctions {
    @JvmStatic
    fun substringBefore(text: String, delimiter: Char) = text.substringBefore(delimiter)

    @JvmStatic
    fun substringAfter(text: String, delimiter: Char) = text.substringAfter(delimiter)

    @JvmStatic
    fun contains(text: CharSequence, char: Char) = text.contains(char)

    @JvmStatic
    fun split(text: CharSequence, delimiters: CharArray) = text.split(*delimiters)
}

object CollectionFunctions {
    @JvmStatic
    fun <T> lastOrNull(list: List<T>) = list.lastOrNull()

    /** The collection's size, or the default for an iterable of unknown size. */
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int) = if (items is Collection<*>) items.size else default

    /**
     * Kotlin's joinToString; bit i of [defaults] set means the i-th parameter after [items] takes its default.
     */
    @JvmStatic
    fun <T> joinToString(
        items: Iterable<T>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, limit: Int,
        truncated: CharSequence?, transform: Transformer<T, CharSequence>?, defaults: Int
    ): String {
        fun <V> given(index: Int, value: V, default: V) = if (defaults and (1 shl index) != 0) default else value
        val transformer = given(5, transform, null)
        return items.joinToString(
            given(0, separator, ", ")!!, given(1, prefix, "")!!, given(2, postfix, "")!!, given(3, limit, -1),
            given(4, truncated, "...")!!, transformer?.let { { item: T -> it.transform(item) } }
        )
    }
}

object RangeFunctions {
    @JvmStatic
    fun coerceAtLeast(value: Int, minimum: Int) = value.coerceAtLeast(minimum)
}

object MapFunctions {
    /** The capacity a hash map needs to hold that many entries without growing. */
    @JvmStatic
    fun mapCapacity(expectedSize: Int) = if (expectedSize < 3) expectedSize + 1 else (expectedSize / 0.75f + 1f).toInt()
}

object ImmutableEmptyMap : Map<Any?, Nothing> by emptyMap()

object RandomSource {
    @JvmStatic
    fun defaultInstance(): Random = Random.Default
}
