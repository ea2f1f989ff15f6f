// Stand-in for BenioApi's quick listener: registers its quick events with the server.
package ru.abstractcoder.benioapi.util.listener;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class QuickListener {

    private final List<QuickEvent<?>> events = new ArrayList<>();

    public static QuickListener create() {
        return new QuickListener();
    }

    public QuickListener event(QuickEvent<?> event) {
        events.add(event);
        return this;
    }

    public void register(JavaPlugin plugin) {
        events.forEach(event -> event.register(plugin.getServer().getPluginManager()));
    }
}
