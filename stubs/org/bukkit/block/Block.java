// Stand-in for a Bukkit block: the block at a location.
package org.bukkit.block;

import org.bukkit.Location;

public class Block {

    private final Location location;

    public Block(Location location) {
        this.location = location.clone();
    }

    public Location getLocation() {
        return location.clone();
    }
}
