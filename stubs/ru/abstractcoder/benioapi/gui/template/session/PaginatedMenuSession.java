// Stand-in for BenioApi's paginated menu session: shows the first page of the menu's dynamic content.
package ru.abstractcoder.benioapi.gui.template.session;

public class PaginatedMenuSession<U> extends MenuSession<U> {

    public PaginatedMenuSession(U owner) {
        super(owner);
    }
}
