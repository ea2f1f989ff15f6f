// Stand-in for Bukkit's JavaPlugin: the server and data folder that the loader hands a plug-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Server;

public abstract class JavaPlugin {

    private Server server;
    private File dataFolder;

    public final void init(Server server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public Server getServer() {
        return server;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /**
     * A missing resource fails here with NullPointerException, not Bukkit's
     * IllegalArgumentException, and an existing file is skipped silently where Bukkit logs a
     * warning.
     */
    public void saveResource(String name, boolean replace) {
        File target = new File(dataFolder, name);
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(name)) {
            if (replace || !target.exists()) {
                Files.createDirectories(dataFolder.toPath());
                Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
