/*
 * Builds block data from either a fixed material's default state or the current state of the block
 * already at the location, then overrides chosen properties. The state is rendered to text, split
 * into a type name and key=value pairs, merged with the stored properties, which win on conflict,
 * and parsed back. If the platform rejects the merged text, the unmerged state is returned.
 */
package schematic;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.data.BlockData;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nPatterns.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Patterns.kt\norg/regionEdit/pattern/TypeApplyPattern\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,284:1\n1204#2,2:285\n1281#2,4:287\n*S KotlinDebug\n*F\n+ 1 Patterns.kt\norg/regionEdit/pattern/TypeApplyPattern\n*L\n80#1:285,2\n80#1:287,4\n*E\n"})
public final class TypeApplyPattern implements BlockPattern {

    @Nullable private final Material material;
    @NotNull private final Map<String, String> properties;

    public TypeApplyPattern(@Nullable Material material, @NotNull Map<String, String> properties) {
        this.material = material;
        this.properties = properties;
    }

    @Override
    @Nullable
    public final BlockData getBlockData(@NotNull Location location) {
        // The world's block is read even when a material is set. The clone gives the caller its
        // own instance when no material is given.
        BlockData blockData = location.getBlock().getBlockData();
        BlockData newBlockData = this.material != null ? this.material.createBlockData() : blockData.clone();
        if (!this.properties.isEmpty()) {
            // Passing false renders every property, not just those that differ from defaults, so
            // all current values take part in the merge.
            String blockPropertiesString = newBlockData.getAsString(false);
            String typeName = StringsKt.substringBefore(blockPropertiesString, '[', blockPropertiesString);
            Map<String, String> existingProps;
            if (StringsKt.contains(blockPropertiesString, '[', false)) {
                String afterBracket = StringsKt.substringAfter(blockPropertiesString, '[', blockPropertiesString);
                String propsPart = StringsKt.substringBefore(afterBracket, ']', afterBracket);
                List<String> entries = StringsKt.split(propsPart, new char[]{','}, false, 0);
                int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10)), 16);
                Map<String, String> destination = new LinkedHashMap<>(capacity);
                for (String element : entries) {
                    List<String> keyValue = StringsKt.split(element, new char[]{'='}, false, 0);
                    destination.put(keyValue.get(0), keyValue.get(1));
                }
                existingProps = destination;
            } else {
                existingProps = MapsKt.emptyMap();
            }
            // Take current text minecraft:oak_stairs[facing=north,half=bottom] with stored
            // facing=east. The linked map keeps the original key order and yields
            // minecraft:oak_stairs[facing=east,half=bottom].
            LinkedHashMap<String, String> merged = new LinkedHashMap<>(existingProps);
            merged.putAll(this.properties);
            String propsString = CollectionsKt.joinToString(merged.entrySet(), ",", "", "", -1, "...",
                    TypeApplyPattern::entryToString);
            try {
                String blockDataString = typeName + "[" + propsString + "]";
                // Unknown keys or values make creation throw. The catch then leaves newBlockData
                // as the material default or the clone.
                newBlockData = Bukkit.createBlockData(blockDataString);
            } catch (Exception e) {
                // an invalid combination keeps the unmodified block data
            }
        }
        return newBlockData;
    }

    @Override
    @NotNull
    public final BlockPattern copy() {
        // The copy shares the same material and properties map, and nothing in this class modifies
        // that map.
        return new TypeApplyPattern(this.material, this.properties);
    }

    private static final CharSequence entryToString(Map.Entry<String, String> entry) {
        return entry.getKey() + "=" + entry.getValue();
    }
}
