// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.command.CommandSender;

public class PlayerCommandPreprocessEvent {
	final CommandSender player;
	final String message;
	boolean cancelled;

	public PlayerCommandPreprocessEvent(CommandSender player, String message) {
		this.player = player;
		this.message = message;
	}

	/**
	 * Gives a plain CommandSender, where Bukkit gives a Player.
	 */
	public CommandSender getPlayer() {
		return player;
	}

	public String getMessage() {
		return message;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
