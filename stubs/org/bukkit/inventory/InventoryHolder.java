// Stand-in for the Bukkit API of a Minecraft server, written from what mcMastery calls (see README).
package org.bukkit.inventory;

/**
 * Empty here; Bukkit's declares getInventory().
 */
public interface InventoryHolder {
}
