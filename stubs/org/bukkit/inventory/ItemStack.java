// Stand-in for the Bukkit API of a Minecraft server, written from what mcMastery calls (see README).
package org.bukkit.inventory;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private final short durability;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public ItemMeta getItemMeta() {
        // Returns the stored meta itself; Bukkit returns a copy that only setItemMeta applies.
        return meta;
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }

    @Override
    public String toString() {
        return ChatColor.stripColor(type + ":" + durability + " x" + amount + " \"" + meta.getDisplayName() + "\" " + meta.getLore());
    }
}
