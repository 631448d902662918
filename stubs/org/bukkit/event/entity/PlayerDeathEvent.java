// Bukkit stand-in.
package org.bukkit.event.entity;

/**
 * Adds nothing; in Bukkit getEntity returns a Player and the event carries the death message.
 */
public interface PlayerDeathEvent extends EntityDeathEvent {}
