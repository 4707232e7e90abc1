package schematic;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.SourceDebugExtension;

import org.bukkit.Location;
import org.bukkit.block.data.BlockData;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nPatterns.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Patterns.kt\norg/regionEdit/pattern/RandomPattern\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,284:1\n1#2:285\n1585#3:286\n1660#3,3:287\n*S KotlinDebug\n*F\n+ 1 Patterns.kt\norg/regionEdit/pattern/RandomPattern\n*L\n33#1:286\n33#1:287,3\n*E\n"})
public final class RandomPattern implements BlockPattern {

    @NotNull private final List<ValuePair<BlockPattern, Double>> patterns;
    private final double totalWeight;

    public RandomPattern(@NotNull List<? extends ValuePair<? extends BlockPattern, Double>> patterns) {
        this.patterns = (List<ValuePair<BlockPattern, Double>>) (List) patterns;
        Iterable entries = (Iterable) patterns;
        // The sum of all weights sets the range the random draw spans; weights 1.0 and 3.0 give
        // 4.0.
        double sum = 0.0d;
        for (Object element : entries) {
            ValuePair pair = (ValuePair) element;
            sum += ((Number) pair.second).doubleValue();
        }
        this.totalWeight = sum;
    }

    @Override
    @Nullable
    public final BlockData getBlockData(@NotNull Location location) {
        // With weights 1.0 and 3.0 and total 4.0, a draw of 0.8 picks the first entry and 2.5
        // picks the second.
        double rand = RandomSource.defaultInstance().nextDouble() * this.totalWeight;
        Iterable entries = this.patterns;
        for (Object element : entries) {
            ValuePair pair = (ValuePair) element;
            rand -= ((Number) pair.second).doubleValue();
            // A draw that lands exactly on an entry's cumulative boundary selects that entry.
            if (rand <= 0.0d) {
                return ((BlockPattern) pair.first).getBlockData(location);
            }
        }
        // No entry was picked in the loop: use the last one, if any
        ValuePair lastPair = (ValuePair) CollectionFunctions.lastOrNull(this.patterns);
        // Reached only for an empty list, or when rounding leaves a tiny positive remainder after
        // the last weight; an empty list yields null.
        if (lastPair == null) {
            return null;
        }
        BlockPattern lastPattern = (BlockPattern) lastPair.first;
        if (lastPattern == null) {
            return null;
        }
        return lastPattern.getBlockData(location);
    }

    @Override
    @NotNull
    public final BlockPattern copy() {
        Iterable source = (Iterable) this.patterns;
        // The new list holds copies of each wrapped pattern with the same weights, so the copy
        // shares no pattern state.
        Collection destination = new ArrayList(CollectionFunctions.sizeOrDefault(source, 10));
        for (Object item : source) {
            ValuePair pair = (ValuePair) item;
            ValuePair copied = Tuples.pairOf(((BlockPattern) pair.first).copy(), pair.second);
            destination.add(copied);
        }
        return new RandomPattern((List) destination);
    }
}
