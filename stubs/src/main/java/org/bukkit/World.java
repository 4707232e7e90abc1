// Stand-in for the Bukkit API (not the real server): a world that keeps the blocks set in it, air elsewhere.
package org.bukkit;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;

public class World {
    private final String name;
    private final Map<List<Integer>, BlockData> blocks = new ConcurrentHashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public BlockData getBlockData(int x, int y, int z) {
        return blocks.getOrDefault(List.of(x, y, z), Material.AIR.createBlockData()).clone();
    }

    public void setBlockData(int x, int y, int z, BlockData data) {
        // Unlike Minecraft, blocks at any height are kept.
        blocks.put(List.of(x, y, z), data.clone());
    }
}
