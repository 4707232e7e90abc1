/*
 * Starts the plug-in: records itself in the companion, writes the default config.yml and
 * messages.yml into its data folder, loads them into Settings and Messages, and registers every
 * command under the regionedit prefix.
 */
package org.quaveRex

import org.bukkit.plugin.java.JavaPlugin
import org.quaveRex.commands.general.ReloadCommand
import org.quaveRex.commands.history.ClearHistoryCommand
import org.quaveRex.commands.history.RedoCommand
import org.quaveRex.commands.history.UndoCommand
import org.quaveRex.commands.region.PosCommand
import org.quaveRex.commands.region.ReplaceCommand
import org.quaveRex.commands.region.SetCommand
import org.quaveRex.commands.schematic.CopyCommand
import org.quaveRex.commands.schematic.PasteCommand
import org.quaveRex.commands.schematic.SchemCommand
import schematic.Messages
import schematic.Settings

/**
 * The plug-in: writes its default config.yml and messages.yml, loads them, and registers its commands.
 */
class RegionEdit : JavaPlugin() {
    override fun onEnable() {
        // Set first, since Settings, Messages and ClipboardIo find the data folder through this
        // instance.
        instance = this
        // False keeps a file the server owner has already edited.
        saveResource("config.yml", false)
        saveResource("messages.yml", false)
        Settings.reload()
        Messages.reload()
        listOf(
            PosCommand(1), PosCommand(2), SetCommand(), ReplaceCommand(), UndoCommand(), RedoCommand(),
            ClearHistoryCommand(), CopyCommand(), PasteCommand(), SchemCommand(), ReloadCommand()
        ).forEach { server.commandMap.register("regionedit", it) }
    }

    companion object {
        lateinit var instance: RegionEdit
    }
}
