/*
 * A Bukkit plugin that stops non-operator players from chatting while the config flag
 * chat.disabled is true. The flag is seeded as false on first enable, read on every chat event,
 * and flipped by the enablechat and disablechat commands, which save the config so the setting
 * survives restarts.
 */
package me.cyberel.ChatDisabler;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatDisabler extends JavaPlugin implements Listener {
	
	@Override 
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
        // The default is written only when the whole chat section is absent, so a saved value is
        // never overwritten.
        if(getConfig().get("chat") == null) {
        	getConfig().addDefault("chat.disabled", false);
        	getConfig().options().copyDefaults(true);
        	this.saveConfig();
        }
        
    }
    
    @Override
    public void onDisable() {

    }
    
    
    /**
     * HIGHEST runs after lower-priority listeners, so their handling cannot undo this
     * cancellation.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerChat(AsyncPlayerChatEvent event) {
    	final Player player = event.getPlayer();
    	// Operators are always exempt, and getBoolean yields false for a missing key, so chat
    	// stays open by default.
    	if (this.getConfig().getBoolean("chat.disabled") == true && player.isOp() == false) {
    		player.sendMessage(ChatColor.RED + "Chatting is currently disabled.");
    		event.setCancelled(true);
    	}
    }
   
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
       // The label the sender typed is compared, so only these exact names match, in any letter
       // case.
       if(sender instanceof Player player) {
    	   if(commandLabel.equalsIgnoreCase("enablechat")) {
    		   if(player.hasPermission("ChatDisabler.enable")) {
    			   try {
    				   this.getConfig().set("chat.disabled", false);
    				   this.saveConfig();
    				   player.sendMessage(ChatColor.GREEN + "Chatting has been enabled.");
    			   }
    			   catch (Exception e) {
    				   player.sendMessage(ChatColor.RED + "Chat enabling failed.");
    			   }
    		   } else { 
    			   player.sendMessage(ChatColor.RED + "You don't have the permission to do that."); 
    		   }
    	   }
    	   if(commandLabel.equalsIgnoreCase("disablechat")) {
    		   if(player.hasPermission("ChatDisabler.disable")) {
    			   try {
    				   this.getConfig().set("chat.disabled", true);
    				   this.saveConfig();
    				   player.sendMessage(ChatColor.GREEN + "Chatting has been disabled.");
    			   }
    			   catch (Exception e) {
    				   player.sendMessage(ChatColor.RED + "Chat disabling failed.");
    			   }
    			   } else { 
    				   player.sendMessage(ChatColor.RED + "You don't have the permission to do that."); 
    			   } 
    		   }
       } else { sender.sendMessage("You are not a player."); }		

       // Returning false makes Bukkit show the command's usage text after every call.
       return false; 
    }
    
}
