/*
 * Parses patterns and masks directly and checks the block data they give, how lists draw by
 * weight, and which texts are refused; patterns are read at height 200.
 */
package org.quaveRex

import org.bukkit.Bukkit
import org.bukkit.Location
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import schematic.MaskFactory
import schematic.PatternFactory

class PatternTest {
    private val world = TestServer.server.world

    private fun dataAt(text: String, x: Int = 0) =
        PatternFactory.parse(text, TestServer.player).getBlockData(Location(world, x.toDouble(), 200.0, 0.0))?.asString

    @Test
    fun `each kind of pattern gives the block it names`() {
        assertEquals("minecraft:stone", dataAt("stone"))
        // Properties left out take the type's defaults, here half=bottom.
        assertEquals("minecraft:oak_stairs[facing=east,half=bottom]", dataAt("oak_stairs[facing=east]"))
        world.setBlockData(1, 200, 0, Bukkit.createBlockData("oak_stairs[facing=east]"))
        // ^ merges the given properties into the block's own, or into the named type's defaults.
        assertEquals("minecraft:oak_stairs[facing=east,half=top]", dataAt("^[half=top]", 1))
        // So facing comes from oak_stairs' default, north, not from a block.
        assertEquals("minecraft:oak_stairs[facing=north,half=top]", dataAt("^oak_stairs[half=top]"))
    }

    @Test
    fun `a list draws its patterns by weight, and commas in brackets stay with their block`() {
        // The comma inside the brackets stays with oak_stairs, giving two patterns, both of which
        // 200 draws are expected to reach.
        val evenly = PatternFactory.parse("stone,oak_stairs[facing=east,half=top]", TestServer.player)
        assertEquals(
            setOf("minecraft:stone", "minecraft:oak_stairs[facing=east,half=top]"),
            (1..200).map { evenly.getBlockData(Location(world, 0.0, 200.0, 0.0))?.asString }.toSet()
        )
        // A 0% weight is never drawn.
        assertEquals(setOf("minecraft:dirt"), (1..50).map { dataAt("0%stone,100%dirt") }.toSet())
    }

    @Test
    fun `unknown names, properties and weights are refused`() {
        // Covers an unknown name, a non-block material, empty text, an unknown property, a bad
        // value, an unknown type after ^, a property with no value and a non-numeric weight.
        for (text in listOf("nosuchblock", "diamond", "", "oak_stairs[bogus=1]", "oak_stairs[facing=up]", "^nosuchblock[half=top]",
            "^[half]", "x%stone")) {
            assertThrows<Exception>(text) { PatternFactory.parse(text, TestServer.player) }
        }
    }

    @Test
    fun `a mask matches the listed types, or with a leading bang all others`() {
        world.setBlockData(0, 201, 0, Bukkit.createBlockData("stone"))
        val stone = world.getBlockAt(0, 201, 0)
        val air = world.getBlockAt(1, 201, 0)
        // Names are trimmed and the blank entry after the last comma is skipped.
        assertTrue(MaskFactory.parse("dirt, stone,").test(stone))
        assertFalse(MaskFactory.parse("dirt, stone,").test(air))
        assertTrue(MaskFactory.parse("!air").test(stone))
        assertFalse(MaskFactory.parse("!air").test(air))
        // Empty text gives no materials and no negation, so nothing matches.
        assertFalse(MaskFactory.parse("").test(stone))
        assertThrows<IllegalArgumentException> { MaskFactory.parse("nosuchblock") }
    }
}
