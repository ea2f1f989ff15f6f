/*
 * Runs one case opening tick by tick as a Bukkit task. An optional frost spiral plays first. After
 * that, each run draws a four-colour dust ring around the chest, adds one hologram per case item
 * as the ring turns, and moves all the holograms around a vertical circle whose plane depends on
 * the case's rotation direction. Once every item is on the ring a countdown starts and the spin
 * slows; when it ends and the prize's hologram reaches the top point, the prize is announced and
 * handed out, the case is freed and the task cancels itself. The prize is drawn in the
 * constructor, so the spin only decides when it is shown.
 */
package cy.souvlaki.cases.dcase;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import cy.souvlaki.cases.DonateCasePlugin;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import static cy.souvlaki.cases.settings.CaseLocale.*;

public class CaseAnimationRunnable extends BukkitRunnable {

    private DonateCase donateCase;
    private Player player;

    /**
     * Frost spiral parameter in radians, raised by π/16 per run, so the spiral reaches 4π after
     * about 64 runs.
     */
    private double t;
    private Location chest;
    private Location heartsLocation;
    private Location soundLocation;
    private Location frostLordLocation;
    private boolean frostLordAvailable;
    private List<Hologram> hologramList;
    /**
     * Counts rotation ticks only; frost runs and runs that add a hologram do not advance it.
     */
    private int time;
    /**
     * -1 means the countdown has not started; it is set once all holograms exist.
     */
    private int endTime;
    /**
     * Ring rotation in degrees, converted to radians wherever it is used.
     */
    private double offset;
    private int particlesOffset;
    private int tick;
    private boolean cancelRotation;
    private Hologram winHologram;
    private Location winLocation;

    private List<CaseItem> parsedItems;
    private CaseItem prize;

    /**
     * Marks the case as opening right away and fixes every location from the chest block: the ring
     * centre on the block, hearts at radius + 0.25 above it, the win point at radius + 1 above it,
     * and the frost spiral one block below.
     */
    public CaseAnimationRunnable(DonateCase donateCase, Player player) {
        donateCase.setOpening(true);
        this.donateCase = donateCase;
        this.player = player;

        t = 0;
        chest = donateCase.getChestLocation().clone().add(0.5, 0, 0.5);
        heartsLocation = chest.clone().add(0, donateCase.getAnimation().getRadius() + 0.25, 0);
        soundLocation = chest.clone().add(0.5, 0, 0.5);
        frostLordLocation = chest.clone().add(0, -1, 0);
        frostLordAvailable = true;
        hologramList = new ArrayList<>();
        time = 0;
        endTime = -1;
        offset = 0;
        particlesOffset = 0;
        tick = 0;
        cancelRotation = false;
        winLocation = chest.clone().add(0, donateCase.getAnimation().getRadius() + 1, 0);
        parsedItems = donateCase.getCaseItems();
        parsedItems = donateCase.getAnimation().getItemsOnRound() <= parsedItems.size() ? parsedItems :
                parsedItems.stream().limit(donateCase.getAnimation().getItemsOnRound()).collect(Collectors.toList());
        // Picked before any animation runs; after this the spin only has to bring this item's
        // hologram to winLocation.
        prize = donateCase.getCaseItemRandomizator().getRandomValue();
    }

