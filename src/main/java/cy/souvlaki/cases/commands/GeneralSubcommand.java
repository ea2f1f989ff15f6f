package cy.souvlaki.cases.commands;

import org.bukkit.command.CommandSender;

import ru.abstractcoder.benioapi.command.impl.ChildCommand;
import ru.abstractcoder.benioapi.command.impl.CommandSession;
import ru.abstractcoder.benioapi.command.impl.ParentCommand;

/**
 * A subcommand of a parent command that takes the sender, the arguments after its own name and
 * the alias typed.
 */
public abstract class GeneralSubcommand extends ChildCommand {

    public GeneralSubcommand(ParentCommand parent, String name) {
        super(parent, name);
    }

    @Override
    public void execute(CommandSession session) {
        execute(session.getIssuer(), session.getArgs(), session.getLabel());
    }

    /**
     * Subclasses implement this instead of execute(CommandSession), which only forwards here.
     */
    protected abstract void execute(CommandSender sender, String[] args, String label);
}
