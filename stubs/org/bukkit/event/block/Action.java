// Stand-in for Bukkit's block Action: the click that the start's console sends.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_BLOCK
}
