package schematic

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 方块类型，用于表示方块的来源和数据
 */
@Serializable
@SerialName("org.quaveRex.schematic.BlockType")
sealed class BlockType {
    /**
     * 原版方块
     */
    @Serializable
    @SerialName("org.quaveRex.schematic.BlockType.Vanilla")
    data class Vanilla(
        val material: String,
        @JvmField val blockData: String? = null,
        val nbt: String? = null
    ) : BlockType()
    
    /**
     * 自定义方块
     */
    @Serializable
    @SerialName("org.quaveRex.schematic.BlockType.Custom")
    data class Custom(
        val integration: String,
        val customId: String,
        val blockData: String? = null,
        val nbt: String? = null
    ) : BlockType()
    
    /**
     * 自定义家具，支持旋转和朝向
     */
    @Serializable
    @SerialName("org.quaveRex.schematic.BlockType.CustomFurniture")
    data class CustomFurniture(
        val integration: String,
        val customId: String,
        val rotation: String = "NONE",
        val facing: String = "SOUTH",
        val nbt: String? = null
    ) : BlockType()
}
