/*
 * Hides plugin-list, version and help commands from players who lack msecretcmd.use: the listener
 * cancels matching commands and replies with a configured prefix and message. onEnable saves the
 * configuration with defaults copied in and registers the plugin as its own listener. The
 * mscreload command re-reads the configuration.
 */
package com.milevan.MagmaSecretCmd;

import java.io.File;
import java.util.Locale;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class SecretCmd extends JavaPlugin implements Listener {
	FileConfiguration config;
	File cfile;

	@EventHandler
	public void onPlayerCommand(PlayerCommandPreprocessEvent e) {
		// Permitted players pass through untouched, so the check below applies only to everyone
		// else.
		if (e.getPlayer().hasPermission("msecretcmd.use"))
			return;
		// Prefix match on the lower-cased message, so "/pl" also catches "/plugins" and any command
		// starting with those letters, such as "/plot" or "/PL".
		String msg = e.getMessage().toLowerCase(Locale.ROOT);
		// The "/plugins" and "/version" checks compare the raw message, so they are
		// case-sensitive. The lower-cased "/pl" and "/ver" checks match those commands in any
		// case.
		if (e.getMessage().startsWith("/?") 
				|| msg.startsWith("/pl") 
				|| e.getMessage().startsWith("/plugins") 
				|| e.getMessage().startsWith("/version") 
				|| msg.startsWith("/ver")
				|| msg.startsWith("/icanhasbukkit") 
				|| msg.startsWith("/help") 
				|| msg.startsWith("/ehelp") 
				|| msg.startsWith("/essentials:help") 
				|| msg.startsWith("/essentials:ehelp")) {
			// getConfig() is read on each blocked command, so a reload takes effect at once.
			e.getPlayer().sendMessage(ChatColor.WHITE + "[" + getConfig().getString("prefix") + ChatColor.WHITE + "] " + ChatColor.RED + getConfig().getString("message"));
			e.setCancelled(true);
		}
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("mscreload")) {
			if(sender.hasPermission("msecretcmd.reload")) {
	            reloadConfig();
	            config = getConfig();
				sender.sendMessage(ChatColor.GREEN + "Reloaded " + ChatColor.GOLD + "Magma" + ChatColor.RED + "SecretCommands");
	        }
			// Senders without reload permission get the same configured message that blocked
			// commands show.
			if(!sender.hasPermission("msecretcmd.reload"))
				 sender.sendMessage(ChatColor.RED + getConfig().getString("message"));
			return true;
		}
		// Returning true for every command keeps Bukkit from printing a usage message.
		return true;
	}
	
	public void onEnable() {
		config = this.getConfig();
		// With copyDefaults set, saveConfig writes the default keys into the data-folder file.
		config.options().copyDefaults(true);
		cfile = new File(getDataFolder(), "config.yml");
		this.saveConfig();
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		getLogger().info("Plugin has been enabled!");
	}
}
