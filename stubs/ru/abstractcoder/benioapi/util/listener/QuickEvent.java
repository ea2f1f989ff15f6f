// Stand-in for BenioApi's quick event: a handler for the events of one class that pass a filter.
package ru.abstractcoder.benioapi.util.listener;

import java.util.function.Consumer;
import java.util.function.Predicate;

import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;

public class QuickEvent<T extends Event> {

    private final Class<T> type;
    private final Predicate<T> filter;
    private final Consumer<T> handler;

    private QuickEvent(Class<T> type, Predicate<T> filter, Consumer<T> handler) {
        this.type = type;
        this.filter = filter;
        this.handler = handler;
    }

    public static <T extends Event> Builder<T> builder(Class<T> type) {
        return new Builder<>(type);
    }

    void register(PluginManager pluginManager) {
        pluginManager.registerEvent(type, event -> {
            if (filter.test(event)) {
                handler.accept(event);
            }
        });
    }

    public static class Builder<T extends Event> {

        private final Class<T> type;
        private Predicate<T> filter = event -> true;
        private Consumer<T> handler = event -> { };

        private Builder(Class<T> type) {
            this.type = type;
        }

        public Builder<T> filter(Predicate<T> filter) {
            this.filter = filter;
            return this;
        }

        public Builder<T> handler(Consumer<T> handler) {
            this.handler = handler;
            return this;
        }

        public QuickEvent<T> build() {
            return new QuickEvent<>(type, filter, handler);
        }
    }
}
