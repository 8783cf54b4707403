// Stand-in for the Bukkit API of a Minecraft server, written from what mcMastery calls (see README).
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
    private final Inventory inventory;
    private final HumanEntity whoClicked;
    private final int slot;
    private boolean cancelled;

    public InventoryClickEvent(Inventory inventory, HumanEntity whoClicked, int slot) {
        this.inventory = inventory;
        this.whoClicked = whoClicked;
        this.slot = slot;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getCurrentItem() {
        return inventory.getItem(slot);
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    public int getSlot() {
        return slot;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
