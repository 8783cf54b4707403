// Stand-in for the Bukkit API of a Minecraft server, written from what mcMastery calls (see README).
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Built from an inventory and a raw slot; Bukkit's event takes a view, a click and an action.
 */
public class InventoryClickEvent {
    private final Inventory inventory;
    private final HumanEntity whoClicked;
    private final int rawSlot;
    private boolean cancelled;

    // The raw slot counts through the open inventory, then the clicker's own: its 27 storage slots, then the hotbar.
    public InventoryClickEvent(Inventory inventory, HumanEntity whoClicked, int rawSlot) {
        this.inventory = inventory;
        this.whoClicked = whoClicked;
        this.rawSlot = rawSlot;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getCurrentItem() {
        return (rawSlot < inventory.getSize() ? inventory : whoClicked.getInventory()).getItem(getSlot());
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    public int getSlot() {
        int bottom = rawSlot - inventory.getSize();
        return bottom < 0 ? rawSlot : bottom < 27 ? bottom + 9 : bottom - 27;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
