// Stand-in for Bukkit's plug-in messenger: the outgoing channels each plug-in registered.
package org.bukkit.plugin.messaging;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.plugin.java.JavaPlugin;

public class Messenger {

    private final Set<List<Object>> outgoing = ConcurrentHashMap.newKeySet();

    /**
     * Any channel name is accepted here, whereas Bukkit validates the name and throws on an
     * invalid one.
     */
    public void registerOutgoingPluginChannel(JavaPlugin plugin, String channel) {
        outgoing.add(List.of(plugin, channel));
    }

    public boolean isOutgoingChannelRegistered(JavaPlugin plugin, String channel) {
        return outgoing.contains(List.of(plugin, channel));
    }
}
