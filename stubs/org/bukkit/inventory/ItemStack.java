// Stand-in for Bukkit's ItemStack: a type and amount with the display name and lore of its meta.
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.Material;

public class ItemStack {

    private final Material type;
    private final int amount;
    private final String displayName;
    private final List<String> lore;

    public ItemStack(Material type, int amount, String displayName, List<String> lore) {
        this.type = type;
        this.amount = amount;
        this.displayName = displayName;
        // Null lore throws here, while Bukkit's meta accepts null lore.
        this.lore = List.copyOf(lore);
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<String> getLore() {
        return lore;
    }
}
