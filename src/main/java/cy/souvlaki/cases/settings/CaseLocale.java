/*
 * Defines the plugin's message keys with their default texts. Each set of texts is wrapped in
 * MsgProperties when the enum is initialised. The texts contain brace placeholders such as
 * {player}, {case} and {permission}.
 */
package cy.souvlaki.cases.settings;

import ru.abstractcoder.benioapi.config.msg.MsgKey;
import ru.abstractcoder.benioapi.config.msg.MsgProperties;

public enum CaseLocale implements MsgKey {

    /**
     * Entries with two strings pass both to MsgProperties.create, unlike the single-string
     * entries.
     */
    WIN_BROADCAST("Player {player} won {prize} from {case}", "second line"),
    WIN_TITLE("{prize}", "Your prize"),
    CASE_COMMAND_HELP("/dc give|set <player> <case> <amount>"),
    NO_PERMISSION("You don't have permission {permission} for this action"),
    GIVE_USAGE("/dc give <player> <case> <amount>"),
    NOT_INTEGER("The specified value ain't an integer"),
    KEYS_ADDED("Keys added"),
    SET_USAGE("/dc set <player> <case> <amount>"),
    KEYS_SET("Keys set!"),
    CASE_OPENING("This case is being opened by someone else"),
    NOT_ENOUGH_KEYS("Not enough keys"),
    ;
    private final MsgProperties properties;

    /**
     * Varargs let each constant supply one or more strings.
     */
    CaseLocale(String... values) {
        this.properties = MsgProperties.create(values);
    }

    @Override
    public MsgProperties getProperties() {
        return properties;
    }
}
