/*
 * Clipboard contract with three parts: a per-coordinate block lookup that may return null, a
 * metadata update with save, and a flush.
 */
package schematic;

import org.bukkit.block.data.BlockData;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ClipboardView {
    @Nullable BlockData getBlockData(int x, int y, int z);

    void update(@NotNull String file, @NotNull String name, @NotNull String author, @NotNull String description);

    void flush();
}
