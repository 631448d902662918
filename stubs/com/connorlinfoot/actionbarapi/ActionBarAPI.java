// ActionBarAPI stand-in: prints the bar.
package com.connorlinfoot.actionbarapi;

public class ActionBarAPI {
	public static void sendActionBar(org.bukkit.entity.Player player, String message) { System.out.println(player.getName() + " bar: " + message); }
}
