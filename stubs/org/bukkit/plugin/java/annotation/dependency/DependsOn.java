// Stand-in for the plug-in annotations' @DependsOn: the hard dependencies of a plug-in.
package org.bukkit.plugin.java.annotation.dependency;

public @interface DependsOn {

    Dependency[] value();
}
