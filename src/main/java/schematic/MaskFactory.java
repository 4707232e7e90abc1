package schematic;

import java.util.EnumSet;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public final class MaskFactory extends FactoryBase {

    private MaskFactory() {
    }

    /**
     * A comma list of block names, matched by the block's type; a leading {@code !} negates the whole list. Blank
     * entries are ignored.
     */
    @NotNull
    public static Mask parse(@NotNull String text) {
        // Only a leading ! counts, and it negates the whole list: !air matches every block that is
        // not air.
        boolean negated = text.startsWith("!");
        Set<Material> materials = EnumSet.noneOf(Material.class);
        // A trailing comma leaves a blank entry, as in "dirt, stone,", which is skipped below.
        for (String name : text.substring(negated ? 1 : 0).split(",")) {
            if (!name.isBlank()) {
                // Trimmed, so a space after a comma is allowed.
                materials.add(material(name.trim()));
            }
        }
        // An empty list gives a mask that matches nothing, or everything when negated.
        return new Mask(materials, negated);
    }

    @NotNull
    public static Mask parse(@NotNull String text, @NotNull Player player) {
        return parse(text);
    }
}
