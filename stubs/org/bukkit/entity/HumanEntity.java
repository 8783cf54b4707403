// Stand-in for the Bukkit API of a Minecraft server, written from what mcMastery calls (see README).
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.inventory.Inventory;

public class HumanEntity extends Entity {
    private final Inventory inventory = new Inventory(36, "Inventory");
    private Inventory openInventory;

    public HumanEntity(String name, UUID uniqueId) {
        super(name, uniqueId);
    }

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * This is null until a menu opens; Bukkit returns an InventoryView, never null.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    // Shows the inventory on the console: its title, then each filled slot.
    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        System.out.println("[" + getName() + "] opened " + ChatColor.stripColor(inventory.getName()));
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                System.out.println("  " + slot + " " + inventory.getItem(slot));
            }
        }
    }
}
