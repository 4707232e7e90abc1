// Stand-in for the Bukkit API (not the real server): one block position of a world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

public class Block {
    private final World world;
    private final int x, y, z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockData getBlockData() {
        return world.getBlockData(x, y, z);
    }

    public void setBlockData(BlockData data) {
        // Unlike Bukkit, no physics run after setting.
        world.setBlockData(x, y, z, data);
    }

    public Material getType() {
        return getBlockData().getMaterial();
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }
}
