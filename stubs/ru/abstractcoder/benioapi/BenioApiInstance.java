// Stand-in for BenioApi's per-plug-in instance: the services a BenioPlugin reaches.
package ru.abstractcoder.benioapi;

import org.bukkit.plugin.java.JavaPlugin;

import ru.abstractcoder.benioapi.config.ConfigBuilder;
import ru.abstractcoder.benioapi.database.DatabaseSettings;
import ru.abstractcoder.benioapi.database.util.QueryFactory;
import ru.abstractcoder.benioapi.gui.MenuApi;

public class BenioApiInstance {

    private final JavaPlugin plugin;

    public BenioApiInstance(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    public ObjectMapperService objectMapperService() {
        return new ObjectMapperService();
    }

    public ConfigBuilder configBuilder() {
        return new ConfigBuilder(plugin);
    }

    public QueryFactory createQueryFactory(DatabaseSettings settings) {
        return new QueryFactory(settings);
    }

    public MenuApi getMenuApi() {
        return new MenuApi();
    }
}