    @Override
    public void run() {
        // While the frost effect is on and unfinished, these runs replace the ring animation
        // entirely.
        if (donateCase.getAnimation().isFrostLord() && frostLordAvailable) {
            t += Math.PI / 16;
            for (double phi = 0; phi <= 2 * Math.PI; phi += Math.PI / 2) {
                double x, y, z;
                // The radius 0.2 * (4π - t) shrinks to zero while the height 0.2 * t rises, so at
                // t = 4π the arms meet about 2.5 blocks above the spiral base.
                x = 0.2 * (4 * Math.PI - t) * Math.cos(t + phi);
                y = 0.2 * t;
                z = 0.2 * (4 * Math.PI - t) * Math.sin(t + phi);
                // The same Location is shifted and then shifted back around each effect instead of
                // being cloned.
                frostLordLocation.add(x, y, z);
                frostLordLocation.getWorld().spigot().playEffect(frostLordLocation, Effect.SNOW_SHOVEL, 0, 0, 0, 0, 0, 1, 0, 50);
                frostLordLocation.subtract(x, y, z);
                // Checked inside the loop, so the final run plays one larger burst at the tip and
                // returns before drawing the other arms.
                if (t >= 4 * Math.PI) {
                    frostLordLocation.add(x, y, z);
                    frostLordLocation.getWorld().spigot().playEffect(frostLordLocation, Effect.SNOW_SHOVEL, 0, 0, 0, 0, 0, 1, 25, 50);
                    frostLordAvailable = false;
                    return;
                }
            }
        } else {
            // The counter is reset to 0 and then raised at the end of the run, so the pulse
            // repeats every fifth counted run. Runs that add a hologram return before tick++ and
            // are not counted.
            if (tick == 5) {
                heartsLocation.getWorld().playEffect(heartsLocation, Effect.HEART, 10);
                if (!cancelRotation) {
                    soundLocation.getWorld().playSound(soundLocation, donateCase.getAnimation().getRotateSound(), 1, 1);
                }
                tick = 0;
            }
            if (endTime == -2) {
                endTime++;
            }

            int i = 0;
            // Four dust points 90 degrees apart, turned by particlesOffset degrees, with i cycling
            // red, yellow, green and aqua.
            double startA2 = Math.toRadians(particlesOffset % 360);
            for (double a2 = 0; a2 < Math.PI * 2; a2 += Math.PI / 2) {
                if (i >= 4) {
                    i = 0;
                }
                double angle2 = a2 + startA2;
                double x2, y2;
                x2 = Math.cos(angle2);
                y2 = Math.sin(angle2);

                Color color = Color.RED;
                if (i == 1) {
                    color = Color.YELLOW;
                }
                if (i == 2) {
                    color = Color.fromRGB(0, 252, 0);
                }
                if (i == 3) {
                    color = Color.AQUA;
                }
                i++;

                // Coloured dust takes its colour as offsets in the range -1..1
                float r = (float) ((color.getRed() * 2 / 255.0) - 1);
                // Red (255, 0, 0) gives r = 1, g = -1, b = -1; each channel maps linearly, 0 to -1
                // and 255 to 1.
                float g = (float) ((color.getGreen() * 2 / 255.0) - 1);
                float b = (float) ((color.getBlue() * 2 / 255.0) - 1);

                Location particle = chest.clone();

                // Direction X draws the ring in the vertical plane along Z, and any other
                // direction uses the plane along X. Dust sits 0.5 above the chest and holograms 1
                // above it.
                if (donateCase.getRotationDirection() == RotationDirection.X) {
                    particle.add(0, (y2 * donateCase.getAnimation().getRadius()) + 0.5, x2 * donateCase.getAnimation().getRadius());
                } else {
                    particle.add(x2 * donateCase.getAnimation().getRadius(), (y2 * donateCase.getAnimation().getRadius()) + 0.5, 0);
                }
                particle.getWorld().spigot().playEffect(particle, Effect.COLOURED_DUST, 0, 1, r, g, b, 1, 0, 20);
                particle.getWorld().spigot().playEffect(particle, Effect.COLOURED_DUST, 0, 1, r, g, b, 1, 0, 20);
            }
            // particlesOffset is an int, so the compound assignment casts the sum back: from 10
            // with a speed of 2.7 it becomes 12, and a speed below 1 leaves it unchanged.
            particlesOffset += donateCase.getAnimation().getParticleSpeed();

            if (!cancelRotation) {
                // Slot k of n opens once the ring has turned k * 360 / n degrees; with 8 items,
                // slot 2 opens at 90 degrees. Only one hologram is added per run, and the run
                // returns there, so the ring does not move on that tick.
                if (hologramList.size() < parsedItems.size() && Math.toRadians(offset) >= (2 * Math.PI) / parsedItems.size() * hologramList.size()) {
                    Hologram hologram = HologramsAPI.createHologram(DonateCasePlugin.getInstance(), chest.clone().add(0, 0.5, 0));
                    hologram.appendTextLine(parsedItems.get(hologramList.size()).getName());
                    hologram.appendItemLine(parsedItems.get(hologramList.size()).getItem());
                    // CaseItem does not override equals, so this finds the prize by reference
                    // among the case's items.
                    if (parsedItems.get(hologramList.size()).equals(prize)) {
                        winHologram = hologram;
                    }
                    hologramList.add(hologram);
                    return;
                } else {

                    int j = 0;
                    double startA = Math.toRadians(offset % 360);
                    // Hologram j goes to j * 360 / n degrees plus the offset. The break skips
                    // slots that have no hologram yet and also stops a floating-point extra pass
                    // past the last slot.
                    for (double a = 0; a < Math.PI * 2; a += (Math.PI * 2) / parsedItems.size()) {
                        if (j >= hologramList.size()) {
                            break;
                        }
                        double angle = a + startA;
                        double x, y;
                        x = Math.cos(angle);
                        y = Math.sin(angle);
                        Hologram teleportHologram = hologramList.get(j++);
                        Location teleport = chest.clone();
                        if (donateCase.getRotationDirection() == RotationDirection.X) {
                            teleport.add(0, (y * donateCase.getAnimation().getRadius()) + 1, x * donateCase.getAnimation().getRadius());
                        } else {
                            teleport.add(x * donateCase.getAnimation().getRadius(), (y * donateCase.getAnimation().getRadius()) + 1, 0);
                        }
                        teleportHologram.teleport(teleport);
                    }

                    // Stays 1 until every hologram exists; after that a long countdown can push it
                    // above 1, for example 400 ticks left gives 2.2.
                    double speedMultiplier = 1;

                    // The countdown starts only when every item has a hologram, and the -1 check
                    // makes sure endTime is set just once.
                    if (hologramList.size() == parsedItems.size()) {
                        if (endTime == -1) {
                            endTime = time + donateCase.getAnimation().getRotateTime() * 20;
                        }
                        if (time >= endTime) {
                            // After the countdown the ring keeps turning until the prize's
                            // hologram is within 0.05 blocks of the top point. Each miss moves
                            // endTime to the next tick, which holds the multiplier at its slowest,
                            // 0.205.
                            if (winHologram.getLocation().distance(winLocation) <= 0.05) {
                                cancelRotation = true;
                                winHologram.teleport(winLocation);
                                soundLocation.getWorld().playSound(soundLocation, donateCase.getAnimation().getEndSound(), 1, 1);

                                // Recorded and announced before the reward step, so the title and
                                // broadcast appear even when a group case gives nothing.
                                donateCase.getLastWins().add(new LastWin(player.getName(), prize));
                                DonateCasePlugin.getInstance().getMsgConfig().get(WIN_TITLE, prize.getName()).sendTitle(player);
                                DonateCasePlugin.getInstance().getMsgConfig().get(WIN_BROADCAST, player.getName(),
                                        prize.getName(), donateCase.getDisplayName()).broadcastSession().broadcastChat();

                                if (donateCase.isGroupCase()) {
                                    String group = DonateCasePlugin.getInstance().getPermission().getPrimaryGroup(player);
                                    LinkedList<String> groups = DonateCasePlugin.getInstance().getSettings().getGroups();
                                    // Ranks follow the order of the configured group list. With
                                    // groups [a, b, c], a player in a gets a prize for b, but a
                                    // player in c does not. A primary group missing from the list,
                                    // or a prize group at or before the player's own, gives
                                    // nothing.
                                    if (groups.contains(group) && groups.indexOf(group) < groups.indexOf(prize.getGroup())) {
                                        // Commands run as the console sender, so they do not
                                        // depend on the player's own permissions.
                                        prize.give(player.getName(), DonateCasePlugin.getInstance().getServer().getConsoleSender());
                                    }
                                } else {
                                    prize.give(player.getName(), DonateCasePlugin.getInstance().getServer().getConsoleSender());
                                }
                                // The case is freed at once, while the holograms stay visible for
                                // 3 * 20 ticks (three seconds) until the delayed task deletes
                                // them.
                                donateCase.setOpening(false);
                                Bukkit.getScheduler().scheduleSyncDelayedTask(DonateCasePlugin.getInstance(), () -> {
                                    hologramList.forEach(Hologram::delete);
                                    hologramList.clear();
                                }, 3 * 20);
                                cancel();
                                return;
                            } else {
                                endTime = time + 1;
                            }
                        }
                        // Slow the rotation down as the end time approaches
                        int ticksLeft = endTime - time;
                        // Example: with ticksLeft = 100 the multiplier is 0.2 + 0.5 = 0.7. At
                        // ticksLeft = 1 it is 0.205.
                        speedMultiplier = 0.2 + (ticksLeft / 20.0) / 10;
                    }
                    // offset is a double, so a step below 1 degree still moves the ring.
                    offset += donateCase.getAnimation().getItemSpeed() * speedMultiplier;
                    time++;
                }
            }
            tick++;
        }
    }
}
