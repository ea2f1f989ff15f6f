// Stand-in for the plug-in annotations' @Plugin: the name and version a server loads the plug-in under.
package org.bukkit.plugin.java.annotation.plugin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Plugin {

    String name();

    String version();
}
