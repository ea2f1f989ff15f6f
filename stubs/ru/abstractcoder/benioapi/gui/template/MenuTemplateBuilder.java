// Stand-in for BenioApi's menu template builders: what a loaded menu is built from.
package ru.abstractcoder.benioapi.gui.template;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import ru.abstractcoder.benioapi.gui.template.inventory.InventoryFactory;
import ru.abstractcoder.benioapi.gui.template.issuer.GuiUser;
import ru.abstractcoder.benioapi.gui.template.item.DynamicMenuIcon;
import ru.abstractcoder.benioapi.gui.template.item.FixedMenuIcon;
import ru.abstractcoder.benioapi.gui.template.item.MenuItem;
import ru.abstractcoder.benioapi.gui.template.session.MenuSession;
import ru.abstractcoder.benioapi.gui.template.session.PaginatedMenuSession;
import ru.abstractcoder.benioapi.gui.template.session.SingleMenuSession;
import ru.abstractcoder.benioapi.gui.template.session.content.slot.CachedDynamicContentSlotSelector;

public class MenuTemplateBuilder {

    public <U extends GuiUser, S extends PaginatedMenuSession<U>> PaginatedTemplateBuilder<U, S> defaultPaginatedTemplate() {
        return new PaginatedTemplateBuilder<>();
    }

    public <U extends GuiUser, S extends SingleMenuSession<U>> SingleTemplateBuilder<U, S> defaultSingleTemplate() {
        return new SingleTemplateBuilder<>();
    }

    @SuppressWarnings("unchecked")
    public abstract static class AbstractTemplateBuilder<B extends AbstractTemplateBuilder<B, U, S, T>, U extends GuiUser,
            S extends MenuSession<U>, T extends MenuTemplate<U, S>> {

        InventoryFactory<S> inventoryFactory;
        final List<MenuItem<U, S, FixedMenuIcon>> items = new ArrayList<>();
        int[] dynamicSlots = new int[0];
        Supplier<List<MenuItem<U, S, DynamicMenuIcon>>> dynamicContent = List::of;

        public B inventory(InventoryFactory<S> inventoryFactory) {
            this.inventoryFactory = inventoryFactory;
            return (B) this;
        }

        public B item(MenuItem<U, S, FixedMenuIcon> item) {
            items.add(item);
            return (B) this;
        }

        public abstract T build();
    }

    public static class PaginatedTemplateBuilder<U extends GuiUser, S extends PaginatedMenuSession<U>>
            extends AbstractTemplateBuilder<PaginatedTemplateBuilder<U, S>, U, S, MenuTemplate<U, S>> {

        public PaginatedTemplateBuilder<U, S> dynamicContentSlots(CachedDynamicContentSlotSelector selector) {
            dynamicSlots = selector.getSlots();
            return this;
        }

        public PaginatedTemplateBuilder<U, S> dynamicContentSupplier(Supplier<List<MenuItem<U, S, DynamicMenuIcon>>> supplier) {
            dynamicContent = supplier;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public MenuTemplate<U, S> build() {
            return new MenuTemplate<>(this, user -> (S) new PaginatedMenuSession<>(user));
        }
    }

    public static class SingleTemplateBuilder<U extends GuiUser, S extends SingleMenuSession<U>>
            extends AbstractTemplateBuilder<SingleTemplateBuilder<U, S>, U, S, MenuTemplate<U, S>> {

        @Override
        @SuppressWarnings("unchecked")
        public MenuTemplate<U, S> build() {
            return new MenuTemplate<>(this, user -> (S) new SingleMenuSession<>(user));
        }
    }
}
