/*
 * Handles the undo command by reading an optional repeat count and checking it against the
 * session's undo stack. If the count fits, it starts the undo and reports the count once the
 * returned future completes.
 */
package org.quaveRex.commands.history

import org.bukkit.entity.Player
import org.quaveRex.commands.BaseCommand

/**
 * //undo [times]
 */
class UndoCommand : BaseCommand(
    name = "/undo",
    aliases = listOf("/undo")
) {
    override fun getPermission() = "regionedit.command.undo"

    override fun execute(player: Player, args: Array<String>): Boolean {
        var times = 1
        val firstArg = args.getOrNull(0)
        // A first argument that parses as an integer sets the count; otherwise it stays 1, so
        // "//undo abc" undoes once.
        if (firstArg?.toIntOrNull() != null) {
            times = firstArg.toInt()
        }
        requireArgs(args, 0, "//undo")
        val session = getSession(player)
        // Checked before anything runs: with 1 undo entry, "//undo 2" sends the failure message
        // and changes nothing.
        if (session.history.undoStack.size < times) {
            sendMsg(player, "general.undo-fail")
            return true
        }
        session.undo(times)
            .thenAccept {
                // Sent inside thenAccept, so it only appears after the undo future has completed.
                sendMsg(player, "general.undo-success", "count" to times.toString())
            }
        return true
    }
}
