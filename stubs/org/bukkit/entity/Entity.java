// Stand-in for the Bukkit API of a Minecraft server, written from what mcMastery calls (see README).
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public class Entity implements CommandSender {
    private final String name;
    private final UUID uniqueId;
    private Vector velocity;

    public Entity(String name, UUID uniqueId) {
        this.name = name;
        this.uniqueId = uniqueId;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    public Location getLocation() {
        return new Location();
    }

    public Vector getVelocity() {
        // Null until setVelocity is called, whereas Bukkit always reports the entity's current
        // velocity.
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }
}
