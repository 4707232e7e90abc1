/*
 * Sets one of the player's two corners to the block they stand in and reports it; the corner
 * given, 1 or 2, picks the command name and the slot.
 */
package org.quaveRex.commands.region

import org.bukkit.entity.Player
import org.quaveRex.commands.BaseCommand

/**
 * //pos1 and //pos2: a corner of the region, at the player's block position.
 */
class PosCommand(private val corner: Int) : BaseCommand(
    name = "/pos$corner",
    aliases = listOf("/pos$corner")
) {
    override fun getPermission() = "regionedit.command.pos"

    override fun execute(player: Player, args: Array<String>): Boolean {
        requireArgs(args, 0, "//pos$corner")
        // Block coordinates floor the position: standing at 0.5, 64.9, -0.5 gives 0, 64, -1.
        val position = player.location.block.location
        getSession(player).corners[corner - 1] = position
        sendMsg(
            player, "region.pos-set",
            "corner" to corner.toString(),
            "position" to "${position.blockX}, ${position.blockY}, ${position.blockZ}"
        )
        return true
    }
}
