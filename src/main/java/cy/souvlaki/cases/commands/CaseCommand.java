/*
 * Defines the /case command and its aliases dc, mixdc and mixcase, and answers a bare or unknown
 * call with the help message. The give and set subcommands follow the same flow: check the
 * permission, require a player name, a case name and an integer, parse the number, then pass the
 * change to the player key manager and confirm to the sender.
 */
package cy.souvlaki.cases.commands;

import cy.souvlaki.cases.DonateCasePlugin;

import org.bukkit.command.CommandSender;

import ru.abstractcoder.benioapi.command.impl.ParentCommand;

import static cy.souvlaki.cases.settings.CaseLocale.*;

public class CaseCommand extends ParentCommand {

    /**
     * All setup runs in the constructor through the fluent executing strategy, so the subcommands
     * exist as soon as the object is built.
     */
    public CaseCommand() {
        super("case");
        executingStrategy()
                .aliases("dc", "mixdc", "mixcase")
                .noArgsHandling(session -> DonateCasePlugin.getInstance().getMsgConfig().get(CASE_COMMAND_HELP).send(session.getIssuer()))
                .unknownArgExecuting(session -> DonateCasePlugin.getInstance().getMsgConfig().get(CASE_COMMAND_HELP).send(session.getIssuer()))
                .withSubcommand(new GeneralSubcommand(this, "give") {
                    // Handles "give <player> <case> <amount>" and adds the amount to what the
                    // player already holds for that case.
                    @Override
                    protected void execute(CommandSender sender, String[] args, String label) {
                        // Checked before any argument is read, so a sender without cases.give only
                        // gets the permission message, with the node name filled in.
                        if (!sender.hasPermission("cases.give")) {
                            DonateCasePlugin.getInstance().getMsgConfig().get(NO_PERMISSION, "cases.give").send(sender);
                            return;
                        }

                        // Fewer than three arguments shows the usage text, and any arguments after
                        // the third are ignored.
                        if (args.length < 3) {
                            DonateCasePlugin.getInstance().getMsgConfig().get(GIVE_USAGE).send(sender);
                            return;
                        }

                        String targetName = args[0];
                        String caseName = args[1];
                        int add;

                        try {
                            // Accepts signed values such as "-3". Text that is not a whole number,
                            // or a number outside the int range, lands in the catch and gets the
                            // not-integer message.
                            add = Integer.parseInt(args[2]);
                        } catch (NumberFormatException ex) {
                            DonateCasePlugin.getInstance().getMsgConfig().get(NOT_INTEGER).send(sender);
                            return;
                        }

                        // Adds in one statement, so gives running at once each count.
                        DonateCasePlugin.getInstance().getPlayerKeysManager().addKeys(targetName, caseName, add);
                        // Sent as soon as the write is queued, without waiting for the stored value
                        // to change.
                        DonateCasePlugin.getInstance().getMsgConfig().get(KEYS_ADDED).send(sender);

                    }
                }).withSubcommand(new GeneralSubcommand(this, "set") {
                    // Handles "set <player> <case> <value>" with the same checks as give under the
                    // cases.set node, but it replaces the stored count instead of adding to it.
                    @Override
                    protected void execute(CommandSender sender, String[] args, String label) {
                        if (!sender.hasPermission("cases.set")) {
                            DonateCasePlugin.getInstance().getMsgConfig().get(NO_PERMISSION, "cases.set").send(sender);
                            return;
                        }

                        if (args.length < 3) {
                            DonateCasePlugin.getInstance().getMsgConfig().get(SET_USAGE).send(sender);
                            return;
                        }

                        String targetName = args[0];
                        String caseName = args[1];
                        int value;

                        try {
                            value = Integer.parseInt(args[2]);
                        } catch (NumberFormatException ex) {
                            DonateCasePlugin.getInstance().getMsgConfig().get(NOT_INTEGER).send(sender);
                            return;
                        }

                        // The player name is passed on exactly as typed, and nothing here checks
                        // that such a player exists or is online.
                        DonateCasePlugin.getInstance().getPlayerKeysManager().setKeys(targetName, caseName, value);
                        DonateCasePlugin.getInstance().getMsgConfig().get(KEYS_SET).send(sender);
                    }
                });
    }
}
