package schematic;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.data.BlockData;

/**
 * Always yields fresh default block data for the one material, whatever the location.
 */
public final class MaterialPattern implements BlockPattern {
    @NonNullValue private final Material material;

    public MaterialPattern(@NonNullValue Material material) {
        this.material = material;
    }

    @Override
    @NonNullValue
    public final BlockData getBlockData(@NonNullValue Location location) {
        // The block data is created anew on each call, so callers may change it freely.
        return this.material.createBlockData();
    }

    @Override
    @NonNullValue
    public final BlockPattern copy() {
        return new MaterialPattern(this.material);
    }
}
