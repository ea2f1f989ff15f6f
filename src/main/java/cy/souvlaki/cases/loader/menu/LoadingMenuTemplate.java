/*
 * Shared base for menu templates that Jackson builds from an inventory definition, a layout matrix
 * and a map of items. The constructor hands these to the inherited postConstruct, using the map's
 * get method as the lookup from a key to its ItemData.
 */
package cy.souvlaki.cases.loader.menu;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.List;
import java.util.Map;

import ru.abstractcoder.benioapi.gui.template.MenuTemplateBuilder;
import ru.abstractcoder.benioapi.gui.template.inventory.InventoryFactory;
import ru.abstractcoder.benioapi.gui.template.issuer.GuiUser;
import ru.abstractcoder.benioapi.gui.template.loader.AbstractMenuLoader;
import ru.abstractcoder.benioapi.gui.template.loader.MenuLoader;
import ru.abstractcoder.benioapi.gui.template.session.MenuSession;
import ru.abstractcoder.benioapi.item.ItemData;

public class LoadingMenuTemplate<SELF extends MenuLoader<SELF, B, U, S>, B extends MenuTemplateBuilder.AbstractTemplateBuilder<B, U, S, ?>, U extends GuiUser, S extends MenuSession<U>> extends AbstractMenuLoader<SELF, B, U, S> {

    @JsonCreator
    LoadingMenuTemplate(InventoryFactory<S> inventory, List<String> matrix, Map<String, ItemData> items) {
        // A key that is absent from the map resolves to null through items::get.
        postConstruct(inventory, matrix, items::get);
    }
}
