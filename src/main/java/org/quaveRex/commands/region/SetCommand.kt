/*
 * Handles the set command by parsing the first argument as a pattern and filling the session's
 * selected region with it. It applies the session mask and the block limit, timeout and flags from
 * Settings. The command returns at once, and the changed-block count is reported when the edit's
 * future completes.
 */
package org.quaveRex.commands.region

import org.bukkit.entity.Player
import org.quaveRex.commands.BaseCommand
import schematic.PatternFactory
import schematic.Settings

/**
 * //set <pattern>
 */
class SetCommand : BaseCommand(
    name = "/set",
    aliases = listOf("/set")
) {
    override fun getPermission() = "regionedit.command.set"

    override fun execute(player: Player, args: Array<String>): Boolean {
        requireArgs(args, 1, "//set <pattern>")
        // Only the first argument is read, so a pattern given as several space-separated words is
        // not joined.
        val patternRaw = args[0]

        // A pattern that fails to parse sends an error quoting the raw text and returns before any
        // edit session is created.
        val pattern = try {
            PatternFactory.parse(patternRaw, player)
        } catch (ex: Exception) {
            sendMsg(player, "errors.invalid-pattern", "pattern" to patternRaw)
            return true
        }

        val session = getSession(player)
        // A fresh edit session is created for each set, taken from the player's session so it can
        // read the region and mask stored there.
        val editSession = session.createEditSession()
        editSession.set(
            session.region,
            pattern,
            session.mask,
            Settings.maxBlocks,
            Settings.timeoutMillis,
            Settings.flags
        )
            .thenAccept { count: Int ->
                sendMsg(
                    player, "region.set-success",
                    "count" to count.toString()
                )
            }
        return true
    }

    override fun getCompletions(player: Player, args: Array<out String>): List<String> {
        // Completions are only offered for the pattern argument.
        if (args.size == 1) return BLOCK_COMPLETIONS
        return emptyList()
    }
}
