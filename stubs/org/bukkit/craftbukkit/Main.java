// Stand-in for the Minecraft server's start: loads one plug-in, then turns console lines into what the server receives.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.annotation.plugin.Plugin;

public final class Main {

    // Runs the plug-in class named by the first argument at 20 ticks a second until "stop" or the end of input.
    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = start(Class.forName(args[0]), new File("plugins"));
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            new BufferedReader(new InputStreamReader(System.in)).lines().forEach(lines::add);
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            for (String line = lines.poll(); line != null; line = lines.poll()) {
                if (line.trim().equals("stop")) {
                    plugin.onDisable();
                    return;
                }
                handle(plugin.getServer(), line);
            }
            // Scheduled tasks run only between input batches, never while a line is handled.
            plugin.getServer().getScheduler().tick();
            Thread.sleep(50);
        }
    }

    // Makes the server with the world "world" and a Vault permission, then enables the plug-in in a folder named after it.
    public static JavaPlugin start(Class<?> pluginClass, File pluginsFolder) throws ReflectiveOperationException {
        Server server = new Server();
        Bukkit.setServer(server);
        server.createWorld("world");
        server.getServicesManager().register(Permission.class, new Permission());
        JavaPlugin plugin = (JavaPlugin) pluginClass.getDeclaredConstructor().newInstance();
        plugin.init(server, new File(pluginsFolder, pluginClass.getAnnotation(Plugin.class).name()));
        plugin.onEnable();
        return plugin;
    }

    // "Steve: /cmd", "Steve: click x y z", "Steve: slot n", "group Steve vip", or a command typed at the console.
    public static void handle(Server server, String line) {
        String[] words = line.trim().split(" +");
        // "Name:" joins that player on first use; Bukkit players appear only by logging in.
        Player player = words[0].endsWith(":") ? server.join(words[0].substring(0, words[0].length() - 1)) : null;
        if (words[0].equals("group") && words.length == 3) {
            server.getServicesManager().getRegistration(Permission.class).getProvider().setPrimaryGroup(server.join(words[1]), words[2]);
        } else if (player == null && !words[0].isEmpty()) {
            server.dispatchCommand(server.getConsoleSender(), line.trim());
        } else if (player != null && words.length > 1 && words[1].startsWith("/")) {
            server.dispatchCommand(player, line.substring(line.indexOf('/') + 1).trim());
        } else if (player != null && words.length == 5 && words[1].equals("click")) {
            Location location = new Location(server.getWorld("world"), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
            server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, new Block(location), EquipmentSlot.HAND));
        } else if (player != null && words.length == 3 && words[1].equals("slot") && player.getOpenInventory() != null) {
            server.getPluginManager().callEvent(new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(words[2])));
        }
    }
}
