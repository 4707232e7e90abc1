/*
 * Wraps a clipboard operation's fetch call as a no-argument function, passing the session's
 * history and change count with the stored blocks.
 */
package schematic

class ChunkFetcher(
    private val operation: ClipboardOperation,
    private val blocks: List<Any>,
    private val session: EditSession
) : () -> List<BlockChange> {
    private fun fetchChunks(): List<BlockChange> {
        return operation.fetch(blocks, session.history, session.changeCount)
    }

    override operator fun invoke(): List<BlockChange> = fetchChunks()
}
