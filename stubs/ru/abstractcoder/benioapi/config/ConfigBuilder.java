// Stand-in for BenioApi's config builder: the plug-in's HOCON files in its data folder.
package ru.abstractcoder.benioapi.config;

import com.typesafe.config.ConfigFactory;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

import ru.abstractcoder.benioapi.config.msg.MsgConfig;
import ru.abstractcoder.benioapi.config.msg.MsgKey;

public class ConfigBuilder {

    private final JavaPlugin plugin;
    private String fileName;

    public ConfigBuilder(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    public ConfigBuilder baseConfig() {
        fileName = "config.conf";
        return this;
    }

    public HoconConfig buildHocon() {
        plugin.saveResource(fileName, false);
        return new HoconConfig(ConfigFactory.parseFile(new File(plugin.getDataFolder(), fileName)).resolve());
    }

    public <K extends Enum<K> & MsgKey> MsgConfig.Builder<K> msgConfig(Class<K> keyType) {
        return new MsgConfig.Builder<>(new File(plugin.getDataFolder(), "messages.conf"), keyType);
    }
}
