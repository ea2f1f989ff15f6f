// Stand-in for a BenioApi menu icon: the item stack a menu slot shows.
package ru.abstractcoder.benioapi.gui.template.item;

import org.bukkit.inventory.ItemStack;

public class MenuIcon {

    private final ItemStack itemStack;

    public MenuIcon(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }
}
