package schematic

import java.io.File
import org.bukkit.configuration.file.YamlConfiguration
import org.bukkit.entity.Player
import org.quaveRex.RegionEdit

/**
 * The texts sent to players, from messages.yml in the data folder; {name} stands for the value given for name.
 */
object Messages {
    private lateinit var messages: YamlConfiguration

    fun reload() {
        // Replaces all texts at once; keys removed from the file are gone after a reload.
        messages = YamlConfiguration.loadConfiguration(File(RegionEdit.instance.dataFolder, "messages.yml"))
    }

    fun send(player: Player, key: String, vararg pairs: Pair<String, String>) {
        // A missing key sends the key itself. Placeholders are replaced one by one, and any with
        // no given value stay as written.
        player.sendMessage(pairs.fold(messages.getString(key) ?: key) { text, (name, value) -> text.replace("{$name}", value) })
    }
}
