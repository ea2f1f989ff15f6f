// Stand-in for HolographicDisplays' HologramsAPI: makes holograms.
package com.gmail.filoghost.holographicdisplays.api;

import org.bukkit.Location;
import org.bukkit.plugin.java.JavaPlugin;

public final class HologramsAPI {

    /**
     * The plugin argument is ignored here, whereas HolographicDisplays records it as the
     * hologram's owner.
     */
    public static Hologram createHologram(JavaPlugin plugin, Location location) {
        return new Hologram(location);
    }
}
