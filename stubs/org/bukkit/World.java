// Stand-in for a Bukkit world. Effects and sounds are drawn by the game client, which is not here.
package org.bukkit;

public class World {

    private final String name;
    private final Spigot spigot = new Spigot();

    public World(String name) {
        this.name = name;
    }

    public void playEffect(Location location, Effect effect, int data) {
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    public Spigot spigot() {
        return spigot;
    }

    public static class Spigot {

        public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
                               float offsetZ, float speed, int particleCount, int radius) {
        }
    }
}
