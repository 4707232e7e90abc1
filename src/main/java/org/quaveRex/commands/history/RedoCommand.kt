/*
 * Handles the redo command by reading an optional repeat count and checking it against the
 * session's redo stack. If the count fits, it starts the redo and reports the count once the
 * returned future completes.
 */
package org.quaveRex.commands.history

import org.bukkit.entity.Player
import org.quaveRex.commands.BaseCommand

/**
 * //redo [times]
 */
class RedoCommand : BaseCommand(
    name = "/redo",
    aliases = listOf("/redo")
) {
    override fun getPermission() = "regionedit.command.redo"

    override fun execute(player: Player, args: Array<String>): Boolean {
        // A first argument that parses as an integer sets the count; otherwise it stays 1, so
        // "//redo abc" redoes once.
        var times = 1
        val firstArg = args.getOrNull(0)
        if (firstArg?.toIntOrNull() != null) {
            times = firstArg.toInt()
        }
        requireArgs(args, 0, "//redo")
        val session = getSession(player)
        // Checked before anything runs: with 2 redo entries, "//redo 3" sends the failure message
        // and changes nothing.
        if (session.history.redoStack.size < times) {
            sendMsg(player, "general.redo-fail")
            return true
        }
        session.redo(times)
            .thenAccept {
                // Sent inside thenAccept, so it only appears after the redo future has completed.
                sendMsg(player, "general.redo-success", "count" to times.toString())
            }
        return true
    }
}
