// Vault stand-in.
package net.milkbowl.vault.economy;

/**
 * An interface with only transactionSuccess, unlike Vault's class that also carries amount,
 * balance and error message.
 */
public interface EconomyResponse { boolean transactionSuccess(); }
