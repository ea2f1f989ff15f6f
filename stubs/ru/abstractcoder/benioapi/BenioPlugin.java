// Stand-in for BenioApi's plug-in base: makes the plug-in's BenioApi instance, then enables the plug-in.
package ru.abstractcoder.benioapi;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BenioPlugin extends JavaPlugin {

    protected BenioApiInstance benioApiInstance;

    @Override
    public void onEnable() {
        benioApiInstance = new BenioApiInstance(this);
        try {
            onPluginEnable();
        } catch (Throwable ex) {
            throw new IllegalStateException("Could not enable " + getClass().getSimpleName(), ex);
        }
    }

    protected abstract void onPluginEnable() throws Throwable;

    public BenioApiInstance getBenioApiInstance() {
        return benioApiInstance;
    }
}
