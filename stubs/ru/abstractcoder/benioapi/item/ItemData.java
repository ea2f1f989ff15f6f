// Stand-in for BenioApi's item data: an item as the config describes it.
package ru.abstractcoder.benioapi.item;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ItemData {

    private final Material material;
    private String name;
    private final List<String> lore;
    private final int amount;

    @JsonCreator
    public ItemData(Material material, String name, List<String> lore, int amount) {
        this.material = material;
        this.name = name;
        this.lore = lore == null ? new ArrayList<>() : new ArrayList<>(lore);
        this.amount = Math.max(amount, 1);
    }

    public ItemData copy() {
        return new ItemData(material, name, lore, amount);
    }

    public ItemData commonReplacements(Function<String, String> replacement) {
        name = name == null ? null : replacement.apply(name);
        lore.replaceAll(replacement::apply);
        return this;
    }

    public ItemStack toItemStack() {
        return new ItemStack(material, amount, name, lore);
    }
}
