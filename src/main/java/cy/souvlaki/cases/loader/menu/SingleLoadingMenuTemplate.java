/*
 * Single-page counterpart of the paginated template. It fixes the loader, builder and session
 * types for single menus and passes the Jackson-supplied inventory, matrix and items straight to
 * the shared base, adding no behaviour of its own.
 */
package cy.souvlaki.cases.loader.menu;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.List;
import java.util.Map;

import ru.abstractcoder.benioapi.gui.template.MenuTemplateBuilder;
import ru.abstractcoder.benioapi.gui.template.inventory.InventoryFactory;
import ru.abstractcoder.benioapi.gui.template.issuer.GuiUser;
import ru.abstractcoder.benioapi.gui.template.loader.SingleMenuLoader;
import ru.abstractcoder.benioapi.gui.template.session.SingleMenuSession;
import ru.abstractcoder.benioapi.item.ItemData;

public class SingleLoadingMenuTemplate<U extends GuiUser, S extends SingleMenuSession<U>> extends LoadingMenuTemplate<SingleMenuLoader<U, S>, MenuTemplateBuilder.SingleTemplateBuilder<U, S>, U, S> implements SingleMenuLoader<U, S> {

    /**
     * Public, unlike the package-private base constructor, so it can be called from outside this
     * package.
     */
    @JsonCreator
    public SingleLoadingMenuTemplate(InventoryFactory<S> inventory, List<String> matrix, Map<String, ItemData> items) {
        super(inventory, matrix, items);
    }

}
