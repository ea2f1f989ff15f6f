// Stand-in for Vault's Permission: the primary group set for each player from the console.
package net.milkbowl.vault.permission;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

public class Permission {

    private final Map<String, String> primaryGroups = new ConcurrentHashMap<>();

    public void setPrimaryGroup(Player player, String group) {
        primaryGroups.put(player.getName(), group);
    }

    public String getPrimaryGroup(Player player) {
        return primaryGroups.get(player.getName());
    }
}
