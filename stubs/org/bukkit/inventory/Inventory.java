// Stand-in for a Bukkit inventory: a titled row of slots.
package org.bukkit.inventory;

public class Inventory {

    private final String title;
    private final ItemStack[] items;

    /**
     * Any size is taken here, unlike Bukkit.createInventory, which throws when a chest size is not
     * a multiple of nine.
     */
    public Inventory(String title, int size) {
        this.title = title;
        this.items = new ItemStack[size];
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }
}
