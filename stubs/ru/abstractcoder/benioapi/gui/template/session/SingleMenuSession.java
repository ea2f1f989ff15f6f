// Stand-in for BenioApi's single-page menu session.
package ru.abstractcoder.benioapi.gui.template.session;

public class SingleMenuSession<U> extends MenuSession<U> {

    public SingleMenuSession(U owner) {
        super(owner);
    }
}
