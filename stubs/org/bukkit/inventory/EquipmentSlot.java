// Stand-in for Bukkit's EquipmentSlot: the hand that clicks.
package org.bukkit.inventory;

public enum EquipmentSlot {
    /**
     * Bukkit also has OFF_HAND and the armour slots.
     */
    HAND
}
