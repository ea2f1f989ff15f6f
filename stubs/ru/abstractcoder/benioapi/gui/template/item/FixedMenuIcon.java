// Stand-in for BenioApi's fixed menu icon: an icon for one slot.
package ru.abstractcoder.benioapi.gui.template.item;

import org.bukkit.inventory.ItemStack;

public class FixedMenuIcon extends MenuIcon {

    private final int slot;

    public FixedMenuIcon(int slot, ItemStack itemStack) {
        super(itemStack);
        this.slot = slot;
    }

    public int getSlot() {
        return slot;
    }
}
