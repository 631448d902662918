// Vault stand-in.
package net.milkbowl.vault.economy;

/**
 * Declares only depositPlayer, unlike Vault's Economy, which also has balance and withdrawal
 * methods.
 */
public interface Economy { EconomyResponse depositPlayer(org.bukkit.entity.Player player, double amount); }
