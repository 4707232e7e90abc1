/*
 * Handles the reload command by rereading the settings and then the messages before confirming to
 * the player.
 */
package org.quaveRex.commands.general

import org.bukkit.entity.Player
import org.quaveRex.commands.BaseCommand
import schematic.Messages
import schematic.Settings

class ReloadCommand : BaseCommand(
    name = "/reload",
    aliases = listOf("/reload")
) {
    override fun getPermission() = "regionedit.command.reload"

    override fun execute(player: Player, args: Array<String>): Boolean {
        requireArgs(args, 0, "//reload")
        Settings.reload()
        // Messages are reloaded before the reply is sent, so the success text comes from the
        // freshly loaded message set.
        Messages.reload()
        Messages.send(player, "general.reload-success")
        return true
    }
}
