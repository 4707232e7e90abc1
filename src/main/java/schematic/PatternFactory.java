package schematic;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.text.StringsKt;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public final class PatternFactory extends FactoryBase {

    /**
     * Private constructor, so no instance can be created from outside.
     */
    private PatternFactory() {
    }

    /**
     * Reads {@code stone}, {@code oak_stairs[facing=east]}, {@code ^[facing=east]} or {@code ^oak_stairs[facing=east]}
     * (these properties on the block's own type, or on the one named), or a comma list of those, each with an optional
     * {@code N%} weight. Throws on anything it can't read.
     */
    @NotNull
    public static BlockPattern parse(@NotNull String text, @NotNull Player player) {
        // Commas inside brackets separate properties, not patterns.
        String[] parts = text.split(",(?![^\\[]*])", -1);
        if (parts.length == 1 && !text.contains("%")) {
            return parseSingle(text);
        }
        List<Pair<BlockPattern, Double>> patterns = new ArrayList<>();
        for (String part : parts) {
            int percent = part.indexOf('%');
            double weight = percent < 0 ? 1.0d : Double.parseDouble(part.substring(0, percent));
            patterns.add(TuplesKt.to(parseSingle(part.substring(percent + 1)), weight));
        }
        return new RandomPattern(patterns);
    }

    @NotNull
    private static BlockPattern parseSingle(@NotNull String text) {
        String type = StringsKt.substringBefore(text, '[', text);
        if (text.startsWith("^")) {
            Map<String, String> properties = new LinkedHashMap<>();
            if (text.contains("[")) {
                String afterBracket = StringsKt.substringAfter(text, '[', text);
                String inside = StringsKt.substringBefore(afterBracket, ']', afterBracket);
                for (String entry : inside.split(",")) {
                    String[] keyValue = entry.split("=", 2);
                    properties.put(keyValue[0], keyValue[1]);
                }
            }
            return new TypeApplyPattern(type.length() == 1 ? null : material(type.substring(1)), properties);
        }
        if (text.contains("[")) {
            return new BlockDataPattern(material(type).createBlockData(text.substring(type.length())));
        }
        return new MaterialPattern(material(text));
    }
}
