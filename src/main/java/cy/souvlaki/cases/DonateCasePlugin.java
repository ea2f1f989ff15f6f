/*
 * Sets up the case plugin when it is enabled. It reads the settings section and the message
 * config, builds the database query factory from the settings, looks up the Vault permission
 * provider, creates the key manager, registers the case command and opens the outgoing BungeeCord
 * channel. Other classes reach these objects through the static getInstance accessor and the
 * getters, so they work only after onPluginEnable has finished.
 */
package cy.souvlaki.cases;

import com.fasterxml.jackson.databind.ObjectMapper;

import cy.souvlaki.cases.commands.CaseCommand;
import cy.souvlaki.cases.keys.PlayerKeysManager;
import cy.souvlaki.cases.settings.CaseLocale;
import cy.souvlaki.cases.settings.CaseSettings;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.annotation.dependency.Dependency;
import org.bukkit.plugin.java.annotation.dependency.DependsOn;
import org.bukkit.plugin.java.annotation.plugin.Plugin;
import org.bukkit.plugin.java.annotation.plugin.author.Author;

import ru.abstractcoder.benioapi.BenioPlugin;
import ru.abstractcoder.benioapi.config.HoconConfig;
import ru.abstractcoder.benioapi.config.msg.MsgConfig;
import ru.abstractcoder.benioapi.database.util.QueryFactory;

@Plugin(name = "RwCase1", version = "1.0.0")
@Author("ExampleAuthor")
@DependsOn({@Dependency("BenioApi"), @Dependency("Vault"), @Dependency("HolographicDisplays")})
public class DonateCasePlugin extends BenioPlugin {

    // Set at the start of onPluginEnable and null until then, so static callers must run after
    // enable.
    private static DonateCasePlugin instance;

    private CaseSettings settings;
    private MsgConfig<CaseLocale> msgConfig;
    private QueryFactory queryFactory;
    private Permission permission;
    private PlayerKeysManager playerKeysManager;

    @Override
    protected void onPluginEnable() throws Throwable {
        instance = this;
        ObjectMapper objectMapper = benioApiInstance.objectMapperService().createAdaptedObjectMapper();
        HoconConfig config = benioApiInstance.configBuilder().baseConfig().buildHocon();
        // The HOCON "settings" object is rendered to JSON text and then bound by the adapted
        // Jackson mapper, so CaseSettings is filled by Jackson's binding rules.
        settings = objectMapper.readValue(config.getHandle().getObject("settings").render(HoconConfig.JSON_WRITE_DEFAULT), CaseSettings.class);
        msgConfig = benioApiInstance.configBuilder().msgConfig(CaseLocale.class).build();
        // Needs the parsed settings from the line above, and the key manager below needs this
        // factory, so the order of these steps matters.
        queryFactory = benioApiInstance.createQueryFactory(settings.getDatabase());
        // Takes the provider from the services manager's registration for Vault's Permission, so a
        // permission plugin must already have registered one.
        permission = getServer().getServicesManager().getRegistration(Permission.class).getProvider();
        playerKeysManager = new PlayerKeysManager(queryFactory);
        new CaseCommand().register(this);
        // Bukkit rejects sendPluginMessage on a channel that was not registered for outgoing use,
        // so broadcastBungee depends on this line.
        getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
    }

    // Sends a BungeeCord "Broadcast" message through the given player's connection. The
    // sub-channel name and the lines are each written as modified UTF-8, with the lines joined by
    // "%nl%". Lines ["a", "b"] go out as "a%nl%b", and an empty list sends an empty string.
    public void broadcastBungee(Player player, List<String> lines) {
        try {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(b);
            out.writeUTF("Broadcast");
            out.writeUTF(String.join("%nl%", lines));
            player.sendPluginMessage(instance, "BungeeCord", b.toByteArray());
            b.close();
            out.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public CaseSettings getSettings() {
        return settings;
    }

    public MsgConfig<CaseLocale> getMsgConfig() {
        return msgConfig;
    }

    public QueryFactory getQueryFactory() {
        return queryFactory;
    }

    public Permission getPermission() {
        return permission;
    }

    public PlayerKeysManager getPlayerKeysManager() {
        return playerKeysManager;
    }

    public static DonateCasePlugin getInstance() {
        return instance;
    }
}
