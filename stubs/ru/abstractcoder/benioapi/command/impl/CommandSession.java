// Stand-in for BenioApi's command session: who ran a command, under which alias, with which arguments.
package ru.abstractcoder.benioapi.command.impl;

import org.bukkit.command.CommandSender;

public class CommandSession {

    private final CommandSender issuer;
    private final String label;
    private final String[] args;

    public CommandSession(CommandSender issuer, String label, String[] args) {
        this.issuer = issuer;
        this.label = label;
        this.args = args;
    }

    public CommandSender getIssuer() {
        return issuer;
    }

    public String getLabel() {
        return label;
    }

    public String[] getArgs() {
        return args;
    }
}
