/*
 * Stops players who lack the msecretcmd.use permission from running several server-information and
 * help commands: each matching command is cancelled before it runs, and the player gets a
 * configured reply instead. onEnable saves the config with its defaults and registers the plugin
 * as its own listener. onPlayerCommand reads the prefix and reply strings from the config each
 * time a command matches. The mscreload command rereads the file for senders holding
 * msecretcmd.reload.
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
		// Players with the use permission may see the hidden commands
		if (e.getPlayer().hasPermission("msecretcmd.use")) {
			return;
		}
		// Lower-casing with Locale.ROOT makes matching independent of the server locale, so "/PL"
		// becomes "/pl".
		String msg = e.getMessage().toLowerCase(Locale.ROOT);
		if (!e.getPlayer().hasPermission("msecretcmd.use") && e.getMessage().startsWith("/?")) {
			e.getPlayer().sendMessage(ChatColor.WHITE + "[" + getConfig().getString("prefix") + ChatColor.WHITE + "] " + ChatColor.RED  + getConfig().getString("?"));
			// Cancelling the event stops the server from running the command after the reply is
			// sent.
			e.setCancelled(true);
		}
		// Matching is by prefix and ignores case, so any command starting with /pl is cancelled
		// too.
		if (msg.startsWith("/pl") || msg.startsWith("plugins")) {
			e.getPlayer().sendMessage(ChatColor.WHITE + "[" + getConfig().getString("prefix") + ChatColor.WHITE + "] " + ChatColor.RED  + getConfig().getString("plugins"));
			e.setCancelled(true);
		}
		// "/version" and "/verbose" both pass through the "/ver" test.
		if (msg.startsWith("/ver") || msg.startsWith("/version")) {
			e.getPlayer().sendMessage(ChatColor.WHITE + "[" + getConfig().getString("prefix") + ChatColor.WHITE + "] " + ChatColor.RED  + getConfig().getString("version"));
			e.setCancelled(true);
		}
		if (msg.startsWith("/icanhasbukkit")) {
			e.getPlayer().sendMessage(ChatColor.WHITE + "[" + getConfig().getString("prefix") + ChatColor.WHITE + "] " + ChatColor.RED  + getConfig().getString("bukkit"));
			e.setCancelled(true);
		}
		if (msg.startsWith("/help") || msg.startsWith("/ehelp")) {
			e.getPlayer().sendMessage(ChatColor.WHITE + "[" + getConfig().getString("prefix") + ChatColor.WHITE + "] " + ChatColor.RED  + getConfig().getString("help"));
			e.setCancelled(true);
		}
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("mscreload")) {
        	if (sender.hasPermission("msecretcmd.reload")) {
        		// reloadConfig rereads config.yml from disk, and the field is reassigned so it
        		// refers to the fresh configuration.
        		this.reloadConfig();
        		this.config = this.getConfig();
        		sender.sendMessage(ChatColor.GREEN + "Reloaded " + ChatColor.GOLD + "v" + ChatColor.RED + "SecretCommands");
            }
            if (!sender.hasPermission("msecretcmd.reload")) {
                sender.sendMessage(ChatColor.RED + getConfig().getString("noperm"));
                return true;
            }
        }
        // Returning true on every path keeps Bukkit from also sending the command's usage text.
        return true;
    }
	
	@Override
	public void onEnable() {
		this.config = this.getConfig();
		// copyDefaults merges the plugin's bundled default values into the loaded config, and
		// saveConfig then writes them, so missing keys appear in config.yml.
		this.config.options().copyDefaults(true);
		this.cfile = new File(this.getDataFolder(),"config.yml");
		this.saveConfig();
		
		// Without this registration, onPlayerCommand would never receive command events.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		getLogger().info("Plugin has been enabled!");
		getLogger().info("by ExampleDev");
	}
}
