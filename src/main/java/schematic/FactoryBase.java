package schematic;

import org.bukkit.Material;
import org.jetbrains.annotations.NotNull;

/**
 * What the pattern and mask factories share: a block name looked up as a material.
 */
public abstract class FactoryBase {

    /**
     * An unknown name, or one that names no block, is refused.
     */
    @NotNull
    protected static Material material(@NotNull String name) {
        // Names that match an item but not a block, such as diamond, are refused by the check
        // below.
        Material material = Material.matchMaterial(name);
        if (material == null || !material.isBlock()) {
            throw new IllegalArgumentException("Unknown block: " + name);
        }
        return material;
    }
}
