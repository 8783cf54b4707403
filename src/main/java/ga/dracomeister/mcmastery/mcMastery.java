/*
 * Plugin entry point that keeps the single plugin instance and its two managers in static fields
 * for other classes to reach. onEnable sets the instance first, because the command's constructor
 * looks it up. It then builds the managers, the command and the listeners, and registers the five
 * built-in skills. onDisable saves player settings and then clears the statics.
 */
package ga.dracomeister.mcmastery;

import ga.dracomeister.mcmastery.commands.CommandMastery;
import ga.dracomeister.mcmastery.listeners.EntityDamageListener;
import ga.dracomeister.mcmastery.listeners.InterfaceListener;
import ga.dracomeister.mcmastery.managers.SettingsManager;
import ga.dracomeister.mcmastery.managers.SkillManager;
import ga.dracomeister.mcmastery.skills.Agility;
import ga.dracomeister.mcmastery.skills.Fortitude;
import ga.dracomeister.mcmastery.skills.Impact;
import ga.dracomeister.mcmastery.skills.Precision;
import ga.dracomeister.mcmastery.skills.Prowess;

import org.bukkit.plugin.java.JavaPlugin;

public class mcMastery extends JavaPlugin {

    /**
     * Null before onEnable runs and again after onDisable.
     */
    private static mcMastery instance;
    private static SettingsManager settingsManager;
    private static SkillManager skillManager;

    public static mcMastery getInstance() {
        return instance;
    }

    public static SettingsManager getSettingsManager() {
        return settingsManager;
    }

    public static SkillManager getSkillManager() {
        return skillManager;
    }

    @Override
    public void onEnable() {
        instance = this;
        skillManager = new SkillManager();
        settingsManager = new SettingsManager();

        new CommandMastery();
        new EntityDamageListener();
        new InterfaceListener();

        // Each built-in skill is registered with the flag set to false.
        skillManager.registerSkill(Prowess.class, false);
        skillManager.registerSkill(Fortitude.class, false);
        skillManager.registerSkill(Precision.class, false);
        skillManager.registerSkill(Agility.class, false);
        skillManager.registerSkill(Impact.class, false);
    }

    @Override
    public void onDisable() {
        // Saving must come before the fields are nulled, because getSettingsManager reads
        // settingsManager.
        getSettingsManager().savePlayerSettings();

        instance = null;
        settingsManager = null;
        skillManager = null;
    }
}
