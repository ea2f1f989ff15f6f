// Stand-in for Bukkit's command map: finds a command by name or alias and runs it.
package org.bukkit.command;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CommandMap {

    private final Map<String, Command> commands = new ConcurrentHashMap<>();

    public void register(Command command) {
        // Later commands overwrite earlier ones with the same name or alias, and no
        // plugin-prefixed name is added, unlike Bukkit.
        commands.put(command.getName().toLowerCase(Locale.ROOT), command);
        command.getAliases().forEach(alias -> commands.put(alias.toLowerCase(Locale.ROOT), command));
    }

    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        Command command = commands.get(words[0].toLowerCase(Locale.ROOT));
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
