// Stands in for a Minecraft server (see README): loads the plug-in named by plugin.yml through the stand-in
// Bukkit API, then reads lines from standard input: join, perm, give, as, click, hit, stop, or a console command.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {
    private final Map<String, Player> players = new HashMap<>();
    private final CommandSender console = message -> System.out.println("[console] " + ChatColor.stripColor(message));
    private final JavaPlugin plugin;

    @SuppressWarnings("unchecked")
    public ConsoleServer(File pluginsFolder) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
        String name = (String) description.get("name");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.init(name, new File(pluginsFolder, name), ((Map<String, Object>) description.get("commands")).keySet());
        Bukkit.getPluginManager().enablePlugin(plugin);
    }

    // The UUID comes from the name, as on an offline-mode server, so that player data outlives a restart.
    public Player join(String name) {
        return players.computeIfAbsent(name, n -> new Player(n, UUID.nameUUIDFromBytes(("OfflinePlayer:" + n).getBytes(StandardCharsets.UTF_8))));
    }

    public void command(CommandSender sender, String... words) {
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public InventoryClickEvent click(Player player, int slot) {
        InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), player, slot);
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    // A name that no player has joined under is a mob of that type.
    public EntityDamageByEntityEvent hit(String attacker, String victim, double damage) {
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(entity(attacker), entity(victim), damage);
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    private Entity entity(String name) {
        // Each call for a name that has not joined builds a new Entity with a random UUID, so a
        // mob keeps no identity from one hit to the next, unlike a mob on a real server.
        return players.containsKey(name) ? players.get(name) : new Entity(name, UUID.randomUUID());
    }

    private Player player(String name) {
        if (!players.containsKey(name)) {
            throw new IllegalArgumentException("No player named " + name + " has joined.");
        }
        return players.get(name);
    }

    public void stop() {
        Bukkit.getPluginManager().disablePlugin(plugin);
    }

    // Runs one console line; false once the server is told to stop.
    public boolean run(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "":
                break;
            case "stop":
                return false;
            case "join":
                join(words[1]);
                System.out.println(words[1] + " joined the game.");
                break;
            case "perm":
                player(words[1]).permissions.add(words[2]);
                break;
            case "give":
                player(words[1]).getInventory().setItem(Integer.parseInt(words[2]),
                        new ItemStack(Material.valueOf(words[3]), Integer.parseInt(words[4]), (short) 0));
                break;
            case "as":
                command(player(words[1]), Arrays.copyOfRange(words, 2, words.length));
                break;
            case "click":
                System.out.println("cancelled: " + click(player(words[1]), Integer.parseInt(words[2])).isCancelled());
                break;
            case "hit":
                EntityDamageByEntityEvent event = hit(words[1], words[2], Double.parseDouble(words[3]));
                System.out.println("damage: " + event.getDamage() + ", cancelled: " + event.isCancelled()
                        + ", victim's velocity: " + event.getEntity().getVelocity());
                break;
            default:
                command(console, words);
        }
        return true;
    }

    public static void main(String[] args) throws Exception {
        ConsoleServer server = new ConsoleServer(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            try {
                if (!server.run(line)) {
                    break;
                }
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
        }
        server.stop();
    }
}
