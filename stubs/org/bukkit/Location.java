// Stand-in for the Bukkit API of a Minecraft server, written from what mcMastery calls (see README).
// Every entity here stands facing south (+z).
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {

    public Vector getDirection() {
        return new Vector(0, 0, 1);
    }
}
