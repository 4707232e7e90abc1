// Stand-in for the Bukkit API (not the real server): the running server and block data parsing.
package org.bukkit;

import org.bukkit.block.data.BlockData;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        // Unlike Bukkit, which refuses a second server, this replaces it.
        Bukkit.server = server;
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }

    /** Parses "type[key=value,...]"; an unknown type, property or value is refused. */
    public static BlockData createBlockData(String data) {
        String type = data.split("\\[", 2)[0];
        Material material = Material.matchMaterial(type);
        if (material == null) {
            throw new IllegalArgumentException("Unknown block type: " + type);
        }
        return material.createBlockData(data.substring(type.length()));
    }
}
