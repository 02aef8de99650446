// Stand-in for Bukkit's chat colours.
package org.bukkit;

public enum ChatColor {
    AQUA, DARK_GREEN, GRAY;

    public String toString() {
	return "\u00a7" + "b27".charAt(ordinal());
    }
}
