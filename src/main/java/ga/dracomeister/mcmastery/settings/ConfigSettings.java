/*
 * Static getters for plugin configuration values, each reading one key under Settings through
 * SettingsManager.path and casting the result to the needed type. getMobData instead reads the key
 * named by the skill's annotated mobPath, which supplies the level used for non-player entities in
 * damage calculations.
 */
package ga.dracomeister.mcmastery.settings;

import ga.dracomeister.mcmastery.api.annotations.SkillRegistry;
import ga.dracomeister.mcmastery.mcMastery;

public class ConfigSettings {

    /**
     * Caps the sum of a player's levels across all skills in the skill points menu.
     */
    public static int getMaxSkillPoints() {
        return (int)mcMastery.getSettingsManager().path("Settings.Maximum-Skill-Points").getConfigSettings();
    }

    public static int getMinimumSkillPoints() {
        return (int)mcMastery.getSettingsManager().path("Settings.Minimum-Skill-Points").getConfigSettings();
    }

    public static double getProgressionStep() {
        return (double)mcMastery.getSettingsManager().path("Settings.Progression-Step").getConfigSettings();
    }

    public static boolean getPermissionSetting() {
        return (boolean)mcMastery.getSettingsManager().path("Settings.Permissions").getConfigSettings();
    }

    public static boolean getAlertSettings() {
        return (boolean)mcMastery.getSettingsManager().path("Settings.Alerts").getConfigSettings();
    }

    public static int getMobData(Class<?> cls) {
        return (int)mcMastery.getSettingsManager().path(cls.getAnnotation(SkillRegistry.class).mobPath()).getConfigSettings();
    }
}
