/*
 * Holds the tuning values for the opening animation; Jackson fills them through the annotated
 * constructor and no setters exist afterwards.
 */
package cy.souvlaki.cases.dcase;

import com.fasterxml.jackson.annotation.JsonCreator;

import org.bukkit.Sound;

public class CaseAnimation {

    private Sound rotateSound;
    private Sound endSound;
    private double radius;
    private boolean frostLord;
    /**
     * Seconds of spinning once every item is on the ring; the runnable multiplies this by 20 to
     * get ticks.
     */
    private int rotateTime;
    /**
     * Degrees added to the ring offset per tick, before the slow-down multiplier is applied.
     */
    private double itemSpeed;
    /**
     * Degrees the coloured dust ring turns per tick; the runnable adds it into an int.
     */
    private double particleSpeed;
    private int itemsOnRound;

    @JsonCreator
    public CaseAnimation(Sound rotateSound, Sound endSound, double radius, boolean frostLord, int rotateTime,
                         double itemSpeed, double particleSpeed, int itemsOnRound) {
        this.rotateSound = rotateSound;
        this.endSound = endSound;
        this.radius = radius;
        this.frostLord = frostLord;
        this.rotateTime = rotateTime;
        this.itemSpeed = itemSpeed;
        this.particleSpeed = particleSpeed;
        this.itemsOnRound = itemsOnRound;
    }

    public Sound getRotateSound() {
        return rotateSound;
    }

    public Sound getEndSound() {
        return endSound;
    }

    public double getRadius() {
        return radius;
    }

    public boolean isFrostLord() {
        return frostLord;
    }

    public int getRotateTime() {
        return rotateTime;
    }

    public double getItemSpeed() {
        return itemSpeed;
    }

    public double getParticleSpeed() {
        return particleSpeed;
    }

    public int getItemsOnRound() {
        return itemsOnRound;
    }
}
