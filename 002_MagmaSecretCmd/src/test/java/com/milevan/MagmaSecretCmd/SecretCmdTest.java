/*
 * Runs the plugin on the stub server in a temporary plugins folder, checking that the written
 * config equals the bundled config.yml and that help, plugin-list and version commands from
 * senders without msecretcmd.use each get their own reply, which an authorized reload refreshes.
 */
package com.milevan.MagmaSecretCmd;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SecretCmdTest {
	/**
	 * P is the bracketed default prefix Server that begins each reply.
	 */
	static final String P = "§f[Server§f] §c", HELP = P + "No help.", PLUGINS = P + "No plugins.", VERSION = P + "Unknown version.";
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	Server server;

	@Before
	public void enable() throws Exception {
		server = new Server(plugins.getRoot());
	}

	@Test
	public void enableWritesDefaults() throws Exception {
		assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes()), Files.readString(plugins.getRoot().toPath().resolve("MagmaSecretCmd/config.yml")));
	}

	@Test
	public void hidesInfoCommandsFromPlayersWithoutUse() throws Exception {
		CommandSender player = new CommandSender();
		for (String line : "/? /pl /plugins /ver /version /icanhasbukkit /help /ehelp /PL /VER".split(" "))
			assertTrue(server.type(player, line));
		// Replies follow the loop order: /?, /help and /ehelp give HELP, /pl kinds PLUGINS, /ver
		// kinds and /icanhasbukkit VERSION.
		assertEquals(List.of(HELP, PLUGINS, PLUGINS, VERSION, VERSION, VERSION, HELP, HELP, PLUGINS, VERSION), player.messages);
		assertFalse(server.type(player, "/spawn"));
		assertFalse(server.type(new CommandSender("msecretcmd.use"), "/pl"));
	}

	@Test
	public void reloadNeedsPermission() throws Exception {
		Files.writeString(plugins.getRoot().toPath().resolve("MagmaSecretCmd/config.yml"), "prefix: P\nplugins: M\n");
		CommandSender player = new CommandSender(), admin = new CommandSender("msecretcmd.reload");
		server.type(player, "/mscreload");
		server.type(player, "/pl");
		server.type(admin, "/mscreload");
		server.type(player, "/pl");
		// The edited file counts only after the admin's reload, and a sender without
		// msecretcmd.reload gets the no-permission reply.
		assertEquals(List.of("§cNo permission.", PLUGINS, "§f[P§f] §cM"), player.messages);
		assertEquals(List.of("§aReloaded §6v§cSecretCommands"), admin.messages);
	}
}
