// Stand-in for BenioApi's single-page menu loader.
package ru.abstractcoder.benioapi.gui.template.loader;

import ru.abstractcoder.benioapi.gui.template.MenuTemplateBuilder;
import ru.abstractcoder.benioapi.gui.template.issuer.GuiUser;
import ru.abstractcoder.benioapi.gui.template.session.SingleMenuSession;

public interface SingleMenuLoader<U extends GuiUser, S extends SingleMenuSession<U>>
        extends MenuLoader<SingleMenuLoader<U, S>, MenuTemplateBuilder.SingleTemplateBuilder<U, S>, U, S> {
}
