// Bukkit stand-in: a plugin with its server, name and config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private Server server;
	private String name;
	private File configFile;
	private YamlConfiguration config;

	public void init(Server server, String name, File pluginsFolder) { this.server = server; this.name = name; configFile = new File(pluginsFolder, name + "/config.yml"); }
	public Server getServer() { return server; }
	public PluginDescriptionFile getDescription() { return () -> name; }
	public abstract void onEnable();
	public abstract void onDisable();
	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

	public void saveDefaultConfig() {
		if (configFile.exists()) return;
		configFile.getParentFile().mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) { Files.copy(in, configFile.toPath()); } catch (IOException e) { throw new UncheckedIOException(e); }
	}
	public YamlConfiguration getConfig() { if (config == null) reloadConfig(); return config; }
	/**
	 * Loads the file alone, unlike Bukkit, which also sets the jar's config.yml as defaults for
	 * missing keys.
	 */
	public void reloadConfig() { config = YamlConfiguration.loadConfiguration(configFile); }
}
