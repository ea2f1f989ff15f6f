// Stand-in for a Bukkit player: prints what the player sees, tagged with the name.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Player extends CommandSender {

    private Inventory openInventory;

    public Player(String name) {
        super(name, false);
    }

    public void sendTitle(String title, String subtitle) {
        sendMessage("title: " + title + " / " + subtitle);
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        sendMessage("opens menu " + inventory.getTitle());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                StringBuilder shown = new StringBuilder("  slot " + slot + ": " + item.getDisplayName());
                item.getLore().forEach(line -> shown.append(" | ").append(line));
                sendMessage(shown.toString());
            }
        }
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    /**
     * Fires no close event, whereas Bukkit raises InventoryCloseEvent.
     */
    public void closeInventory() {
        if (openInventory != null) {
            openInventory = null;
            sendMessage("closes menu");
        }
    }

    /**
     * Checks the channel and then sends nothing; no message leaves the server.
     */
    public void sendPluginMessage(JavaPlugin source, String channel, byte[] message) {
        if (!Bukkit.getServer().getMessenger().isOutgoingChannelRegistered(source, channel)) {
            throw new IllegalArgumentException("Channel " + channel + " is not registered for outgoing messages");
        }
    }
}
