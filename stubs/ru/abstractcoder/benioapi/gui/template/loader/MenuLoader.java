// Stand-in for BenioApi's menu loader: sets the items of matrix characters, then loads them into a builder.
package ru.abstractcoder.benioapi.gui.template.loader;

import java.util.function.BiFunction;

import ru.abstractcoder.benioapi.gui.template.MenuTemplateBuilder;
import ru.abstractcoder.benioapi.gui.template.issuer.GuiUser;
import ru.abstractcoder.benioapi.gui.template.item.FixedMenuIcon;
import ru.abstractcoder.benioapi.gui.template.item.MenuItem;
import ru.abstractcoder.benioapi.gui.template.session.MenuSession;
import ru.abstractcoder.benioapi.item.ItemData;

public interface MenuLoader<SELF extends MenuLoader<SELF, B, U, S>, B extends MenuTemplateBuilder.AbstractTemplateBuilder<B, U, S, ?>,
        U extends GuiUser, S extends MenuSession<U>> {

    SELF setItem(char c, BiFunction<Integer, ItemData, MenuItem<U, S, FixedMenuIcon>> handler);

    B load(B builder);
}
