// Stand-in for the Bukkit API: a player keeping what it is sent.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
	final List<String> permissions;
	public final List<String> messages = new ArrayList<>();

	public CommandSender(String... permissions) {
		this.permissions = List.of(permissions);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(message);
	}
}
