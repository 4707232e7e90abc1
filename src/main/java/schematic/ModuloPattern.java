package schematic;

import org.bukkit.Location;
import org.bukkit.block.data.BlockData;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reduces the location's block coordinates modulo the given sizes before
 * forwarding to the wrapped pattern.
 */
public final class ModuloPattern implements BlockPattern {
    @NotNull private final BlockPattern pattern;
    private final int sizeX, sizeY, sizeZ;

    private ModuloPattern(@NotNull BlockPattern pattern, int sizeX, int sizeY, int sizeZ) {
        this.pattern = pattern;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.sizeZ = sizeZ;
    }

    @Override
    @Nullable
    public BlockData getBlockData(@NotNull Location location) {
        // floorMod keeps negative coordinates in range, so tiling continues on the negative side;
        // a size of zero throws ArithmeticException.
        int x = Math.floorMod(location.getBlockX(), sizeX);
        int y = Math.floorMod(location.getBlockY(), sizeY);
        int z = Math.floorMod(location.getBlockZ(), sizeZ);
        // Works on a clone so the caller's location is left unchanged.
        Location mod = location.clone();
        mod.setX(x); mod.setY(y); mod.setZ(z);
        return pattern.getBlockData(mod);
    }

    @Override
    @NotNull
    public BlockPattern copy() {
        return new ModuloPattern(pattern.copy(), sizeX, sizeY, sizeZ);
    }
}
