// Stand-in for the plug-in annotations' @Author.
package org.bukkit.plugin.java.annotation.plugin.author;

public @interface Author {

    String value();
}
