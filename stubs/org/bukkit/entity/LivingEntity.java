// Bukkit stand-in: a name and a killer.
package org.bukkit.entity;

public class LivingEntity {
	private final String name;
	private final Player killer;
	public LivingEntity(String name, Player killer) { this.name = name; this.killer = killer; }
	public String getName() { return name; }
	public Player getKiller() { return killer; }
}
