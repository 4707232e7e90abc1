// Stand-in for the Bukkit API (not the real server): a block's material and states.
package org.bukkit.block.data;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;
import org.bukkit.Material;

/**
 * getAsString ignores hideUnspecified and always lists every state, unlike Bukkit, where true
 * omits states left unspecified.
 */
public class BlockData implements Cloneable {
    private final Material material;
    private final Map<String, String> states;

    public BlockData(Material material, Map<String, String> states) {
        this.material = material;
        this.states = states;
    }

    public Material getMaterial() {
        return material;
    }

    public String getAsString() {
        return getAsString(false);
    }

    /** "minecraft:type[key=value,...]", every state shown. */
    public String getAsString(boolean hideUnspecified) {
        String type = "minecraft:" + material.name().toLowerCase(Locale.ROOT);
        StringJoiner joiner = new StringJoiner(",", type + "[", "]").setEmptyValue(type);
        states.forEach((key, value) -> joiner.add(key + "=" + value));
        return joiner.toString();
    }

    @Override
    public BlockData clone() {
        return new BlockData(material, new LinkedHashMap<>(states));
    }
}
