// Stand-in for the Bukkit API (not the real server): the registered commands, dispatched by their labels.
package org.bukkit.command;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CommandMap {
    private final Map<String, Command> knownCommands = new ConcurrentHashMap<>();

    /** Registers the command under its name and aliases, and each again behind "fallbackPrefix:". */
    public boolean register(String fallbackPrefix, Command command) {
        // Unlike Bukkit, the name itself gets no "fallbackPrefix:" entry, only the aliases.
        knownCommands.putIfAbsent(command.getName(), command);
        for (String label : command.getAliases()) {
            knownCommands.putIfAbsent(label, command);
            knownCommands.put(fallbackPrefix + ":" + label, command);
        }
        return true;
    }

    public Command getCommand(String name) {
        return knownCommands.get(name.toLowerCase());
    }

    /** Runs "label arg..." (without the leading slash); false when no command has that label. */
    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = getCommand(words[0]);
        if (command == null) {
            return false;
        }
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }

    public List<String> tabComplete(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ", -1);
        Command command = getCommand(words[0]);
        return command == null ? null : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
