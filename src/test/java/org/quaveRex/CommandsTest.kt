/*
 * Checks each region and history command through TestServer: the reply text and the blocks it
 * leaves, the stacks that undo and redo move between, a reload of edited files, usage and
 * permission refusals, and tab completion.
 */
package org.quaveRex

import java.io.File
import org.bukkit.Location
import org.bukkit.entity.Player
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.quaveRex.TestServer.block
import org.quaveRex.TestServer.select
import org.quaveRex.TestServer.send
import org.quaveRex.TestServer.tp

class CommandsTest {
    @Test
    fun `pos1 and pos2 take the player's block position`() {
        // Stands at 0.5, 64.9, -0.5, which floors to block 0, 64, -1.
        TestServer.player.teleport(Location(TestServer.server.world, 0.5, 64.9, -0.5))
        assertEquals("Position 1 set to 0, 64, -1.", send("//pos1"))
        tp(2, 65, 2)
        assertEquals("Position 2 set to 2, 65, 2.", send("//pos2"))
    }

    @Test
    fun `set fills the region`() {
        select(0, 64, 0, 2, 65, 2)
        // The region spans 3 x, 2 y and 3 z blocks: 3 × 2 × 3 = 18.
        assertEquals("18 block(s) set.", send("//set stone"))
        assertEquals("stone", block(1, 65, 1))
        assertEquals("air", block(3, 65, 1))
    }

    @Test
    fun `replace changes the masked blocks, and with one argument every block but air`() {
        select(10, 64, 0, 10, 64, 0)
        send("//set stone")
        select(11, 64, 0, 11, 64, 0)
        send("//set glass")
        select(10, 64, 0, 12, 64, 0)
        // Only the block at 10 is stone, so one block turns to dirt.
        assertEquals("1 block(s) replaced.", send("//replace stone dirt"))
        assertEquals(listOf("dirt", "glass", "air"), (10..12).map { block(it, 64, 0) })
        // With no mask every block but air is replaced, so 10 and 11 change and 12 stays air.
        assertEquals("2 block(s) replaced.", send("//replace oak_planks"))
        assertEquals(listOf("oak_planks", "oak_planks", "air"), (10..12).map { block(it, 64, 0) })
    }

    @Test
    fun `undo and redo move whole edits between the stacks`() {
        send("//clearhistory")
        select(20, 64, 0, 20, 64, 0)
        send("//set stone")
        send("//set dirt")
        // Asking for more edits than the two recorded undoes nothing.
        assertEquals("Nothing left to undo.", send("//undo 5"))
        assertEquals("dirt", block(20, 64, 0))
        // Undoing both puts back the air from before the first set.
        assertEquals("Undid 2 edit(s).", send("//undo 2"))
        assertEquals("air", block(20, 64, 0))
        assertEquals("Redid 1 edit(s).", send("//redo"))
        assertEquals("stone", block(20, 64, 0))
        // A new edit empties the redo stack.
        send("//set glass")
        assertEquals("Nothing left to redo.", send("//redo"))
        assertEquals("Undid 1 edit(s).", send("//undo"))
        // Undo then goes back to the redone stone, not to dirt.
        assertEquals("stone", block(20, 64, 0))
    }

    @Test
    fun `clearhistory leaves nothing to undo`() {
        select(30, 64, 0, 30, 64, 0)
        send("//set stone")
        assertEquals("History cleared.", send("//clearhistory"))
        assertEquals("Nothing left to undo.", send("//undo"))
    }

    @Test
    fun `reload reads the edited files, and the history keeps the configured number of edits`() {
        val folder = File(TestServer.plugins, "RegionEdit")
        val files = listOf("config.yml", "messages.yml").map { File(folder, it) }
        val original = files.map { it.readText() }
        try {
            // Relies on the default file's exact "history-size: 20" line.
            files[0].writeText(original[0].replace("history-size: 20", "history-size: 1"))
            files[1].writeText(original[1].replace("Configuration and messages reloaded.", "Reloaded!"))
            assertEquals("Reloaded!", send("//reload"))
            select(31, 64, 0, 31, 64, 0)
            send("//set stone")
            send("//set dirt")
            // With room for one edit only the dirt set is kept, so two undos are too many.
            assertEquals("Nothing left to undo.", send("//undo 2"))
        } finally {
            // Restores both files and reloads so later tests see the defaults.
            files.zip(original).forEach { (file, text) -> file.writeText(text) }
            send("//reload")
        }
    }

    @Test
    fun `a short argument list gets the usage, an unknown block and a guest are refused`() {
        assertEquals("Usage: //set <pattern>", send("//set"))
        assertEquals("Invalid pattern: nosuchblock", send("//set nosuchblock"))
        // Without op the guest lacks the permission that BaseCommand checks first.
        val guest = Player("Guest", Location(TestServer.server.world, 0.0, 64.0, 0.0)).apply { setOp(false) }
        assertEquals("You don't have permission to use this command.", send("//set stone", guest))
    }

    @Test
    fun `set and replace complete block names`() {
        assertEquals("[oak_planks, oak_log, oak_stairs]", TestServer.server.handle("tab //set oak"))
        // Only the last word is completed, here the pattern after the mask.
        assertEquals("[glass, grass_block]", TestServer.server.handle("tab //replace stone g"))
    }
}
