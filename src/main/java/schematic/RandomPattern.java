/*
 * Picks one of several weighted patterns at random for each location and forwards the location to
 * it. The constructor sums the weights once. Each lookup draws a number in [0, total) and walks
 * the list, subtracting weights until the remainder reaches zero or less, so each pattern's chance
 * is its weight over the total.
 */
package schematic;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.random.Random;

import org.bukkit.Location;
import org.bukkit.block.data.BlockData;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nPatterns.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Patterns.kt\norg/regionEdit/pattern/RandomPattern\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,284:1\n1#2:285\n1585#3:286\n1660#3,3:287\n*S KotlinDebug\n*F\n+ 1 Patterns.kt\norg/regionEdit/pattern/RandomPattern\n*L\n33#1:286\n33#1:287,3\n*E\n"})
public final class RandomPattern implements BlockPattern {

    @NotNull private final List<Pair<BlockPattern, Double>> patterns;
    private final double totalWeight;

    public RandomPattern(@NotNull List<? extends Pair<? extends BlockPattern, Double>> patterns) {
        this.patterns = (List<Pair<BlockPattern, Double>>) (List) patterns;
        double sum = 0.0d;
        for (Pair<? extends BlockPattern, Double> pair : patterns) {
            sum += pair.getSecond();
        }
        this.totalWeight = sum;
    }

    @Override
    @Nullable
    public final BlockData getBlockData(@NotNull Location location) {
        // With weights 3 and 1 the total is 4. A draw of 2.5 leaves -0.5 after the first entry,
        // which picks it. A draw of 3.5 leaves 0.5, then -0.5, which picks the second.
        double rand = Random.Default.nextDouble() * this.totalWeight;
        for (Pair<BlockPattern, Double> pair : this.patterns) {
            rand -= pair.getSecond();
            if (rand <= 0.0d) {
                return pair.getFirst().getBlockData(location);
            }
        }
        // No entry was picked in the loop: use the last one, if any
        Pair<BlockPattern, Double> lastPair = CollectionsKt.lastOrNull(this.patterns);
        // An empty list gives null. The fallback to the last entry covers a small positive
        // remainder that floating-point rounding can leave after the final weight.
        if (lastPair == null) {
            return null;
        }
        BlockPattern lastPattern = lastPair.getFirst();
        if (lastPattern == null) {
            return null;
        }
        return lastPattern.getBlockData(location);
    }

    @Override
    @NotNull
    public final BlockPattern copy() {
        // Each member pattern is copied deeply, while the weights are reused unchanged.
        List<Pair<BlockPattern, Double>> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.patterns, 10));
        for (Pair<BlockPattern, Double> pair : this.patterns) {
            destination.add(TuplesKt.to(pair.getFirst().copy(), pair.getSecond()));
        }
        return new RandomPattern(destination);
    }
}
