/*
 * Represents one donation case tied to a chest block, built from deserialized settings. The
 * constructor puts every case item into a weighted random picker. It turns the supplied loading
 * template into a paginated menu with a key-spending open button and a newest-first list of past
 * wins. It also registers a listener that opens that menu when a player right-clicks the chest.
 * Pressing the button checks the opening flag and the player's key count, takes one key and starts
 * a per-tick animation task for that player.
 */
package cy.souvlaki.cases.dcase;

import com.fasterxml.jackson.annotation.JsonCreator;

import cy.souvlaki.cases.DonateCasePlugin;
import cy.souvlaki.cases.loader.menu.PaginatedLoadingMenuTemplate;
import cy.souvlaki.cases.settings.CaseLocale;
import cy.souvlaki.cases.utility.Randomizator4000;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import lombok.Data;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

import ru.abstractcoder.benioapi.gui.template.MenuTemplate;
import ru.abstractcoder.benioapi.gui.template.issuer.GuiUser;
import ru.abstractcoder.benioapi.gui.template.item.DynamicMenuIcon;
import ru.abstractcoder.benioapi.gui.template.item.FixedMenuIcon;
import ru.abstractcoder.benioapi.gui.template.item.MenuItem;
import ru.abstractcoder.benioapi.gui.template.item.MenuItemFactory;
import ru.abstractcoder.benioapi.gui.template.session.PaginatedMenuSession;
import ru.abstractcoder.benioapi.item.ItemData;
import ru.abstractcoder.benioapi.util.listener.QuickEvent;
import ru.abstractcoder.benioapi.util.listener.QuickListener;

@Data
public class DonateCase {

    /**
     * Passed with the player's name to every key lookup and key change, so it selects which key
     * balance this case uses.
     */
    private String id;
    private String displayName;

    private CaseAnimation animation;
    private RotationDirection rotationDirection;
    private List<CaseItem> caseItems;

    /**
     * Compared with equals against the clicked block's location, so it must be non-null once
     * players interact with blocks.
     */
    private Location chestLocation;
    private boolean groupCase;

    /**
     * Read by the open button at click time; while it is true, a click only sends the CASE_OPENING
     * message and keys are left alone.
     */
    private boolean opening;

    private Randomizator4000<CaseItem> caseItemRandomizator;
    /**
     * Nothing in this class caps or trims it; every entry becomes one dynamic menu icon.
     */
    private List<LastWin> lastWins;

    private MenuTemplate<GuiUser, PaginatedMenuSession<GuiUser>> menu;

