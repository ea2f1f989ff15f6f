// Stand-in for Bukkit's Sound: the sounds the shipped config names.
package org.bukkit;

public enum Sound {
    BLOCK_NOTE_PLING, ENTITY_PLAYER_LEVELUP
}
