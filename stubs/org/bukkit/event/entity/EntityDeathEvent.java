// Bukkit stand-in.
package org.bukkit.event.entity;

/**
 * An interface with only getEntity, unlike Bukkit's class that also carries drops and dropped
 * experience.
 */
public interface EntityDeathEvent { org.bukkit.entity.LivingEntity getEntity(); }