    /**
     * caseItems and menu must be non-null, since both are dereferenced right away.
     */
    @JsonCreator
    public DonateCase(String id, String displayName,
                      CaseAnimation animation, RotationDirection rotationDirection,
                      List<CaseItem> caseItems, Location chestLocation,
                      boolean groupCase,
                      PaginatedLoadingMenuTemplate<GuiUser, PaginatedMenuSession<GuiUser>> menu) {
        this.id = id;
        this.displayName = displayName;
        this.animation = animation;
        this.rotationDirection = rotationDirection;
        this.caseItems = caseItems;
        this.chestLocation = chestLocation;
        this.groupCase = groupCase;

        this.opening = false;

        this.caseItemRandomizator = new Randomizator4000<>();
        // Each item's chance is its weight, e.g. chances 10 and 30 put both items into the picker
        // with those weights.
        this.caseItems.forEach(caseItem -> this.caseItemRandomizator.addValue(caseItem, caseItem.getChance()));

        this.lastWins = new LinkedList<>();
        // Slots marked 'k' receive the dynamic last-win icons, and 'x' is the open button.
        this.menu = menu.setDynamicItemChar('k')
                .setItem('x', (slot, data) ->
                        MenuItemFactory.create(builder -> builder.perSessionIcon(session -> {
                            // Replacements go into the result of copy(), with the key count of the
                            // session owner.
                            ItemData itemData = data.copy();
                            itemData.commonReplacements(s -> {
                                // This blocks on the key lookup for every icon render; on failure
                                // the placeholder is replaced by "0" instead of the key count.
                                try {
                                    return s.replace("{keys}",
                                            String.valueOf(DonateCasePlugin.getInstance().getPlayerKeysManager()
                                                    .getKeys(session.getOwner().getName(), id).get()));
                                } catch (InterruptedException | ExecutionException e) {
                                    e.printStackTrace();
                                }
                                return s.replace("{keys}", "0");
                            });
                            return new FixedMenuIcon(slot, itemData.toItemStack());
                        }).onClick(click -> {
                            if (opening) {
                                DonateCasePlugin.getInstance().getMsgConfig().get(CaseLocale.CASE_OPENING)
                                        .send(click.getIssuer());
                                return;
                            }
                            // Starts at 0 so that a failed lookup falls through to NOT_ENOUGH_KEYS
                            // instead of opening the case.
                            int keys = 0;
                            try {
                                keys = DonateCasePlugin.getInstance().getPlayerKeysManager()
                                        .getKeys(click.getIssuer().getName(), id).get();
                            } catch (InterruptedException | ExecutionException e) {
                                e.printStackTrace();
                            }
                            // A balance of 0 or below, e.g. 0 or -1, stops here without any key
                            // change.
                            if (keys <= 0) {
                                DonateCasePlugin.getInstance().getMsgConfig().get(CaseLocale.NOT_ENOUGH_KEYS)
                                        .send(click.getIssuer());
                                return;
                            }
                            // The key is taken before the animation starts, in one statement.
                            DonateCasePlugin.getInstance().getPlayerKeysManager()
                                    .addKeys(click.getIssuer().getName(), id, -1);
                            // The animation task is scheduled before the inventory closes; both
                            // use the clicking player.
                            open(click.getIssuer().getPlayer());
                            click.getIssuer().getPlayer().closeInventory();
                        }).build()))
                .load(DonateCasePlugin.getInstance().getBenioApiInstance().getMenuApi()
                        .getTemplateBuilder().defaultPaginatedTemplate())
                .dynamicContentSupplier(() -> {
                    List<MenuItem<GuiUser, PaginatedMenuSession<GuiUser>, DynamicMenuIcon>> items = new ArrayList<>();
                    // Newest first: wins stamped 1000 and 2000 list the 2000 one first.
                    lastWins.stream()
                            .sorted(Comparator.comparingLong(LastWin::getTime).reversed())
                            .forEach(entry -> items.add(MenuItemFactory.create(builder -> builder.iconSupplier(() -> {
                                // Here menu is the constructor parameter, which hides the field,
                                // so the icon data comes from the loading template passed in.
                                ItemData dynamicItemData = menu.getDynamicItemData();
                                return new DynamicMenuIcon(dynamicItemData.copy()
                                        .commonReplacements(s -> s.replace("{winner}", entry.getPlayer())
                                                .replace("{prize}", entry.getPrize().getName())).toItemStack());
                            }).build())));
                    return items;
                })
                .build();

        // Matches only main-hand right-clicks, so the off-hand event fired for the same click does
        // not open a second session.
        QuickListener.create().event(QuickEvent.builder(PlayerInteractEvent.class)
                .filter(event -> event.getAction() == Action.RIGHT_CLICK_BLOCK && event.getHand() == EquipmentSlot.HAND
                        && event.getClickedBlock() != null && chestLocation.equals(event.getClickedBlock().getLocation()))
                .handler(event -> {
                    // Cancelled so the block's own interaction does not go ahead alongside the
                    // case menu.
                    event.setCancelled(true);
                    // The key count is discarded. The session is created only after the lookup
                    // completes, and not at all if it completes exceptionally.
                    DonateCasePlugin.getInstance().getPlayerKeysManager().getKeys(event.getPlayer()
                            .getName(), id)
                            .thenAccept(__ -> this.menu.createSession(event.getPlayer()));
                })
                .build()).register(DonateCasePlugin.getInstance());
    }

    /**
     * Runs the animation with no delay and a period of one tick.
     */
    private void open(Player player) {
        new CaseAnimationRunnable(this, player)
                .runTaskTimer(DonateCasePlugin.getInstance(), 0L, 1L);
    }

}
