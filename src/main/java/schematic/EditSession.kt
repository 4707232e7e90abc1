package schematic

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.future.future
import kotlinx.coroutines.withTimeout
import org.bukkit.Bukkit
import org.bukkit.Location
import org.quaveRex.RegionEdit

/** Where edits and copies run, off the server thread. */
internal val editScope = CoroutineScope(Dispatchers.Default)

/** Runs a task on the server thread, through the Bukkit scheduler. */
private val serverThread = Executor { Bukkit.getScheduler().runTask(RegionEdit.instance, it) }

/**
 * One edit of the world, recorded in [history] unless [isLocked].
 */
class EditSession(val history: History) {
    var changeCount = 0
    /**
     * Undo and redo set this, so their replay is not recorded as a new edit.
     */
    var isLocked = false

    /** Puts the pattern's data in every block of the region that the mask lets through. */
    fun set(
        region: Region?, pattern: BlockPattern, mask: Mask?, maxBlocks: Int, timeoutMillis: Long,
        flags: SchematicPasteOptions
    ) = run(ClipboardOperation(region?.locations().orEmpty().take(maxBlocks).toList(), { it as Location }) { location, block ->
        if (mask == null || mask.test(block)) pattern.getBlockData(location as Location) else null
    }, timeoutMillis)

    /** Puts each entry at pos + entry - offset, so that the region's first corner lands at pos. */
    fun paste(data: ClipboardData, pos: Location, maxBlocks: Int, timeoutMillis: Long, flags: SchematicPasteOptions) =
        Clipboard(data).let { clipboard ->
            val dimensions = data.dimensions
            // Only the first maxBlocks entries are pasted. With offset 1, 1, 0 and pos 50, 70, 5,
            // the entry at 0, 0, 0 lands at 49, 69, 5.
            run(ClipboardOperation(data.entries.take(maxBlocks), {
                val entry = it as ClipboardEntry
                Location(
                    pos.world, (pos.blockX + entry.x - dimensions.offsetX).toDouble(),
                    (pos.blockY + entry.y - dimensions.offsetY).toDouble(), (pos.blockZ + entry.z - dimensions.offsetZ).toDouble()
                )
            }) { item, block ->
                val entry = item as ClipboardEntry
                // Air is skipped under ignoreAir, and a block that is not air is kept unless
                // replaceExisting is set. Null means the block is neither changed nor recorded.
                clipboard.getBlockData(entry.x, entry.y, entry.z)?.takeUnless {
                    (flags.ignoreAir && it.material.isAir) || (!flags.replaceExisting && !block.type.isAir)
                }
            }, timeoutMillis)
        }

    /** Runs the operation through the launcher; completes with the count of blocks changed. */
    fun run(operation: ClipboardOperation, timeoutMillis: Long): CompletableFuture<Int> = editScope.future {
        // After timeoutMillis the whole run is cancelled and the future fails. Pieces already
        // applied are not put back here.
        withTimeout(timeoutMillis) {
            // The settings are read at each run, so a reload applies to the next edit.
            ExecuteOperationLauncher(
                this@EditSession, operation, Settings.chunkSize, Settings.blockDelay, Settings.concurrency, null, null
            ).run()
        }
    }

    /** Applies the blocks piece by piece, each piece on the server thread, and returns the changes made. */
    suspend fun processAsync(
        operation: ClipboardOperation, blocks: List<Any>, chunkSize: Int, blockDelay: Long,
        progress: ((Int, Int) -> Unit)?, totalBlocks: Int, processed: AtomicInteger
    ): List<BlockChange> {
        val changes = mutableListOf<BlockChange>()
        // chunked needs a chunk size above 0 and throws IllegalArgumentException otherwise, so
        // chunk-size must be positive.
        for (piece in blocks.chunked(chunkSize)) {
            // Blocks are read and set on the server thread, which Bukkit requires for world
            // access.
            val future = CompletableFuture.supplyAsync<Any?>(ChunkFetcher(operation, piece, this)::invoke, serverThread)
            // Suspends without holding a Default thread until the server thread has finished the
            // piece.
            changes += suspendCoroutine<List<BlockChange>> { continuation ->
                future.thenAccept(ConsumerAdapter(ResumeWithList(continuation)))
                // thenAccept runs only on success, so without this a failed piece would leave the
                // coroutine suspended for good.
                future.exceptionally(ResumeOnError(continuation))
            }
            // Counts changes, not blocks visited: blocks that needed no change do not advance the
            // progress.
            progress?.invoke(processed.get() + changes.size, totalBlocks)
            // A pause between pieces leaves the server thread free for other work; 0 or less means
            // no pause.
            if (blockDelay > 0) delay(blockDelay)
        }
        return changes
    }

    /** Reads the blocks into the holder, at their places relative to its region's minimum corner. */
    fun processBatch(holder: ClipboardHolder, blocks: List<Any>) {
        // Entries are stored relative to the minimum corner, so every coordinate is 0 or more.
        // With min 40, 64, 0, the block at 41, 65, 0 becomes entry 1, 1, 0.
        val min = holder.region.minimumPoint
        for (location in blocks) {
            val data = (location as Location).block.blockData
            // Stores both the material name and the full data string, properties included.
            holder.changes += ClipboardEntry(
                location.blockX - min.blockX, location.blockY - min.blockY, location.blockZ - min.blockZ,
                BlockType.Vanilla(data.material.name, data.asString)
            )
        }
    }
}
