package schematic

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed SerialName keeps the encoded type name independent of the Kotlin class name, and an
 * absent nbt field decodes as null.
 */
@Serializable
@SerialName("org.quaveRex.schematic.SchematicEntity")
data class SchematicEntity private constructor(
    private val x: Double,
    private val y: Double,
    private val z: Double,
    private val type: String,
    private val nbt: String? = null,
)
