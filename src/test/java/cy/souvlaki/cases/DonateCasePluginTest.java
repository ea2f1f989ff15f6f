/*
 * Starts the plugin once inside an in-process server and checks its behaviour through the console
 * transcript captured in OUT and through rows of the keys table. Each test feeds console lines
 * through run (which calls Main.handle), then waits either for printed text with await or for a
 * stored amount with awaitKeys, because key writes do not show up at once. The plugin, server and
 * keys table are shared by all tests and cleared only once, so each test uses its own player
 * names; OUT alone is reset before every test. The last tests call pieces directly: the weighted
 * draw, the key cache, the BungeeCord message and JSON menu templates.
 */
package cy.souvlaki.cases;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import cy.souvlaki.cases.keys.PlayerKeysManager;
import cy.souvlaki.cases.loader.menu.PaginatedLoadingMenuTemplate;
import cy.souvlaki.cases.loader.menu.SingleLoadingMenuTemplate;
import cy.souvlaki.cases.utility.Randomizator4000;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.regex.Pattern;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Server;
import org.bukkit.craftbukkit.Main;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.abstractcoder.benioapi.gui.template.MenuTemplateBuilder;
import ru.abstractcoder.benioapi.gui.template.issuer.GuiUser;
import ru.abstractcoder.benioapi.gui.template.item.DynamicMenuIcon;
import ru.abstractcoder.benioapi.gui.template.item.FixedMenuIcon;
import ru.abstractcoder.benioapi.gui.template.item.MenuItemFactory;
import ru.abstractcoder.benioapi.gui.template.session.PaginatedMenuSession;
import ru.abstractcoder.benioapi.gui.template.session.SingleMenuSession;

import static org.junit.jupiter.api.Assertions.*;

class DonateCasePluginTest {

    /**
     * Every player and console message is printed to standard output, so this buffer holds the
     * whole transcript that the assertions read.
     */
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    private static DonateCasePlugin plugin;
    private static Server server;

    @BeforeAll
    static void start(@TempDir Path plugins) throws Exception {
        // Autoflush pushes each println into OUT at once; without it, polling in await could miss
        // text that is still buffered.
        System.setOut(new PrintStream(OUT, true));
        plugin = (DonateCasePlugin) Main.start(DonateCasePlugin.class, plugins.toFile());
        server = plugin.getServer();
        // Runs once for the whole class, so every count starts from zero; awaitKeys can then
        // expect 0 for any player that was never given keys.
        plugin.getQueryFactory().uncheckedQuery().execute("DELETE FROM `keys`");
    }

    @BeforeEach
    void clearOutput() {
        OUT.reset();
    }

    /**
     * Lines are handled in order on the calling thread, exactly as if typed one after another at
     * the console.
     */
    private static void run(String... lines) {
        for (String line : lines) {
            Main.handle(server, line);
        }
    }

    // Waits for the text, or with ticks, runs the server until it is printed.
    private static void await(String text, boolean ticks) {
        // Gives up after 3000 rounds: about 6 s of 2 ms pauses, or 3000 scheduler ticks when ticks
        // is true, which lets scheduled tasks advance without waiting in real time.
        for (int i = 0; i < 3000 && !OUT.toString().contains(text); i++) {
            if (ticks) {
                server.getScheduler().tick();
            } else {
                LockSupport.parkNanos(2_000_000);
            }
        }
        assertTrue(OUT.toString().contains(text), "no \"" + text + "\" in:\n" + OUT);
    }

    /**
     * Polls the stored amount up to 200 times at 25 ms (about 5 s). A missing row reads as 0, and
     * the record key joins player and case, e.g. "Ann-plain".
     */
    private static void awaitKeys(String player, String caseName, int expected) throws Exception {
        int stored = -1;
        for (int i = 0; i < 200 && stored != expected; i++) {
            Thread.sleep(25);
            stored = plugin.getQueryFactory().completableQuery().query("SELECT `amount` FROM `keys` WHERE `record`=?",
                    resultSet -> resultSet.next() ? resultSet.getInt(1) : 0, player + "-" + caseName).get();
        }
        assertEquals(expected, stored);
    }

    @Test
    void enablesFromTheShippedConfig() throws Exception {
        assertTrue(new File(plugin.getDataFolder(), "config.conf").isFile());
        // The plugin must take the very Permission provider that Main.start registered.
        assertSame(server.getServicesManager().getRegistration(Permission.class).getProvider(), plugin.getPermission());
        assertTrue(server.getMessenger().isOutgoingChannelRegistered(plugin, "BungeeCord"));
        awaitKeys("Nobody", "plain", 0);
        run("mixcase");
        // Exact equality also proves that nothing else was printed besides the echoed command and
        // the usage line.
        assertEquals("CONSOLE ran /mixcase\n[CONSOLE] /dc give|set <player> <case> <amount>\n", OUT.toString());
    }

