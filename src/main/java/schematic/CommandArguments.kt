package schematic

/**
 * Splits a command's arguments into the leading words and the last one.
 */
object CommandArguments {
    /**
     * Empty for zero or one argument.
     */
    fun leading(args: Array<String>) = args.dropLast(1)

    /**
     * An empty string when there are no arguments.
     */
    fun last(args: Array<String>) = args.lastOrNull() ?: ""
}
