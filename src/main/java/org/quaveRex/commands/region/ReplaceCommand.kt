/*
 * Handles the replace command by splitting the arguments into a mask and a pattern. It falls back
 * to a "!air" mask when needed and passes both to the session's replace. The changed-block count
 * is reported once the returned future completes.
 */
package org.quaveRex.commands.region

import org.bukkit.entity.Player
import org.quaveRex.commands.BaseCommand
import schematic.CommandArguments
import schematic.MaskFactory
import schematic.Pattern
import schematic.PatternFactory

class ReplaceCommand : BaseCommand(
    name = "/replace",
    aliases = listOf("/replace")
) {
    override fun getPermission() = "regionedit.command.replace"

    override fun execute(player: Player, args: Array<String>): Boolean {
        val session = getSession(player)
        var isDefaultMask = false

        // With one argument there is no mask text, so that single argument is used only as the
        // pattern.
        if (args.size == 1) {
            isDefaultMask = true
        }

        // Every argument except the last forms the mask, joined with spaces: "//replace stone dirt
        // sand" gives the mask "stone dirt" and the pattern "sand".
        val maskRaw = CommandArguments.leading(args).joinToString(" ")
        // Any mask text containing "!air", even inside a longer expression, is replaced by the
        // plain "!air" mask.
        if (maskRaw.contains("!air")) {
            isDefaultMask = true
        }

        val patternRaw = CommandArguments.last(args)
        // With a single argument, or when "!air" is given, the mask falls back to "!air"
        val mask = if (isDefaultMask) MaskFactory.parse("!air") else MaskFactory.parse(maskRaw, player)
        var pattern: Pattern
        // Only the pattern parse is guarded here; a bad pattern sends an error naming the raw text
        // and stops before anything is changed.
        try {
            pattern = PatternFactory.parse(patternRaw, player)
        } catch (ex: Exception) {
            sendMsg(player, "errors.invalid-pattern", "pattern" to patternRaw)
            return true
        }

        // The isDefaultMask flag is passed on, so the session also knows the mask came from the
        // fallback.
        session.replace(mask, pattern, isDefaultMask)
            .thenAccept { count: Int ->
                sendMsg(player, "region.replace-success", "count" to count.toString())
            }
        return true
    }

    override fun getCompletions(player: Player, args: Array<out String>): List<String> {
        // Block names are offered for both the mask and the pattern position, and nothing is
        // offered after that.
        return when (args.size) {
            1 -> BLOCK_COMPLETIONS
            2 -> BLOCK_COMPLETIONS
            else -> emptyList()
        }
    }
}