    @Test
    void helpForAnUnknownSubcommand() {
        run("Amy: /dc open");
        assertEquals("[Amy] /dc give|set <player> <case> <amount>\n", OUT.toString());
    }

    @Test
    void giveAddsToTheStoredCount() throws Exception {
        run("case give Ann plain 2");
        await("[CONSOLE] Keys added", false);
        // Counts add up: 2, then 2 + 3 = 5, then two gives in one batch make 7, so neither of them
        // is lost.
        awaitKeys("Ann", "plain", 2);
        run("case give Ann plain 3");
        awaitKeys("Ann", "plain", 5);
        run("case give Ann plain 1", "case give Ann plain 1");
        awaitKeys("Ann", "plain", 7);
    }

    @Test
    void setOverwritesTheStoredCount() throws Exception {
        run("case set Cat plain 7");
        await("[CONSOLE] Keys set!", false);
        awaitKeys("Cat", "plain", 7);
        run("case set Cat plain 1");
        awaitKeys("Cat", "plain", 1);
    }

    @Test
    void giveAndSetRefuseWithoutPermissionArgumentsOrAnInteger() throws Exception {
        for (String sub : List.of("give", "set")) {
            OUT.reset();
            // Three refusals: Bob has no permissions at all, the console omits the amount, and the
            // console gives "x" as the amount.
            run("Bob: /case " + sub + " Bob plain 1", "case " + sub + " Bob plain", "case " + sub + " Bob plain x");
            assertEquals(String.join("\n", "[Bob] You don't have permission cases." + sub + " for this action",
                    "CONSOLE ran /case " + sub + " Bob plain", "[CONSOLE] /dc " + sub + " <player> <case> <amount>",
                    "CONSOLE ran /case " + sub + " Bob plain x", "[CONSOLE] The specified value ain't an integer", ""), OUT.toString());
        }
        // None of the refused commands may have stored a row.
        awaitKeys("Bob", "plain", 0);
    }

    @Test
    void chestClickOpensTheMenuWithTheKeys() throws Exception {
        run("case set Dan plain 2");
        awaitKeys("Dan", "plain", 2);
        // Only the click at 0 64 0 may open the menu; the count below proves that the click at 1
        // 64 0 opened nothing.
        run("Dan: click 1 64 0", "Dan: click 0 64 0");
        await("[Dan]   slot 13: Open the case | Keys: 2 | Click to spend one", false);
        assertEquals(1, OUT.toString().split("opens menu", -1).length - 1);
    }

    @Test
    void openSlotSpendsAKeyAndPlaysTheOpening() throws Exception {
        run("case set Eve plain 1");
        awaitKeys("Eve", "plain", 1);
        // Fay has no row, so her menu shows 0 keys.
        run("Eve: click 0 64 0", "Fay: click 0 64 0");
        await("[Eve]   slot 13: Open the case | Keys: 1", false);
        await("[Fay]   slot 13: Open the case | Keys: 0", false);
        run("Fay: slot 13", "Eve: slot 13", "Fay: slot 13");
        // Order matters: Fay is refused for lack of keys, Eve spends her key and her menu closes,
        // and then Fay is refused because Eve's opening is still running.
        assertTrue(OUT.toString().contains("[Fay] Not enough keys\n[Eve] closes menu\n[Fay] This case is being opened by someone else"));
        awaitKeys("Eve", "plain", 0);
        // Ticks are needed here because the win is printed only once the scheduler has run.
        await("[CONSOLE] Player Eve won ", true);
        assertTrue(OUT.toString().contains("[Eve] title: "));
        assertTrue(OUT.toString().contains("CONSOLE ran /give Eve "));
        OUT.reset();
        run("Eve: click 0 64 0");
        // Reopening the menu lists the latest winner in slot 18.
        await("[Eve]   slot 18: Eve | won ", false);
    }

    @Test
    void groupCaseGivesOnlyBelowThePrizeGroup() throws Exception {
        // Primary groups are set before the keys, so each case opening sees the group of that
        // player.
        run("group Gus player", "group Hal legend", "case set Gus group 1", "case set Hal group 1");
        awaitKeys("Gus", "group", 1);
        awaitKeys("Hal", "group", 1);
        for (String player : List.of("Gus", "Hal")) {
            Thread.sleep(5);
            run(player + ": click 4 64 0");
            await("[" + player + "] opens menu Group case", false);
            run(player + ": slot 13");
            await("[CONSOLE] Player " + player + " won ", true);
        }
        assertTrue(OUT.toString().contains("CONSOLE ran /lp user Gus parent set "));
        // Matches any console command line other than /case that names Hal, so Hal, already in the
        // legend group, received nothing.
        assertFalse(Pattern.compile("(?m)^CONSOLE ran /(?!case).*Hal").matcher(OUT.toString()).find());
        OUT.reset();
        run("Hal: click 4 64 0");
        // Hal won after Gus, so Hal is in slot 18 and Gus moves down to slot 19: the newest winner
        // comes first.
        await("[Hal]   slot 19: Gus", false);
        assertTrue(OUT.toString().contains("[Hal]   slot 18: Hal"));
    }

