// Stand-in for a HolographicDisplays hologram: lines of text and items at a location. Nothing draws it.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Hologram {

    private final List<Object> lines = new ArrayList<>();
    private Location location;

    Hologram(Location location) {
        this.location = location.clone();
    }

    public void appendTextLine(String text) {
        lines.add(text);
    }

    public void appendItemLine(ItemStack item) {
        lines.add(item);
    }

    public void teleport(Location location) {
        this.location = location.clone();
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Only clears lines; HolographicDisplays also removes it.
     */
    public void delete() {
        lines.clear();
    }
}
