// Stand-in for Bukkit's Effect: the effects this plug-in plays.
package org.bukkit;

public enum Effect {
    SNOW_SHOVEL, HEART, COLOURED_DUST
}
