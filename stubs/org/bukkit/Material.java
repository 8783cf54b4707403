// Stand-in for the Bukkit API of a Minecraft server, written from what mcMastery calls (see README).
package org.bukkit;

public enum Material {
    AIR, ARROW, BOOK_AND_QUILL, DIAMOND_CHESTPLATE, DIAMOND_SWORD, FEATHER, FLINT, INK_SACK, NETHER_STAR, TNT, WOOL
}
