// Stand-in for BenioApi's inventory factory: the titled inventory, of whole rows, that a session opens.
package ru.abstractcoder.benioapi.gui.template.inventory;

import com.fasterxml.jackson.annotation.JsonCreator;

import org.bukkit.inventory.Inventory;

public class InventoryFactory<S> {

    private final String title;
    private final int rows;

    @JsonCreator
    public InventoryFactory(String title, int rows) {
        this.title = title;
        this.rows = rows;
    }

    public Inventory create(S session) {
        return new Inventory(title, rows * 9);
    }
}
