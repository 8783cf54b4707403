/*
 * Reads and writes a player's level for one skill in the player data file. The skill's annotated
 * playerPath is a format string filled with the player's UUID, so get and set use the same key.
 */
package ga.dracomeister.mcmastery.settings;

import ga.dracomeister.mcmastery.api.annotations.SkillRegistry;
import ga.dracomeister.mcmastery.mcMastery;

import org.bukkit.entity.Player;

public class PlayerSettings {

    public static int getPlayerData(Class<?> cls, Player p) {
        return (int)mcMastery.getSettingsManager().path(String.format(cls.getAnnotation(SkillRegistry.class).playerPath(), p.getUniqueId())).getPlayerSettings();
    }

    public static void set(Class<?> cls, Player p, Object value) {
        mcMastery.getSettingsManager().path(String.format(cls.getAnnotation(SkillRegistry.class).playerPath(), p.getUniqueId())).setPlayerSettings(value);
    }
}
