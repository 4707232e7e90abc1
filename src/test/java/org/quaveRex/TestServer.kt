package org.quaveRex

import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.io.path.createTempDirectory
import org.bukkit.Location
import org.bukkit.Server
import org.bukkit.entity.Player

/** The stand-in server with the plug-in enabled, shared by the tests; its data folder is new for each run. */
object TestServer {
    val plugins: File = createTempDirectory("plugins").toFile()
    val server = Server().apply { start(javaClass.classLoader, plugins) }
    val player: Player = server.player

    /** Runs a command line as the player types it, and returns the answer the player gets. */
    fun send(line: String, sender: Player = player): String {
        // Emptied first so the poll gets this line's answer, not a leftover message.
        sender.messages.clear()
        server.scheduler.callOnServerThread { server.commandMap.dispatch(sender, line.removePrefix("/")) }
        // Waits at most ten seconds for the first message; a command that answers nothing fails
        // here.
        return sender.messages.poll(10, TimeUnit.SECONDS) ?: error("No answer to $line")
    }

    /**
     * E.g. "stone" or "oak_log[axis=y]", states kept.
     */
    fun block(x: Int, y: Int, z: Int): String = server.handle("block $x $y $z").removePrefix("minecraft:")

    fun tp(x: Int, y: Int, z: Int, sender: Player = player) =
        sender.teleport(Location(server.world, x.toDouble(), y.toDouble(), z.toDouble()))

    /** Selects the region from (x1, y1, z1) to (x2, y2, z2). */
    fun select(x1: Int, y1: Int, z1: Int, x2: Int, y2: Int, z2: Int) {
        tp(x1, y1, z1)
        send("//pos1")
        tp(x2, y2, z2)
        send("//pos2")
    }
}
