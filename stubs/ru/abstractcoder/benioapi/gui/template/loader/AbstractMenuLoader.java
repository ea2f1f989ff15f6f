// Stand-in for BenioApi's menu loader base: a matrix of characters, each with its slots and item data.
package ru.abstractcoder.benioapi.gui.template.loader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.stream.IntStream;

import ru.abstractcoder.benioapi.gui.template.MenuTemplateBuilder;
import ru.abstractcoder.benioapi.gui.template.inventory.InventoryFactory;
import ru.abstractcoder.benioapi.gui.template.issuer.GuiUser;
import ru.abstractcoder.benioapi.gui.template.item.FixedMenuIcon;
import ru.abstractcoder.benioapi.gui.template.item.MenuItem;
import ru.abstractcoder.benioapi.gui.template.item.MenuItemFactory;
import ru.abstractcoder.benioapi.gui.template.session.MenuSession;
import ru.abstractcoder.benioapi.item.ItemData;

public abstract class AbstractMenuLoader<SELF extends MenuLoader<SELF, B, U, S>, B extends MenuTemplateBuilder.AbstractTemplateBuilder<B, U, S, ?>,
        U extends GuiUser, S extends MenuSession<U>> implements MenuLoader<SELF, B, U, S> {

    private InventoryFactory<S> inventoryFactory;
    private final Map<Character, ShapedItemData> shapedItems = new LinkedHashMap<>();
    private final Map<Character, BiFunction<Integer, ItemData, MenuItem<U, S, FixedMenuIcon>>> handlers = new HashMap<>();

    protected void postConstruct(InventoryFactory<S> inventory, List<String> matrix, Function<String, ItemData> lookup) {
        this.inventoryFactory = inventory;
        Map<Character, List<Integer>> slots = new LinkedHashMap<>();
        for (int row = 0; row < matrix.size(); row++) {
            for (int column = 0; column < matrix.get(row).length(); column++) {
                slots.computeIfAbsent(matrix.get(row).charAt(column), c -> new ArrayList<>()).add(row * 9 + column);
            }
        }
        slots.forEach((c, list) -> shapedItems.put(c, new ShapedItemData(list.stream().mapToInt(Integer::intValue).toArray(),
                lookup.apply(String.valueOf(c)))));
    }

    @Override
    @SuppressWarnings("unchecked")
    public SELF setItem(char c, BiFunction<Integer, ItemData, MenuItem<U, S, FixedMenuIcon>> handler) {
        handlers.put(c, handler);
        return (SELF) this;
    }

    protected ShapedItemData getShapedItemData(char c) {
        return shapedItems.getOrDefault(c, new ShapedItemData(new int[0], null));
    }

    @Override
    public B load(B builder) {
        builder.inventory(inventoryFactory);
        shapedItems.forEach((c, shaped) -> {
            if (shaped.getItemData() == null) {
                return;
            }
            BiFunction<Integer, ItemData, MenuItem<U, S, FixedMenuIcon>> handler = handlers.getOrDefault(c, (slot, data) ->
                    MenuItemFactory.create(item -> item.perSessionIcon(session -> new FixedMenuIcon(slot, data.toItemStack())).build()));
            shaped.getSlots().forEach(slot -> builder.item(handler.apply(slot, shaped.getItemData())));
        });
        return builder;
    }

    public static class ShapedItemData {

        private final int[] slots;
        private final ItemData itemData;

        public ShapedItemData(int[] slots, ItemData itemData) {
            this.slots = slots;
            this.itemData = itemData;
        }

        public IntStream getSlots() {
            return IntStream.of(slots);
        }

        public ItemData getItemData() {
            return itemData;
        }
    }
}
