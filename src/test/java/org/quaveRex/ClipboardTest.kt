/*
 * Drives copy, paste, undo and schematic commands through TestServer as a player, checking the
 * replies and the blocks left in the world, and checks that Clipboard.update writes a file that
 * ClipboardIo.load reads back.
 */
package org.quaveRex

import java.io.File
import org.bukkit.Bukkit
import org.bukkit.Location
import org.bukkit.entity.Player
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test
import org.quaveRex.TestServer.block
import org.quaveRex.TestServer.select
import org.quaveRex.TestServer.send
import org.quaveRex.TestServer.tp
import schematic.BlockPosition
import schematic.BlockType
import schematic.Clipboard
import schematic.ClipboardData
import schematic.ClipboardEntry
import schematic.ClipboardIo
import schematic.Dimensions
import schematic.SchematicMetadata

class ClipboardTest {
    private val world = TestServer.server.world

    @Test
    fun `paste puts the copy's first corner at the player, and undo takes it away`() {
        world.setBlockData(40, 64, 0, Bukkit.createBlockData("stone"))
        world.setBlockData(41, 65, 0, Bukkit.createBlockData("oak_log[axis=x]"))
        // First corner 41, 65, 0 against minimum 40, 64, 0 gives an offset of 1, 1, 0, so stone is
        // entry 0, 0, 0 and the log entry 1, 1, 0.
        select(41, 65, 0, 40, 64, 0)
        assertEquals("Region copied to the clipboard.", send("//copy"))
        tp(50, 70, 5)
        // Each entry lands at 50, 70, 5 plus entry minus offset: stone at 49, 69, 5 and the log at
        // 50, 70, 5.
        assertEquals("2 block(s) pasted.", send("//paste"))
        assertEquals("stone", block(49, 69, 5))
        assertEquals("oak_log[axis=x]", block(50, 70, 5))
        send("//undo")
        assertEquals("air", block(50, 70, 5))
    }

    @Test
    fun `copy without a region and paste or save without a clipboard fail`() {
        // A fresh player has no corners and no clipboard.
        val newcomer = Player("Newcomer", Location(world, 0.0, 64.0, 0.0))
        assertEquals("Nothing to copy: select a region with //pos1 and //pos2.", send("//copy", newcomer))
        assertEquals("Your clipboard is empty.", send("//paste", newcomer))
        assertEquals("Could not save the schematic: copy a region first.", send("//schematic save house", newcomer))
    }

    @Test
    fun `schematics are saved, completed, loaded into the clipboard and removed`() {
        world.setBlockData(60, 64, 0, Bukkit.createBlockData("glass"))
        select(60, 64, 0, 60, 64, 0)
        send("//copy")
        assertEquals("Schematic house saved.", send("//schematic save house"))
        // Completion works on the word being typed: "l" gets the subcommand, "h" the saved name.
        assertEquals("[load]", TestServer.server.handle("tab //schematic l"))
        assertEquals("[house]", TestServer.server.handle("tab //schematic load h"))
        // Copies another block so that the paste below can only show glass if loading replaced the
        // clipboard.
        select(61, 64, 0, 61, 64, 0)
        send("//copy")
        assertEquals("Schematic house loaded into the clipboard.", send("//schem load house"))
        tp(70, 64, 0)
        send("//paste")
        assertEquals("glass", block(70, 64, 0))
        assertEquals("Schematic house removed.", send("//schematic remove house"))
        assertFalse(File(TestServer.plugins, "RegionEdit/schematics/house.json").exists())
        // The file is gone, so removing or loading it again fails.
        assertEquals("Could not remove that schematic.", send("//schematic remove house"))
        assertEquals("Could not load that schematic.", send("//schematic load house"))
    }

    @Test
    fun `update writes metadata that load reads back`() {
        val stone = ClipboardEntry(0, 0, 0, BlockType.Vanilla("STONE", "minecraft:stone"))
        val data = ClipboardData(BlockPosition(0, 0, 0), Dimensions(1, 1, 1, 0, 0, 0), SchematicMetadata("clipboard"), emptyList(), listOf(stone))
        // Writes into the same schematics folder that load reads, so "tower" finds it.
        Clipboard(data).update(File(TestServer.plugins, "RegionEdit/schematics/tower.json").path, "tower", "Steve", "A tall one")
        val loaded = ClipboardIo.load("tower").get()
        assertEquals(listOf("tower", "Steve", "A tall one"), with(loaded.metadata) { listOf(name, author, description) })
        // The block's data string survives the JSON round trip.
        assertEquals("minecraft:stone", Clipboard(loaded).getBlockData(0, 0, 0)?.asString)
    }
}
