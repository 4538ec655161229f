// Stand-in for a Minecraft server: enables the plugin on the class path, then runs typed commands.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	Listener listener;
	final Map<?, ?> description;
	final JavaPlugin plugin;

	public Server(File pluginsFolder) throws Exception {
		description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(new File(pluginsFolder, (String) description.get("name")));
		Bukkit.server = this;
		plugin.onEnable();
	}

	public Server getPluginManager() {
		return this;
	}

	/**
	 * Keeps only the last listener and ignores the plugin, unlike Bukkit, which registers each.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		this.listener = listener;
	}

	public boolean type(CommandSender player, String line) throws Exception {
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line);
		// Calls each public @EventHandler method whatever its parameter type, unlike Bukkit, which
		// matches the event class.
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class))
				method.invoke(listener, event);
		if (event.isCancelled())
			return true;
		String[] words = line.replaceFirst("^/", "").split(" ");
		if (((Map<?, ?>) description.get("commands")).containsKey(words[0]))
			plugin.onCommand(player, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		else
			player.sendMessage("Unknown command.");
		return false;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		CommandSender player = new CommandSender(args);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine())
			server.type(player, in.nextLine());
	}
}
