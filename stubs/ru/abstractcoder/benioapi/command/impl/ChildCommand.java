// Stand-in for BenioApi's subcommand: a named child of a parent command.
package ru.abstractcoder.benioapi.command.impl;

public abstract class ChildCommand {

    private final String name;

    protected ChildCommand(ParentCommand parent, String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract void execute(CommandSession session);
}
