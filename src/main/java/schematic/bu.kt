package schematic

/**
 * Splits a command's arguments into the leading words and the last one.
 */
object bu {
    fun b(args: Array<String>) = args.dropLast(1)

    fun h(args: Array<String>) = args.lastOrNull() ?: ""
}
