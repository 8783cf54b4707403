/*
 * Loads config.yml and player-data.yml from the plugin data folder into static YAML
 * configurations. When a file is missing, the bundled resource of the same name is copied there
 * first. The static fields are shared across instances, and the settings helpers reach them
 * through path(), which wraps a key in a SettingsData. Saving writes each configuration back to
 * the file chosen at load time.
 */
package ga.dracomeister.mcmastery.managers;

import ga.dracomeister.mcmastery.mcMastery;
import ga.dracomeister.mcmastery.utils.FileUtil;
import ga.dracomeister.mcmastery.utils.SettingsData;

import java.io.File;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SettingsManager {

    public static FileConfiguration playerSettings;
    public static FileConfiguration pluginSettings;

    private static File playerSettingsFile;
    private static File pluginSettingsFile;

    private final String pluginSettingsFileName="config.yml";
    private final String playerSettingsFileName="player-data.yml";

    public SettingsManager() {
        loadSettings();
    }

    /**
     * Calling this again replaces both in-memory configurations with the file contents, dropping
     * any unsaved edits.
     */
    public void loadSettings() {
        pluginSettingsFile = new File(mcMastery.getInstance().getDataFolder(), pluginSettingsFileName);

        if (!pluginSettingsFile.exists()) {
            pluginSettingsFile.getParentFile().mkdirs();
            FileUtil.copy(mcMastery.getInstance().getResource(pluginSettingsFileName), pluginSettingsFile);
        }

        pluginSettings = YamlConfiguration.loadConfiguration(pluginSettingsFile);

        playerSettingsFile = new File(mcMastery.getInstance().getDataFolder(), playerSettingsFileName);

        if(!playerSettingsFile.exists()) {
            playerSettingsFile.getParentFile().mkdirs();
            FileUtil.copy(mcMastery.getInstance().getResource(playerSettingsFileName), playerSettingsFile);
        }

        playerSettings = YamlConfiguration.loadConfiguration(playerSettingsFile);
    }

    /**
     * Failures are logged and printed, not rethrown, so callers can't tell whether the save
     * succeeded.
     */
    public void savePlayerSettings() {
        try {
            playerSettings.save(playerSettingsFile);
        } catch (Exception e) {
            mcMastery.getInstance().getLogger().log(Level.SEVERE, "Can not save player settings.");
            e.printStackTrace();
        }
    }

    public void savePluginSettings() {
        try {
            pluginSettings.save(pluginSettingsFile);
        } catch (Exception e) {
            mcMastery.getInstance().getLogger().log(Level.SEVERE, "Can not save plugin settings.");
            e.printStackTrace();
        }
    }

    /**
     * Returns a new SettingsData on every call; nothing is cached here.
     */
    public SettingsData path(String path) {
        return new SettingsData(path);
    }
}
