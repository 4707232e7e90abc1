/*
 * Schematic descriptive metadata, serializable with kotlinx.serialization; both timestamps default
 * to the current epoch milliseconds when constructed.
 */
package schematic

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.quaveRex.schematic.SchematicMetadata")
data class SchematicMetadata(
    @JvmField var name: String,
    @JvmField var author: String? = null,
    @JvmField var description: String? = null,
    var createdAt: Long = System.currentTimeMillis(),
    @JvmField var modifiedAt: Long = System.currentTimeMillis(),
    private val requiredIntegrations: List<String> = emptyList()
)
