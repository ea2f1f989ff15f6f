// Stand-in for BenioApi's menu API: hands out template builders.
package ru.abstractcoder.benioapi.gui;

import ru.abstractcoder.benioapi.gui.template.MenuTemplateBuilder;

public class MenuApi {

    public MenuTemplateBuilder getTemplateBuilder() {
        return new MenuTemplateBuilder();
    }
}
