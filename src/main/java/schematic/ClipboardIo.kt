/*
 * Stores each schematic as pretty-printed JSON named after it in the data folder's schematics
 * directory; saving writes on the calling thread while loading decodes on the common pool, and the
 * folder is looked up again on each use.
 */
package schematic

import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.CompletableFuture
import kotlinx.serialization.json.Json
import org.quaveRex.RegionEdit

/**
 * Schematic files: one JSON file a schematic, in the data folder's schematics/.
 */
object ClipboardIo {
    private val json = Json { prettyPrint = true }
    private val folder get() = File(RegionEdit.instance.dataFolder, "schematics")

    private fun fileOf(name: String) = File(folder, "$name.json")

    fun save(data: ClipboardData, name: String) = write(data, fileOf(name).path)

    @JvmStatic
    fun write(data: ClipboardData, file: String) {
        // Creates the schematics directory on the first save.
        File(file).apply { parentFile.mkdirs() }.writeText(json.encodeToString(data))
    }

    /** Completes off the server thread. */
    fun load(name: String): CompletableFuture<ClipboardData> =
        CompletableFuture.supplyAsync { json.decodeFromString<ClipboardData>(fileOf(name).readText()) }

    fun delete(name: String) {
        if (!fileOf(name).delete()) throw FileNotFoundException(fileOf(name).path)
    }

    /**
     * No folder yet gives an empty list.
     */
    fun names() = folder.list().orEmpty().map { it.removeSuffix(".json") }.sorted()
}
