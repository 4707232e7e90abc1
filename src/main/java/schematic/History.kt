package schematic

import java.util.concurrent.ConcurrentLinkedDeque

/**
 * A player's edits, each the list of its block changes, newest first.
 */
class History {
    /**
     * The newest edit is at the head; undo and redo take from and add to the head.
     */
    val undoStack = ConcurrentLinkedDeque<List<BlockChange>>()
    val redoStack = ConcurrentLinkedDeque<List<BlockChange>>()

    /** How many edits can be undone, from config.yml. */
    val maxSize get() = Settings.historySize

    /**
     * Both stacks are cleared, so redo cannot bring back a cleared edit.
     */
    fun clear() {
        undoStack.clear()
        redoStack.clear()
    }
}
