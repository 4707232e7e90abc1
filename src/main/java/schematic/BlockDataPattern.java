package schematic;

import org.bukkit.Location;
import org.bukkit.block.data.BlockData;

/**
 * Yields the same fixed block data at every location.
 */
public final class BlockDataPattern implements BlockPattern {
    @NonNullValue private final BlockData blockData;

    public BlockDataPattern(@NonNullValue BlockData blockData) {
        this.blockData = blockData;
    }

    @Override
    @NonNullValue
    public final BlockData getBlockData(@NonNullValue Location location) {
        // A clone is returned so callers cannot change the stored data.
        return this.blockData.clone();
    }

    @Override
    @NonNullValue
    public final BlockPattern copy() {
        return new BlockDataPattern(this.blockData.clone());
    }
}
