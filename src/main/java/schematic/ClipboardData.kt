package schematic

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A copied region, as a schematic file stores it.
 */
@Serializable
@SerialName("org.quaveRex.schematic.ClipboardData")
data class ClipboardData(
    val origin: BlockPosition,
    val dimensions: Dimensions,
    @JvmField val metadata: SchematicMetadata,
    val entities: List<SchematicEntity>,
    @JvmField val entries: List<ClipboardEntry>
)

/**
 * A block of the clipboard, at its place relative to the region's minimum corner.
 */
@Serializable
@SerialName("org.quaveRex.schematic.ClipboardEntry")
data class ClipboardEntry(
    @JvmField val x: Int,
    @JvmField val y: Int,
    @JvmField val z: Int,
    @JvmField val blockType: BlockType
)

/**
 * The region's size, and its first corner relative to its minimum corner.
 */
@Serializable
@SerialName("org.quaveRex.schematic.Dimensions")
data class Dimensions(
    val width: Int,
    val height: Int,
    val length: Int,
    val offsetX: Int,
    val offsetY: Int,
    val offsetZ: Int
)

/**
 * A block coordinate; origin holds the copying player's block position, while a paste places
 * blocks by the dimension offsets.
 */
@Serializable
@SerialName("org.quaveRex.schematic.BlockPosition")
data class BlockPosition(val x: Int, val y: Int, val z: Int)
