// Bukkit stand-in: prints its chat; has the permissions its pattern matches.
package org.bukkit.entity;

public class Player extends LivingEntity implements org.bukkit.command.CommandSender {
	private final String pattern;
	public Player(String name, Player killer, String pattern) { super(name, killer); this.pattern = pattern; }
	public void sendMessage(String message) { System.out.println(getName() + ": " + message); }
	public boolean hasPermission(String name) { return name.matches(pattern); }
}
