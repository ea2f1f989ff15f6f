// Stand-in for the plug-in annotations' @Dependency: a plug-in that must load first.
package org.bukkit.plugin.java.annotation.dependency;

public @interface Dependency {

    String value();
}
