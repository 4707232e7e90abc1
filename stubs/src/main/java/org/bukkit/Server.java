// Stand-in for the Bukkit/Paper server (not the real one): one world, one player, the command map and the scheduler.
// main() is its console: it loads the plug-in jar given as argument and reads the player's lines from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;
import org.bukkit.command.CommandMap;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final World world = new World("world");
    public final Player player = new Player("Steve", new Location(world, 0, 64, 0));
    private final CommandMap commandMap = new CommandMap();
    private final BukkitScheduler scheduler = new BukkitScheduler();

    public CommandMap getCommandMap() {
        return commandMap;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /** Becomes the running server, then loads the plug-in that the loader's plugin.yml names and enables it. */
    public JavaPlugin start(ClassLoader loader, File pluginsFolder) throws Exception {
        Bukkit.setServer(this);
        // Unlike Bukkit, plugin.yml is not checked for name, main and version.
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, name));
        // Commands declared in plugin.yml are not registered here, unlike Bukkit.
        scheduler.callOnServerThread(() -> {
            plugin.onEnable();
            return null;
        });
        System.out.println("Enabled " + name + " " + description.get("version"));
        return plugin;
    }

    /** One console line: "//..." is the player's command; tp x y z, block x y z, tab <command line>, op and deop. */
    public String handle(String line) throws Exception {
        String[] words = line.split(" ");
        switch (words[0]) {
            case "tp":
                player.teleport(new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]),
                        Double.parseDouble(words[3])));
                return "Teleported to " + line.substring(3);
            case "block":
                return world.getBlockData(Integer.parseInt(words[1]), Integer.parseInt(words[2]),
                        Integer.parseInt(words[3])).getAsString();
            case "tab":
                return String.valueOf(scheduler.callOnServerThread(() -> commandMap.tabComplete(player, line.substring(5))));
            case "op":
            case "deop":
                player.setOp(words[0].equals("op"));
                return player.getName() + (words[0].equals("op") ? " is op" : " is no longer op");
            default:
                if (line.startsWith("/") && scheduler.callOnServerThread(() -> commandMap.dispatch(player, line.substring(1)))) {
                    return null;
                }
                return "Unknown command: " + line;
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.start(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}), new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                String answer = server.handle(line);
                if (answer != null) {
                    System.out.println(answer);
                }
            } catch (Exception e) {
                System.out.println("Error: " + (e.getCause() != null ? e.getCause() : e));
            }
        }
    }
}
