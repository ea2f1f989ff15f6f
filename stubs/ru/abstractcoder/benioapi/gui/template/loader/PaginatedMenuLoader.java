// Stand-in for BenioApi's paginated menu loader: a loader whose dynamic character marks the content slots.
package ru.abstractcoder.benioapi.gui.template.loader;

import ru.abstractcoder.benioapi.gui.template.MenuTemplateBuilder;
import ru.abstractcoder.benioapi.gui.template.issuer.GuiUser;
import ru.abstractcoder.benioapi.gui.template.session.PaginatedMenuSession;
import ru.abstractcoder.benioapi.item.ItemData;

public interface PaginatedMenuLoader<U extends GuiUser, S extends PaginatedMenuSession<U>>
        extends MenuLoader<PaginatedMenuLoader<U, S>, MenuTemplateBuilder.PaginatedTemplateBuilder<U, S>, U, S> {

    PaginatedMenuLoader<U, S> setDynamicItemChar(char c);

    ItemData getDynamicItemData();
}
