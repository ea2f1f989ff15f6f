/*
 * Stores one possible case reward: its display name, a group name, a chance value, the item shown
 * on the ring and the commands that hand it out.
 */
package cy.souvlaki.cases.dcase;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

import ru.abstractcoder.benioapi.item.ItemData;

public class CaseItem {

    private String name;
    private String group;
    private double chance;
    private ItemStack item;
    private List<String> commands;

    @JsonCreator
    public CaseItem(String name, String group, double chance, ItemData item, List<String> commands) {
        this.name = name;
        this.group = group;
        this.chance = chance;
        // The configured item data is turned into an ItemStack once, at load, and getItem returns
        // that same stack every time.
        this.item = item.toItemStack();
        this.commands = commands;
    }

    /**
     * Runs each command through the given sender in list order, replacing every "{player}" with
     * the name; "give {player} diamond 1" for player1 becomes "give player1 diamond 1".
     */
    public void give(String playerName, CommandSender sender) {
        for (String command : commands) {
            Bukkit.dispatchCommand(sender, command.replace("{player}", playerName));
        }
    }

    public String getName() {
        return name;
    }

    public String getGroup() {
        return group;
    }

    public double getChance() {
        return chance;
    }

    public ItemStack getItem() {
        return item;
    }

    public List<String> getCommands() {
        return commands;
    }
}
