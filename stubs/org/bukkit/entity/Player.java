// Stand-in for the Bukkit API of a Minecraft server, written from what mcMastery calls (see README).
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class Player extends HumanEntity {
    public final Set<String> permissions = new HashSet<>();

    public Player(String name, UUID uniqueId) {
        super(name, uniqueId);
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }
}
