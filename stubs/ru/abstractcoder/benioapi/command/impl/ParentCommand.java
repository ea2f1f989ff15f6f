// Stand-in for BenioApi's parent command: runs the subcommand that the first argument names.
package ru.abstractcoder.benioapi.command.impl;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class ParentCommand extends Command {

    private final Map<String, ChildCommand> subcommands = new ConcurrentHashMap<>();
    private Consumer<CommandSession> noArgsHandler = session -> { };
    private Consumer<CommandSession> unknownArgHandler = session -> { };

    public ParentCommand(String name) {
        super(name);
    }

    public ExecutingStrategy executingStrategy() {
        return new ExecutingStrategy();
    }

    public void register(JavaPlugin plugin) {
        plugin.getServer().getCommandMap().register(this);
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        ChildCommand subcommand = args.length == 0 ? null : subcommands.get(args[0].toLowerCase(Locale.ROOT));
        if (subcommand != null) {
            subcommand.execute(new CommandSession(sender, label, Arrays.copyOfRange(args, 1, args.length)));
        } else {
            (args.length == 0 ? noArgsHandler : unknownArgHandler).accept(new CommandSession(sender, label, args));
        }
        return true;
    }

    public class ExecutingStrategy {

        public ExecutingStrategy aliases(String... aliases) {
            getAliases().addAll(Arrays.asList(aliases));
            return this;
        }

        public ExecutingStrategy noArgsHandling(Consumer<CommandSession> handler) {
            noArgsHandler = handler;
            return this;
        }

        public ExecutingStrategy unknownArgExecuting(Consumer<CommandSession> handler) {
            unknownArgHandler = handler;
            return this;
        }

        public ExecutingStrategy withSubcommand(ChildCommand subcommand) {
            subcommands.put(subcommand.getName().toLowerCase(Locale.ROOT), subcommand);
            return this;
        }
    }
}
