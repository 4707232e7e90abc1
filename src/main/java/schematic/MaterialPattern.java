/*
 * Gives every location the default block state of one material, built anew on each call so callers
 * never share an instance.
 */
package schematic;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.data.BlockData;
import org.jetbrains.annotations.NotNull;

public final class MaterialPattern implements BlockPattern {
    @NotNull private final Material material;

    public MaterialPattern(@NotNull Material material) {
        this.material = material;
    }

    @Override
    @NotNull
    public final BlockData getBlockData(@NotNull Location location) {
        return this.material.createBlockData();
    }

    @Override
    @NotNull
    public final BlockPattern copy() {
        // Material is an enum constant, so the copy can reuse it as is.
        return new MaterialPattern(this.material);
    }
}
