// Stand-in for Bukkit's Material: the item types the shipped config names.
package org.bukkit;

public enum Material {
    CHEST, PAPER, DIAMOND, EMERALD, GOLD_INGOT, IRON_INGOT, NAME_TAG
}
