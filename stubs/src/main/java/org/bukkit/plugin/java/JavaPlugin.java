// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	File dataFolder;
	Path configFile;
	FileConfiguration config;

	public void init(File dataFolder) {
		this.dataFolder = dataFolder;
		configFile = dataFolder.toPath().resolve("config.yml");
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/**
	 * Gives the global logger, unlike Bukkit, which gives each plugin its own.
	 */
	public Logger getLogger() {
		return Logger.getGlobal();
	}

	public FileConfiguration getConfig() {
		if (config == null)
			reloadConfig();
		return config;
	}

	public void reloadConfig() {
		try {
			config = new FileConfiguration(Files.exists(configFile) ? Files.readString(configFile) : "{}", getClass().getResourceAsStream("/config.yml"));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void saveConfig() {
		try {
			dataFolder.mkdirs();
			Files.writeString(configFile, getConfig().saveToString());
		} catch (IOException e) {
			// Throws, where Bukkit logs the failure.
			throw new RuntimeException(e);
		}
	}
}
