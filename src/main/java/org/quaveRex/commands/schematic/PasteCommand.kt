/*
 * Handles the paste command by pasting the session clipboard at the player's current location. It
 * applies the block limit, timeout and flags from Settings, and it reports the pasted-block count
 * when the paste future completes.
 */
package org.quaveRex.commands.schematic

import org.bukkit.entity.Player
import org.quaveRex.commands.BaseCommand
import schematic.Settings

class PasteCommand : BaseCommand(
    name = "/paste",
    aliases = listOf("/paste")
) {
    override fun getPermission() = "regionedit.command.paste"

    override fun execute(player: Player, args: Array<String>): Boolean {
        val session = getSession(player)
        // Without a clipboard the command stops with a failure message, which keeps the later
        // non-null assertion from throwing.
        if (session.clipboard == null) {
            sendMsg(player, "clipboard.paste-fail")
            return true
        }

        // The location is read once, when the command runs, so moving while the paste is in
        // progress does not shift it.
        val pos = player.location

        // Each paste goes through a new edit session taken from the player's session.
        session.createEditSession()
            .paste(
                session.clipboard!!.clipboard,
                pos,
                Settings.maxBlocks,
                Settings.timeoutMillis,
                Settings.flags
            )
            .thenAccept { count -> sendMsg(player, "clipboard.paste-success", "count" to count.toString()) }
        return true
    }
}
