// Stand-in for BenioApi's menu item factory: builds an item through a fresh builder.
package ru.abstractcoder.benioapi.gui.template.item;

import java.util.function.Function;

public final class MenuItemFactory {

    public static <U, S, I extends MenuIcon> MenuItem<U, S, I> create(Function<MenuItem.Builder<U, S, I>, MenuItem<U, S, I>> factory) {
        return factory.apply(new MenuItem.Builder<>());
    }
}
