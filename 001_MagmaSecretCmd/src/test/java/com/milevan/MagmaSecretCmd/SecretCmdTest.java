/*
 * Runs the plugin on the stub server in a temporary plugins folder, checking the written default
 * config, the cancelled reply to information commands from senders without msecretcmd.use, and
 * that an edited config applies only after an authorized reload.
 */
package com.milevan.MagmaSecretCmd;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SecretCmdTest {
	static final String HIDDEN = "§f[Server§f] §cUnknown command.";
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	Server server;

	@Before
	public void enable() throws Exception {
		server = new Server(plugins.getRoot());
	}

	@Test
	public void enableWritesDefaults() throws Exception {
		assertEquals("prefix: Server\nmessage: Unknown command.\n", Files.readString(plugins.getRoot().toPath().resolve("MagmaSecretCmd/config.yml")));
	}

	@Test
	public void hidesInfoCommandsFromPlayersWithoutUse() throws Exception {
		CommandSender player = new CommandSender();
		// Upper-case forms and /plot are expected to be cancelled too.
		for (String line : "/? /pl /plugins /version /ver /icanhasbukkit /help /ehelp /essentials:help /essentials:ehelp /plot /PL /Ver".split(" "))
			assertTrue(server.type(player, line));
		// Checked before /spawn, which the stub server answers with its own unknown-command line.
		assertEquals(Collections.nCopies(13, HIDDEN), player.messages);
		assertFalse(server.type(player, "/spawn"));
		assertFalse(server.type(new CommandSender("msecretcmd.use"), "/pl"));
	}

	@Test
	public void reloadNeedsPermission() throws Exception {
		Files.writeString(plugins.getRoot().toPath().resolve("MagmaSecretCmd/config.yml"), "prefix: P\nmessage: M\n");
		CommandSender player = new CommandSender(), admin = new CommandSender("msecretcmd.reload");
		// A sender without msecretcmd.reload gets the plain unknown-command reply.
		server.type(player, "/mscreload");
		server.type(player, "/pl");
		server.type(admin, "/mscreload");
		server.type(player, "/pl");
		// The second reply still uses the old text, so the edited file counts only after the
		// admin's reload.
		assertEquals(List.of("§cUnknown command.", HIDDEN, "§f[P§f] §cM"), player.messages);
		assertEquals(List.of("§aReloaded §6Magma§cSecretCommands"), admin.messages);
	}
}
