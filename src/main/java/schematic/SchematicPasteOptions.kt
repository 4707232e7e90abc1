package schematic

/**
 * Defaults paste blocks only, skipping air and overwriting existing blocks.
 */
data class SchematicPasteOptions(
    val ignoreAir: Boolean = true,         // Skip placing air blocks
    val copyEntities: Boolean = false,     // Spawn entities
    val copyBiomes: Boolean = false,       // Apply biomes
    val transform: Transform = Transform(),
    val replaceExisting: Boolean = true    // Replace blocks already at the target
)
