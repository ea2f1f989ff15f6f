// Stand-in for BenioApi's message config: each key's lines, from messages.conf where it sets them, else the key's defaults;
// a message is sent as chat or as a title.
package ru.abstractcoder.benioapi.config.msg;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.regex.MatchResult;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.abstractcoder.benioapi.gui.template.issuer.GuiUser;

public class MsgConfig<K extends Enum<K> & MsgKey> {

    private static final Pattern PLACEHOLDER = Pattern.compile("\\{[^{}]+}");

    private final Map<K, List<String>> texts;

    private MsgConfig(Map<K, List<String>> texts) {
        this.texts = texts;
    }

    public Msg get(K key, Object... args) {
        List<String> lines = new ArrayList<>(texts.get(key));
        List<String> placeholders = PLACEHOLDER.matcher(String.join("\n", lines)).results().map(MatchResult::group).distinct().toList();
        for (int i = 0; i < Math.min(placeholders.size(), args.length); i++) {
            String placeholder = placeholders.get(i);
            String value = String.valueOf(args[i]);
            lines.replaceAll(line -> line.replace(placeholder, value));
        }
        return new Msg(lines);
    }

    public static class Builder<K extends Enum<K> & MsgKey> {

        private final File file;
        private final Class<K> keyType;

        public Builder(File file, Class<K> keyType) {
            this.file = file;
            this.keyType = keyType;
        }

        public MsgConfig<K> build() {
            Config config = ConfigFactory.parseFile(file);
            Map<K, List<String>> texts = new EnumMap<>(keyType);
            for (K key : keyType.getEnumConstants()) {
                Object text = config.hasPath(key.name()) ? config.getValue(key.name()).unwrapped() : key.getProperties().getLines();
                texts.put(key, text instanceof List<?> lines ? lines.stream().map(String::valueOf).toList() : List.of(String.valueOf(text)));
            }
            return new MsgConfig<>(texts);
        }
    }

    public static class Msg {

        private final List<String> lines;

        private Msg(List<String> lines) {
            this.lines = lines;
        }

        public void send(CommandSender sender) {
            lines.forEach(sender::sendMessage);
        }

        public void send(GuiUser user) {
            send(user.getPlayer());
        }

        public void sendTitle(Player player) {
            player.sendTitle(lines.get(0), lines.size() > 1 ? lines.get(1) : "");
        }

        public Msg broadcastSession() {
            return this;
        }

        public void broadcastChat() {
            Bukkit.getServer().getOnlinePlayers().forEach(this::send);
            send(Bukkit.getServer().getConsoleSender());
        }
    }
}
