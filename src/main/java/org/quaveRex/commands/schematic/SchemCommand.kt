/*
 * Handles the schematic command, whose first argument picks save, load or remove and whose second
 * names the schematic. It moves the session clipboard to and from ClipboardIo storage. Each branch
 * catches any exception and answers with that action's failure message. Tab completion offers the
 * three actions and then the stored schematic names.
 */
package org.quaveRex.commands.schematic

import org.bukkit.entity.Player
import org.quaveRex.commands.BaseCommand
import schematic.Clipboard
import schematic.ClipboardIo

class SchemCommand : BaseCommand(
    name = "/schematic",
    aliases = listOf("/schematic", "/schem")
) {
    /**
     * Usage text for the required-argument check; it is rebuilt on each read and holds no state.
     */
    val usage: String
        get() = "//schematic save|load|remove nameSchem"

    override fun getPermission() = "regionedit.command.schematic"

    override fun execute(player: Player, args: Array<String>): Boolean {
        val session = getSession(player)

        requireArgs(args, 2, usage)
        // An action other than save, load or remove matches no branch, so nothing is sent and the
        // command still returns true.
        when (args[0]) {
            "save" -> {
                // The stored clipboard data sits inside the session clipboard wrapper, and a
                // missing wrapper or missing data both count as nothing to save.
                val clipboard = session.clipboard?.clipboard
                if (clipboard == null) {
                    sendMsg(player, "schematic.save-fail")
                    return true
                }
                try {
                    ClipboardIo.save(clipboard, args[1])
                    sendMsg(player, "schematic.save-success", "name" to args[1])
                } catch (ex: Exception) {
                    sendMsg(player, "schematic.save-fail")
                }
            }

            "load" -> {
                try {
                    // get() waits on the calling thread until the load future finishes, and a load
                    // failure comes out as an exception caught below.
                    val data = ClipboardIo.load(args[1]).get()
                    // The loaded data is wrapped in a new Clipboard that replaces whatever the
                    // session held before.
                    session.clipboard = Clipboard(data)
                    sendMsg(player, "schematic.load-success", "name" to args[1])
                } catch (ex: Exception) {
                    sendMsg(player, "schematic.load-fail")
                }
            }

            "remove" -> try {
                ClipboardIo.delete(args[1])
                sendMsg(player, "schematic.remove-success", "name" to args[1])
            } catch (ex: Exception) {
                sendMsg(player, "schematic.remove-fail")
            }
        }

        return true
    }

    override fun getCompletions(player: Player, args: Array<out String>): List<String> {
        return when (args.size) {
            1 -> listOf("load", "save", "remove")
            // The second argument completes to the names ClipboardIo reports, whichever action was
            // chosen.
            2 -> ClipboardIo.names()
            else -> emptyList()
        }
    }
}
