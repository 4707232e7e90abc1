package org.quaveRex.commands

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.bukkit.Material
import org.bukkit.command.Command
import org.bukkit.command.CommandSender
import org.bukkit.entity.Player
import schematic.Messages
import schematic.PlayerSession

/**
 * A player's command: refuses other senders and players without its permission, and answers a usage failure from
 * [requireArgs] with the usage text.
 */
abstract class BaseCommand(name: String, aliases: List<String>) : Command(name, "", "", aliases) {
    abstract fun execute(player: Player, args: Array<String>): Boolean

    open fun getCompletions(player: Player, args: Array<out String>): List<String> = emptyList()

    override fun execute(sender: CommandSender, commandLabel: String, args: Array<String>): Boolean {
        // Senders that are not players get false and nothing else.
        val player = sender as? Player ?: return false
        if (!player.hasPermission(permission)) {
            sendMsg(player, "errors.no-permission")
            return true
        }
        return try {
            execute(player, args)
        } catch (ex: UsageException) {
            // The message is never null here, because a UsageException is only made from a usage
            // text.
            sendMsg(player, "errors.usage", "usage" to ex.message!!)
            true
        }
    }

    /** The completions that start with the word being typed. */
    override fun tabComplete(sender: CommandSender, alias: String, args: Array<String>): List<String> {
        val player = sender as? Player ?: return emptyList()
        // With no arguments the prefix is empty, so every completion is kept; matching ignores
        // case.
        return getCompletions(player, args).filter { it.startsWith(args.lastOrNull().orEmpty(), ignoreCase = true) }
    }

    /** Ends the command with the usage text when fewer than [count] arguments are given. */
    protected fun requireArgs(args: Array<String>, count: Int, usage: String) {
        // A count of 0 never throws, so extra arguments are then accepted and ignored.
        if (args.size < count) throw UsageException(usage)
    }

    /**
     * computeIfAbsent gives one session per player even when two threads ask at once; the name is
     * the one the player had when the session was made.
     */
    protected fun getSession(player: Player) = sessions.computeIfAbsent(player.uniqueId) { PlayerSession(player.name) }

    protected fun sendMsg(player: Player, key: String, vararg pairs: Pair<String, String>) = Messages.send(player, key, *pairs)

    private class UsageException(usage: String) : RuntimeException(usage)

    companion object {
        // Keyed by player UUID, and nothing here removes an entry, so a player's history and
        // clipboard outlive a reconnect.
        private val sessions = ConcurrentHashMap<UUID, PlayerSession>()

        /** The names of the block materials, in lower case. */
        val BLOCK_COMPLETIONS = Material.values().filter { it.isBlock }.map { it.name.lowercase() }
    }
}
