/*
 * Pays Vault economy money to a player who kills a mob or another player, with amounts and
 * messages read from the config, and answers the killcoins command with help lines or a config
 * reload. On enable the class registers itself as its own listener, writes the default config,
 * then resolves the Economy provider into the static econ field, disabling the plugin if that
 * fails. Both death handlers deposit through econ, keep the response in the shared static r, and
 * show a configured action-bar message with placeholders filled, or a chat error if the deposit
 * fails.
 */
package me.TelroNex.kc;

import com.connorlinfoot.actionbarapi.ActionBarAPI;

import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	// Permissions
  public Permission reload = new Permission("killcoins.reload");
	public Permission help = new Permission("killcoins.help");

	private static final Logger log = Logger.getLogger("Minecraft");
	/**
	 * Set by setupEconomy during onEnable; both death handlers call it without a null check, so
	 * they rely on the plugin having disabled itself when no provider was found.
	 */
	public static Economy econ = null;
	/**
	 * Holds only the most recent deposit response; each kill overwrites it before reading it.
	 */
	public static EconomyResponse r;
	
	//Enable
	public void onEnable(){
		getServer().getPluginManager().registerEvents(this, this);
		saveDefaultConfig();
		if (!setupEconomy()){
			log.severe(String.format("Plugin disabled due to no Vault found, get it and reboot your server. :)", getDescription().getName()));
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
	}
	
	// Disable
	public void onDisable(){
		saveDefaultConfig();
	}
	
	// Commands
	public boolean onCommand(final CommandSender sender, final Command cmd, String label, final String[] args) {
		if (cmd.getName().equalsIgnoreCase("killcoins")) {
			// With no arguments, each line of the Messages.help list is sent with ampersand colour
			// codes translated.
			if (args.length == 0 && sender.hasPermission("killcoins.help")) {
					for (String help : this.getConfig().getStringList("Messages.help")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', help));
					}
			}
			if (args.length == 1) {
				if (args[0].equalsIgnoreCase("reload") && sender.hasPermission("killcoins.reload")) {
					if (sender.hasPermission("killcoins.reload")) {
						this.reloadConfig();
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								this.getConfig().getString("Messages.reloaded")));
					} 
				} else if (!args[0].equalsIgnoreCase("reload")) {
					if (sender.hasPermission("killcoins.help")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								this.getConfig()
										.getString("Messages.invalidargs")));
					}
				} else if (!sender.hasPermission("killcoins.reload")) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
							this.getConfig().getString("Messages.no-permission")));
				}
			}
			if (args.length > 1 && sender.hasPermission("killcoins.help")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						this.getConfig().getString("Messages.invalidargs")));
			}
			// Sent whenever help permission is missing; reload checks its own.
			if (!sender.hasPermission("killcoins.help") && !(args.length == 1 && args[0].equalsIgnoreCase("reload"))) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						this.getConfig().getString("Messages.no-permission")));
			}
			return true;
		}
		return true;
	}
	
	/**
	 * Succeeds only when the Vault plugin is loaded, an Economy registration exists and its
	 * provider is non-null.
	 */
	private boolean setupEconomy(){
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			return false;
		}
		econ = rsp.getProvider();
		
		if (econ != null){
			return true;
		}
		return false;
	}
	
	// Events
	
	@EventHandler
	public void onEntityDeath(EntityDeathEvent e){
		Player p = e.getEntity().getKiller();
		// getKiller is null unless a player made the kill, so the instanceof test skips those
		// deaths; player victims are left to onPlayerKill.
		if((p instanceof Player) && (!(e.getEntity() instanceof Player))){
			r = econ.depositPlayer(p, getConfig().getDouble("Costs.mob-kill-cost"));
			if(r.transactionSuccess()){
				// The cost placeholder is filled with the raw config text, not the parsed double
				// that was deposited.
				ActionBarAPI.sendActionBar(p, ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.mob-killed").replace("%mob_name%", e.getEntity().getName()).replace("%mob-cost%", getConfig().getString("Costs.mob-kill-cost"))));
			}else{
				p.sendMessage("§cEconomy system broken - contact your developer as soon as possible.");
			}
		}else{
			return;
		}
	}
	@EventHandler
	public void onPlayerKill(PlayerDeathEvent e){
		Player p = e.getEntity().getKiller();
		if((p instanceof Player)){
			r = econ.depositPlayer(p, getConfig().getDouble("Costs.player-kill-cost"));
			if(r.transactionSuccess()){
				ActionBarAPI.sendActionBar(p, ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.player-killed").replace("%player_name%", e.getEntity().getName())).replace("%player-cost%", getConfig().getString("Costs.player-kill-cost")));
			}else{
				p.sendMessage("§cEconomy system broken - contact your developer as soon as possible.");
			}
		}else{
			return;
		}
		
	}
}
