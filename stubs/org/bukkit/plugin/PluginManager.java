// Stand-in for Bukkit's plug-in manager: hands each called event to the listeners of its class.
package org.bukkit.plugin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.bukkit.event.Event;

public class PluginManager {

    private final List<Consumer<Event>> listeners = new CopyOnWriteArrayList<>();

    public <T extends Event> void registerEvent(Class<T> type, Consumer<? super T> listener) {
        listeners.add(event -> {
            if (type.isInstance(event)) {
                listener.accept(type.cast(event));
            }
        });
    }

    public void callEvent(Event event) {
        // Listener exceptions propagate here; Bukkit logs them.
        listeners.forEach(listener -> listener.accept(event));
    }
}