    @Test
    void drawIsWeightedByChance() {
        Randomizator4000<String> randomizator = new Randomizator4000<>();
        randomizator.addValue("rare", 1);
        randomizator.addValue("common", 3);
        int common = 0;
        for (int i = 0; i < 40000; i++) {
            common += randomizator.getRandomValue().equals("common") ? 1 : 0;
        }
        // The expected share is 3 / (1 + 3) = 0.75. Over 40000 draws the standard deviation is
        // about 0.002, so a tolerance of 0.02 almost never fails by chance.
        assertEquals(0.75, common / 40000.0, 0.02);
    }

    @Test
    void cachedCountServesUntilASet() throws Exception {
        PlayerKeysManager keys = plugin.getPlayerKeysManager();
        run("case set Ivy plain 4");
        awaitKeys("Ivy", "plain", 4);
        assertEquals(4, keys.getKeys("Ivy", "plain").get());
        // Changes the row without going through the manager; reading 4 again proves that the
        // cached count served the read.
        plugin.getQueryFactory().completableQuery().execute("UPDATE `keys` SET `amount`=? WHERE `record`=?", 9, "Ivy-plain").get();
        assertEquals(4, keys.getKeys("Ivy", "plain").get());
        // A set replaces both the cached count and the stored one.
        keys.setKeys("Ivy", "plain", 6);
        awaitKeys("Ivy", "plain", 6);
        assertEquals(6, keys.getKeys("Ivy", "plain").get());
    }

    @Test
    void broadcastBungeeSendsTheJoinedLines() throws Exception {
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // The super call still throws if the plugin never registered the outgoing channel; only
        // bytes sent on BungeeCord are kept.
        plugin.broadcastBungee(new Player("Jay") {
            @Override
            public void sendPluginMessage(JavaPlugin source, String channel, byte[] message) {
                super.sendPluginMessage(source, channel, message);
                sent.writeBytes(channel.equals("BungeeCord") ? message : new byte[0]);
            }
        }, List.of("one", "two"));
        // The message is read back as two writeUTF strings: the subchannel, then the lines joined
        // with %nl%.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(sent.toByteArray()));
        assertEquals("Broadcast", in.readUTF());
        assertEquals("one%nl%two", in.readUTF());
    }

    @Test
    void menusLoadFromJson() throws Exception {
        ObjectMapper mapper = plugin.getBenioApiInstance().objectMapperService().createAdaptedObjectMapper();
        MenuTemplateBuilder builders = plugin.getBenioApiInstance().getMenuApi().getTemplateBuilder();
        // The matrix row "a o o" puts 'a' in slot 0 and 'o' in slots 2 and 4; spaces stay empty.
        String json = "{'inventory': {'title': 'Test', 'rows': 1}, 'matrix': ['a o o'],"
                + " 'items': {'a': {'material': 'PAPER', 'name': 'A'}, 'o': {'material': 'PAPER', 'name': 'O'}}}";
        // Single quotes keep the JSON readable in Java source; they are turned into double quotes
        // before parsing.
        json = json.replace('\'', '"');
        PaginatedLoadingMenuTemplate<GuiUser, PaginatedMenuSession<GuiUser>> paginated = mapper.readValue(json, new TypeReference<>() { });
        // The dynamic item data is not available before load, so this call must throw
        // IllegalStateException.
        assertThrows(IllegalStateException.class, paginated::getDynamicItemData);
        paginated.setItem('a', (slot, data) -> MenuItemFactory.create(item -> item.perSessionIcon(session -> new FixedMenuIcon(slot,
                        data.copy().commonReplacements(s -> s + " for " + session.getOwner().getName()).toItemStack())).build()))
                .load(builders.defaultPaginatedTemplate())
                .dynamicContentSupplier(() -> List.of(MenuItemFactory.create(item -> item.iconSupplier(() ->
                        new DynamicMenuIcon(paginated.getDynamicItemData().copy().commonReplacements(s -> s + "1").toItemStack())).build())))
                .build().createSession(server.join("Kay"));
        SingleLoadingMenuTemplate<GuiUser, SingleMenuSession<GuiUser>> single = mapper.readValue(json, new TypeReference<>() { });
        single.load(builders.defaultSingleTemplate()).build().createSession(server.join("Lee"));
        // Kay's paginated menu fills only as many 'o' slots as there are dynamic items (one, in
        // slot 2). Lee's single menu shows the plain 'o' item in both of its slots.
        assertEquals(String.join("\n", "[Kay] opens menu Test", "[Kay]   slot 0: A for Kay", "[Kay]   slot 2: O1",
                "[Lee] opens menu Test", "[Lee]   slot 0: A", "[Lee]   slot 2: O", "[Lee]   slot 4: O", ""), OUT.toString());
    }
}
