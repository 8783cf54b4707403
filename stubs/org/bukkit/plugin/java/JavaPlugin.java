// Stand-in for the Bukkit API of a Minecraft server, written from what mcMastery calls (see README).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Logger logger = Logger.getAnonymousLogger();
    private File dataFolder;

    // What the server's plug-in loader hands over before enabling: the name, data folder and commands from plugin.yml.
    public final void init(final String name, File dataFolder, Collection<String> commandNames) {
        // In Bukkit the loader calls a package-private init; here the console server calls this
        // one.
        this.dataFolder = dataFolder;
        for (String command : commandNames) {
            commands.put(command, new PluginCommand());
        }
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                System.out.println("[" + record.getLevel() + "] [" + name + "] " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    public Logger getLogger() {
        return logger;
    }
}
