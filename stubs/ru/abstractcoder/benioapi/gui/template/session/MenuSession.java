// Stand-in for BenioApi's menu session: one opening of a menu for one user.
package ru.abstractcoder.benioapi.gui.template.session;

public class MenuSession<U> {

    private final U owner;

    public MenuSession(U owner) {
        this.owner = owner;
    }

    public U getOwner() {
        return owner;
    }
}
