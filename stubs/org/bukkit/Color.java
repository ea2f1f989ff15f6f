// Stand-in for Bukkit's Color: an RGB colour.
package org.bukkit;

public final class Color {

    public static final Color RED = fromRGB(255, 0, 0);
    public static final Color YELLOW = fromRGB(255, 255, 0);
    public static final Color AQUA = fromRGB(0, 255, 255);

    private final int red;
    private final int green;
    private final int blue;

    private Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * This stub has no range check; Bukkit throws for a component outside 0 to 255.
     */
    public static Color fromRGB(int red, int green, int blue) {
        return new Color(red, green, blue);
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }
}
