// Stand-in for the Minecraft server (Bukkit's Server): worlds, players, commands, events and services.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final CommandSender console = new CommandSender("CONSOLE", true);
    private final ServicesManager servicesManager = new ServicesManager();
    private final Messenger messenger = new Messenger();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final CommandMap commandMap = new CommandMap();

    /**
     * Takes a bare name and makes the world at once, whereas Bukkit's createWorld takes a
     * WorldCreator.
     */
    public World createWorld(String name) {
        return worlds.computeIfAbsent(name, World::new);
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    public synchronized Player join(String name) {
        return players.computeIfAbsent(name, Player::new);
    }

    public synchronized Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        // Echoing console commands happens only in this stub; Bukkit prints no such line.
        if (sender == console) {
            System.out.println("CONSOLE ran /" + commandLine);
        }
        return commandMap.dispatch(sender, commandLine);
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public Messenger getMessenger() {
        return messenger;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public CommandMap getCommandMap() {
        return commandMap;
    }
}
