/*
 * Runs the plugin on the stub server and checks captured standard output, where each chat line,
 * balance and bar starts with a player name.
 */
package me.TelroNex.kc;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

public class MainTest {

	/**
	 * The pattern .* matches every permission name.
	 */
	private final Player steve = new Player("Steve", null, ".*");

	private String round(Server server, Player sender, String... args) throws Exception {
		var out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server.round(sender, args);
		return out.toString("UTF-8");
	}

	/**
	 * Deleting config.yml keeps an earlier run's config out of each test.
	 */
	private Server server(String folder, boolean vault) throws Exception {
		new File("target/" + folder + "/KillCoins/config.yml").delete();
		return new Server(new File("target/" + folder), vault);
	}

	@Test
	public void helpAndKillsArePaidOnce() throws Exception {
		// Zombie pays 5 and Alex 10, summing to 15.0; the third death has no killer and prints
		// nothing.
		assertEquals("Steve: §6KillCoins\nSteve: §e/killcoins reload\nSteve balance: 5.0\nSteve bar: §a+5 for Zombie\nSteve balance: 15.0\nSteve bar: §a+10 for Alex\n",
				round(server("jobs", true), steve));
	}

	@Test
	public void refusals() throws Exception {
		Server server = server("refusals", true);
		// Only first lines count, since the deaths print after the reply; an empty pattern grants
		// nothing.
		assertEquals("Bob: §cNo permission.", round(server, new Player("Bob", null, "")).split("\n")[0]);
		assertEquals("Hal: §cNo permission.", round(server, new Player("Hal", null, ".*help"), "reload").split("\n")[0]);
		assertEquals("Steve: §cInvalid arguments.", round(server, steve, "x").split("\n")[0]);
		assertEquals("Steve: §cInvalid arguments.", round(server, steve, "reload", "x").split("\n")[0]);
	}

	@Test
	public void reloadReadsEditedConfig() throws Exception {
		Server server = server("reload", true);
		round(server, steve);
		Files.writeString(new File("target/reload/KillCoins/config.yml").toPath(), "Costs: {mob-kill-cost: 2.5, player-kill-cost: -1}\nMessages: {reloaded: done, mob-killed: x}");
		// Rae starts at zero, so 2.5; the stub economy refuses -1, and 66 characters end right
		// after that refusal.
		assertEquals("Rae: done\nRae balance: 2.5\nRae bar: x\nRae: §cEconomy system broken", round(server, new Player("Rae", null, ".*reload"), "reload").substring(0, 66));
	}

	@Test
	public void noVaultDisablesThePlugin() throws Exception {
		// Without Vault nothing is printed, not even the help the first test gets for the same
		// call.
		assertEquals("", round(server("novault", false), steve));
	}
}
