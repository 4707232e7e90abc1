// Stand-in for the Bukkit API (not the real server): a few materials, each block with its states.
package org.bukkit;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import org.bukkit.block.data.BlockData;

public enum Material {
    AIR(""), STONE(""), DIRT(""), GLASS(""), OAK_PLANKS(""), GRASS_BLOCK("snowy=false|true"),
    OAK_LOG("axis=y|x|z"), OAK_STAIRS("facing=north|east|south|west;half=bottom|top"), DIAMOND(null);

    /** Each state's name and its values, the first its default; null for an item that is no block. */
    private final String states;

    Material(String states) {
        this.states = states;
    }

    public boolean isBlock() {
        return states != null;
    }

    public boolean isAir() {
        return this == AIR;
    }

    public static Material matchMaterial(String name) {
        try {
            // Bukkit's matchMaterial also turns spaces into underscores and drops other non-word
            // characters; such names give null here.
            return valueOf(name.replaceFirst("^minecraft:", "").toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public BlockData createBlockData() {
        return createBlockData("");
    }

    /** The default states, changed by data of the form "[key=value,...]". */
    public BlockData createBlockData(String data) {
        Map<String, String[]> allowed = new LinkedHashMap<>();
        Map<String, String> values = new LinkedHashMap<>();
        for (String state : states.split(";")) {
            if (!state.isEmpty()) {
                String[] nameValues = state.split("=");
                allowed.put(nameValues[0], nameValues[1].split("\\|"));
                values.put(nameValues[0], allowed.get(nameValues[0])[0]);
            }
        }
        if (!data.isEmpty()) {
            if (!data.startsWith("[") || !data.endsWith("]")) {
                throw new IllegalArgumentException("Malformed block data: " + data);
            }
            for (String entry : data.substring(1, data.length() - 1).split(",")) {
                String[] keyValue = entry.split("=", 2);
                if (keyValue.length < 2 || !allowed.containsKey(keyValue[0])
                        || !Arrays.asList(allowed.get(keyValue[0])).contains(keyValue[1])) {
                    throw new IllegalArgumentException("Unknown property for " + this + ": " + entry);
                }
                values.put(keyValue[0], keyValue[1]);
            }
        }
        return new BlockData(this, values);
    }
}
