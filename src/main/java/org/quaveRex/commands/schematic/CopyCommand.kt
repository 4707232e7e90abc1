/*
 * Handles the copy command by asking the session to copy its selection, using the player's current
 * location. The player is told about success or failure once the copy future finishes.
 */
package org.quaveRex.commands.schematic

import org.bukkit.entity.Player
import org.quaveRex.commands.BaseCommand

class CopyCommand : BaseCommand(
    name = "/copy",
    aliases = listOf("/copy")
) {
    override fun getPermission() = "regionedit.command.copy"

    override fun execute(player: Player, args: Array<String>): Boolean {
        val session = getSession(player)

        // A false result and an exception both end in the same failure message, and an exception
        // only adds a printed stack trace.
        session.copySelection(player.location)
            .thenAccept { success ->
                if (success) {
                    sendMsg(player, "clipboard.copy-success")
                } else {
                    sendMsg(player, "clipboard.copy-fail")
                }
            }.exceptionally { ex ->
                ex.printStackTrace()
                sendMsg(player, "clipboard.copy-fail")
                // Returning null completes the recovered future with no value, so the failure does
                // not surface again.
                null
            }

        return true
    }
}
