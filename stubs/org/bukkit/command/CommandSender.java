// Stand-in for Bukkit's CommandSender: the console has every permission, a player none.
package org.bukkit.command;

public class CommandSender {

    private final String name;
    private final boolean allPermissions;

    public CommandSender(String name, boolean allPermissions) {
        this.name = name;
        this.allPermissions = allPermissions;
    }

    public String getName() {
        return name;
    }

    /**
     * Ignores the name; Bukkit checks each permission.
     */
    public boolean hasPermission(String permission) {
        return allPermissions;
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }
}
