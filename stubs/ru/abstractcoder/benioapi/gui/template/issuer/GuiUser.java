// Stand-in for BenioApi's menu user: the player a menu is open for.
package ru.abstractcoder.benioapi.gui.template.issuer;

import org.bukkit.entity.Player;

public class GuiUser {

    private final Player player;

    public GuiUser(Player player) {
        this.player = player;
    }

    public String getName() {
        return player.getName();
    }

    public Player getPlayer() {
        return player;
    }
}
