// Stand-in for BenioApi's dynamic menu icon: an icon that the menu places in its next dynamic slot.
package ru.abstractcoder.benioapi.gui.template.item;

import org.bukkit.inventory.ItemStack;

public class DynamicMenuIcon extends MenuIcon {

    public DynamicMenuIcon(ItemStack itemStack) {
        super(itemStack);
    }
}
