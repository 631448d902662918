// Bukkit server stand-in: loads the plugin, keeps a Vault economy, plays rounds.
package org.bukkit;

import java.io.*;
import java.util.*;
import net.milkbowl.vault.economy.Economy;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final Map<String, Object> plugins = new HashMap<>();
	private final Map<Listener, JavaPlugin> listeners = new HashMap<>();
	private final Map<String, Double> balances = new HashMap<>();
	private final Economy economy = (player, amount) -> {
		if (amount < 0) return () -> false;
		System.out.println(player.getName() + " balance: " + balances.merge(player.getName(), amount, Double::sum));
		return () -> true;
	};
	private final JavaPlugin plugin;

	public Server(File pluginsFolder, boolean vault) throws Exception {
		// Stores the economy itself under "Vault", unlike Bukkit, where getPlugin("Vault") gives
		// the Vault plugin and the economy comes from the services manager.
		if (vault) plugins.put("Vault", economy);
		var description = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
		plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, description.getString("name"), pluginsFolder);
		plugins.put(description.getString("name"), plugin);
		plugin.onEnable();
	}
	/**
	 * Returns the server itself, unlike Bukkit, where the plugin manager and services manager are
	 * separate objects.
	 */
	public Server getPluginManager() { return this; }
	public Server getServicesManager() { return this; }
	public Object getPlugin(String name) { return plugins.get(name); }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.put(listener, plugin); }
	public void disablePlugin(JavaPlugin plugin) { plugins.values().remove(plugin); listeners.values().remove(plugin); plugin.onDisable(); }
	public RegisteredServiceProvider<Economy> getRegistration(Class<Economy> type) { return plugins.containsKey("Vault") ? () -> economy : null; }

	private void call(Object event) throws Exception {
		for (var listener : listeners.keySet())
			for (var method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
	}
	public void round(Player sender, String... args) throws Exception {
		if (plugins.containsValue(plugin)) plugin.onCommand(sender, () -> "killcoins", "killcoins", args);
		call((EntityDeathEvent) () -> new LivingEntity("Zombie", sender));
		call((PlayerDeathEvent) () -> new Player("Alex", sender, ""));
		call((PlayerDeathEvent) () -> new Player("Alex", null, ""));
	}
	public static void main(String[] args) throws Exception { new Server(new File("plugins"), true).round(new Player("Steve", null, ".*"), args); }
}
