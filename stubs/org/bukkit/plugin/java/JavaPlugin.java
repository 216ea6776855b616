// Bukkit stand-in; the plugin is its own server as well.
package org.bukkit.plugin.java;

import java.io.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public abstract class JavaPlugin {
	private final File file = new File("plugins/" + getClass().getSimpleName(), "config.yml");
	private final YamlConfiguration config = file.exists() ? YamlConfiguration.loadConfiguration(file) : new YamlConfiguration();
	private Listener listener;

	public abstract void onEnable();
	public abstract void onDisable();
	public abstract boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args);
	public YamlConfiguration getConfig() { return config; }
	/**
	 * The server and plugin manager are the plugin itself here.
	 */
	public JavaPlugin getServer() { return this; }
	public JavaPlugin getPluginManager() { return this; }
	/**
	 * Keeps only the last listener and ignores the plugin argument.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { this.listener = listener; }

	public void saveConfig() {
		file.getParentFile().mkdirs();
		try { config.save(file); } catch (IOException e) { throw new UncheckedIOException(e); }
	}

	public static void main(String[] lines) throws Exception {
		Reader yml = new InputStreamReader(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(YamlConfiguration.loadConfiguration(yml).getString("main")).getConstructor().newInstance();
		plugin.onEnable();
		for (String line : lines) {
			int colon = line.startsWith("/") ? -2 : line.indexOf(": ");
			CommandSender sender = colon < 0 ? System.out::println : new Player(line.substring(0, colon));
			String text = line.substring(colon + 2);
			if (text.startsWith("/")) {
				// Commands always get empty arguments, and the whole text after the slash becomes
				// the label.
				plugin.onCommand(sender, new Command(), text.substring(1), new String[0]);
				continue;
			}
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent((Player) sender);
			for (var method : plugin.listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class)) method.invoke(plugin.listener, event);
			if (!event.isCancelled()) System.out.println("<" + event.getPlayer().name() + "> " + text);
		}
		plugin.onDisable();
	}
}
