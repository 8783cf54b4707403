// Stand-in for the Bukkit API of a Minecraft server, written from what mcMastery calls (see README).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    private YamlConfiguration(Map<String, Object> root) {
        super(root);
    }

    public static YamlConfiguration loadConfiguration(File file) {
        try {
            Map<String, Object> root = new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            return new YamlConfiguration(root == null ? new LinkedHashMap<String, Object>() : root);
        } catch (IOException e) {
            // Unreadable files throw here; Bukkit instead returns an empty configuration.
            throw new UncheckedIOException(e);
        }
    }
}
