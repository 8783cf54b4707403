/*
 * Turns the victim's level into a fraction by multiplying it by the configured progression step
 * and dividing by 100, with no random roll; the step is read once when the skill is built.
 */
package ga.dracomeister.mcmastery.skills;

import ga.dracomeister.mcmastery.api.ModifierType;
import ga.dracomeister.mcmastery.api.SkillTrigger;
import ga.dracomeister.mcmastery.api.annotations.SkillInterface;
import ga.dracomeister.mcmastery.api.annotations.SkillRegistry;
import ga.dracomeister.mcmastery.api.interfaces.Skill;
import ga.dracomeister.mcmastery.settings.ConfigSettings;

import org.bukkit.ChatColor;
import org.bukkit.Material;

@SkillRegistry(name = "Fortitude", id = 2, modifier = ModifierType.DEFENSE_MULTIPLIER, mobPath = "Mob-Data.Fortitude", playerPath = "%s.Settings.Fortitude", permission = "mcmastery.ability.fortitude")
@SkillInterface(displayName = "Fortitude", description = "Decrease incoming overall damages.", effectText = "Decrease incoming damage by :", primaryColor = ChatColor.DARK_AQUA, secondaryColor = ChatColor.AQUA, icon = Material.DIAMOND_CHESTPLATE, iconOn = Material.WOOL, iconOnData = 9, iconOff = Material.WOOL, iconOffData = 7)
public class Fortitude implements Skill {
    private final double progressionStep = ConfigSettings.getProgressionStep();

    @Override
    public double initialize(SkillTrigger trigger) {
        final double victimLevel = trigger.getVictimLevel();
        // No clamping: with a step of 2, level 10 gives 0.2, level 0 gives 0.0, and any product
        // above 100 gives more than 1.0.
        return victimLevel * progressionStep / 100;
    }
}
