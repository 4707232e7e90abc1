/*
 * Reads each setting from the loaded config.yml at every access, so a reload changes later edits
 * without new objects; reload must run before the first getter, since the configuration is
 * lateinit.
 */
package schematic

import java.io.File
import org.bukkit.configuration.file.YamlConfiguration
import org.quaveRex.RegionEdit

/**
 * The plug-in's settings, from config.yml in its data folder.
 */
object Settings {
    private lateinit var config: YamlConfiguration

    /**
     * A missing key reads as 0, and the paste flags as false.
     */
    val maxBlocks get() = config.getInt("max-blocks")
    val timeoutMillis get() = config.getLong("timeout-millis")
    val chunkSize get() = config.getInt("chunk-size")
    val blockDelay get() = config.getLong("block-delay")
    val concurrency get() = config.getInt("concurrency")
    val historySize get() = config.getInt("history-size")
    val flags
        get() = SchematicPasteOptions(
            ignoreAir = config.getBoolean("paste.ignore-air"),
            replaceExisting = config.getBoolean("paste.replace-existing")
        )

    fun reload() {
        config = YamlConfiguration.loadConfiguration(File(RegionEdit.instance.dataFolder, "config.yml"))
    }
}
