// Stand-in for BenioApi's menu template: opens a session's inventory and runs the clicks on it.
package ru.abstractcoder.benioapi.gui.template;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

import ru.abstractcoder.benioapi.gui.template.issuer.GuiUser;
import ru.abstractcoder.benioapi.gui.template.item.DynamicMenuIcon;
import ru.abstractcoder.benioapi.gui.template.item.FixedMenuIcon;
import ru.abstractcoder.benioapi.gui.template.item.MenuItem;
import ru.abstractcoder.benioapi.gui.template.session.MenuSession;

public class MenuTemplate<U extends GuiUser, S extends MenuSession<U>> {

    private final MenuTemplateBuilder.AbstractTemplateBuilder<?, U, S, ?> content;
    private final Function<U, S> sessionFactory;
    // The click of each slot, by the inventory of each session.
    private final Map<Inventory, Map<Integer, Runnable>> clicks = new ConcurrentHashMap<>();

    MenuTemplate(MenuTemplateBuilder.AbstractTemplateBuilder<?, U, S, ?> content, Function<U, S> sessionFactory) {
        this.content = content;
        this.sessionFactory = sessionFactory;
        Bukkit.getServer().getPluginManager().registerEvent(InventoryClickEvent.class, event -> {
            Runnable click = clicks.getOrDefault(event.getInventory(), Map.of()).get(event.getSlot());
            if (click != null && event.getWhoClicked().getOpenInventory() == event.getInventory()) {
                click.run();
            }
        });
    }

    // Opens the menu for the player: the static items, then the first page of dynamic content.
    @SuppressWarnings("unchecked")
    public S createSession(Player player) {
        S session = sessionFactory.apply((U) new GuiUser(player));
        Inventory inventory = content.inventoryFactory.create(session);
        Map<Integer, Runnable> slotClicks = new HashMap<>();
        for (MenuItem<U, S, FixedMenuIcon> item : content.items) {
            FixedMenuIcon icon = item.getIcon(session);
            inventory.setItem(icon.getSlot(), icon.getItemStack());
            slotClicks.put(icon.getSlot(), () -> item.click(session.getOwner()));
        }
        List<MenuItem<U, S, DynamicMenuIcon>> page = content.dynamicContent.get();
        for (int i = 0; i < content.dynamicSlots.length; i++) {
            MenuItem<U, S, DynamicMenuIcon> item = i < page.size() ? page.get(i) : null;
            inventory.setItem(content.dynamicSlots[i], item == null ? null : item.getIcon(session).getItemStack());
            slotClicks.put(content.dynamicSlots[i], item == null ? null : () -> item.click(session.getOwner()));
        }
        clicks.put(inventory, slotClicks);
        player.openInventory(inventory);
        return session;
    }
}
