// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public record Player(String name) implements CommandSender {
	public boolean isOp() { return name.startsWith("@"); }
	/**
	 * Ignores the permission name, so only operator status decides.
	 */
	public boolean hasPermission(String permission) { return isOp(); }
	public void sendMessage(String message) { System.out.println(name + " < " + message); }
}
