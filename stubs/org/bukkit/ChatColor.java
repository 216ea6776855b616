// Bukkit stand-in.
package org.bukkit;

/**
 * Only two of Bukkit's colors.
 */
public enum ChatColor {
	RED, GREEN;
	public String toString() { return this == RED ? "\u00A7c" : "\u00A7a"; }
}
