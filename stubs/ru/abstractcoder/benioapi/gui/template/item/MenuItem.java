// Stand-in for BenioApi's menu item: how it shows in a session and what a click on it does.
package ru.abstractcoder.benioapi.gui.template.item;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class MenuItem<U, S, I extends MenuIcon> {

    private final Function<S, I> icon;
    private final Consumer<Click<U>> onClick;

    private MenuItem(Function<S, I> icon, Consumer<Click<U>> onClick) {
        this.icon = icon;
        this.onClick = onClick;
    }

    public I getIcon(S session) {
        return icon.apply(session);
    }

    public void click(U issuer) {
        onClick.accept(new Click<>(issuer));
    }

    public static class Builder<U, S, I extends MenuIcon> {

        private Function<S, I> icon;
        private Consumer<Click<U>> onClick = click -> { };

        public Builder<U, S, I> perSessionIcon(Function<S, I> icon) {
            this.icon = icon;
            return this;
        }

        public Builder<U, S, I> iconSupplier(Supplier<I> icon) {
            this.icon = session -> icon.get();
            return this;
        }

        public Builder<U, S, I> onClick(Consumer<Click<U>> onClick) {
            this.onClick = onClick;
            return this;
        }

        public MenuItem<U, S, I> build() {
            return new MenuItem<>(icon, onClick);
        }
    }

    public static class Click<U> {

        private final U issuer;

        private Click(U issuer) {
            this.issuer = issuer;
        }

        public U getIssuer() {
            return issuer;
        }
    }
}
