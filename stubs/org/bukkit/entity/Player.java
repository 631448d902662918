// Bukkit stand-in: prints its chat; an op has every permission.
package org.bukkit.entity;

public class Player extends LivingEntity implements org.bukkit.command.CommandSender {
	private final boolean op;
	public Player(String name, Player killer, boolean op) { super(name, killer); this.op = op; }
	public void sendMessage(String message) { System.out.println(getName() + ": " + message); }
	public boolean hasPermission(String name) { return op; }
}
