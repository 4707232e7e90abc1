/*
 * Supplies one fixed block state for every location. Each call returns a fresh clone, so callers
 * can change the result without touching the stored state.
 */
package schematic;

import org.bukkit.Location;
import org.bukkit.block.data.BlockData;
import org.jetbrains.annotations.NotNull;

public final class BlockDataPattern implements BlockPattern {
    @NotNull private final BlockData blockData;

    public BlockDataPattern(@NotNull BlockData blockData) {
        this.blockData = blockData;
    }

    @Override
    @NotNull
    public final BlockData getBlockData(@NotNull Location location) {
        return this.blockData.clone();
    }

    @Override
    @NotNull
    public final BlockPattern copy() {
        // The copy clones the state as well, so the two patterns share no instance.
        return new BlockDataPattern(this.blockData.clone());
    }
}
