package schematic;

import org.bukkit.block.data.BlockData;

/**
 * Read access to block data at clipboard coordinates, plus saving of metadata.
 */
public interface ClipboardView {
    /**
     * Returns null where there is no block data at the position.
     */
    @NullableValue BlockData getBlockData(int x, int y, int z);

    void update(@NonNullValue String file, @NonNullValue String name, @NonNullValue String author, @NonNullValue String description);

    void flush();
}
