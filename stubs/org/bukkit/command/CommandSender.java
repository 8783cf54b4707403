// Stand-in for the Bukkit API of a Minecraft server, written from what mcMastery calls (see README).
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
