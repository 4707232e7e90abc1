/*
 * Handles the clear-history command, which empties the calling player's session history without
 * asking for confirmation and then reports it.
 */
package org.quaveRex.commands.history

import org.bukkit.entity.Player
import org.quaveRex.commands.BaseCommand
import schematic.Messages

class ClearHistoryCommand : BaseCommand(
    name = "/clearhistory",
    aliases = listOf("/clearhistory")
) {
    override fun getPermission() = "regionedit.command.clearhistory"

    override fun execute(player: Player, args: Array<String>): Boolean {
        requireArgs(args, 0, "//clearhistory")
        val session = getSession(player)
        // Undo and redo read their stack sizes from this same history object.
        session.history.clear()
        Messages.send(player, "general.history-cleared")
        return true
    }
}
