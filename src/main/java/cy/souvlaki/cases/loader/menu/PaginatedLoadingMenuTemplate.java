/*
 * Turns a menu layout into a paginated menu template by reserving the slots marked with one
 * character for page content. load looks up the slots and the item for that character, registers
 * those slots on the builder as dynamic content slots, keeps the item, and then runs the inherited
 * loading. The marker character must be set before load for it to take effect, and
 * getDynamicItemData works only after load.
 */
package cy.souvlaki.cases.loader.menu;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.google.common.base.Preconditions;

import java.util.List;
import java.util.Map;

import ru.abstractcoder.benioapi.gui.template.MenuTemplateBuilder;
import ru.abstractcoder.benioapi.gui.template.inventory.InventoryFactory;
import ru.abstractcoder.benioapi.gui.template.issuer.GuiUser;
import ru.abstractcoder.benioapi.gui.template.loader.AbstractMenuLoader;
import ru.abstractcoder.benioapi.gui.template.loader.PaginatedMenuLoader;
import ru.abstractcoder.benioapi.gui.template.session.PaginatedMenuSession;
import ru.abstractcoder.benioapi.gui.template.session.content.slot.CachedDynamicContentSlotSelector;
import ru.abstractcoder.benioapi.item.ItemData;

public class PaginatedLoadingMenuTemplate<U extends GuiUser, S extends PaginatedMenuSession<U>> extends LoadingMenuTemplate<PaginatedMenuLoader<U, S>, MenuTemplateBuilder.PaginatedTemplateBuilder<U, S>, U, S> implements PaginatedMenuLoader<U, S> {

    /**
     * Defaults to 'o'. setDynamicItemChar replaces it, and returns this so calls can be chained.
     */
    private char dynamicContentChar = 'o';
    private ItemData dynamicItemData;

    @JsonCreator
    public PaginatedLoadingMenuTemplate(InventoryFactory<S> inventory, List<String> matrix, Map<String, ItemData> items) {
        super(inventory, matrix, items);
    }

    @Override
    public PaginatedMenuLoader<U, S> setDynamicItemChar(char c) {
        dynamicContentChar = c;
        return this;
    }

    @Override
    public MenuTemplateBuilder.PaginatedTemplateBuilder<U, S> load(MenuTemplateBuilder.PaginatedTemplateBuilder<U, S> builder) {
        // The slot positions come from wherever this character appears in the matrix.
        AbstractMenuLoader.ShapedItemData shapedItemData = getShapedItemData(dynamicContentChar);
        builder.dynamicContentSlots(new CachedDynamicContentSlotSelector(shapedItemData.getSlots().toArray()));
        this.dynamicItemData = shapedItemData.getItemData();
        // The inherited loading runs only after the dynamic slots are registered on the builder.
        super.load(builder);
        return builder;
    }

    @Override
    public ItemData getDynamicItemData() {
        // Throws IllegalStateException until load has stored the item.
        Preconditions.checkState(dynamicItemData != null, "not loaded yet!");
        return dynamicItemData;
    }
}
