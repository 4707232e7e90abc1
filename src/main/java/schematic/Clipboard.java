/*
 * Answers block lookups and saves metadata for a schematic held in memory as a ClipboardData. A
 * lookup scans the entry list for an exact coordinate match and turns a vanilla entry's stored
 * text into block data. Update stamps new metadata and writes the whole clipboard to the given
 * file.
 */
package schematic;

import kotlin.jvm.internal.SourceDebugExtension;

import org.bukkit.Bukkit;
import org.bukkit.block.data.BlockData;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nClipboard.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Clipboard.kt\norg/regionEdit/schematic/Clipboard\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,34:1\n1#2:35\n*E\n"})
public final class Clipboard implements ClipboardView {
    @NotNull public final ClipboardData clipboard;

    public Clipboard(@NotNull ClipboardData clipboard) {
        this.clipboard = clipboard;
    }

    @NotNull
    private ClipboardData getClipboard() {
        return this.clipboard;
    }

    @Override
    @Nullable
    public BlockData getBlockData(int x, int y, int z) {
        // The scan is linear, so each lookup costs time in proportion to the entry count, and if
        // coordinates repeat the first matching entry wins.
        for (ClipboardEntry entry : getClipboard().entries) {
            if (entry.x == x && entry.y == y && entry.z == z) {
                BlockType blockType = entry.blockType;
                // Non-vanilla block types, and vanilla entries with no stored data, yield null
                // rather than a block.
                BlockType.Vanilla vanilla = blockType instanceof BlockType.Vanilla ? (BlockType.Vanilla) blockType : null;
                if (vanilla == null) {
                    return null;
                }
                String blockData = vanilla.blockData;
                if (blockData == null) {
                    return null;
                }
                return Bukkit.createBlockData(blockData);
            }
        }
        return null;
    }

    @Override
    public void update(@NotNull String file, @NotNull String name, @NotNull String author, @NotNull String description) {
        SchematicMetadata metadata = getClipboard().metadata;
        metadata.name = name;
        metadata.description = description;
        metadata.author = author;
        // The modification time is set before the write so the saved file carries it.
        metadata.modifiedAt = System.currentTimeMillis();
        ClipboardIo.write(getClipboard(), file);
    }

    @Override
    public void flush() {
    }
}
