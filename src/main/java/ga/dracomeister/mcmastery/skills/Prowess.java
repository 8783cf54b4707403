/*
 * Scales outgoing damage by the attacker's level: it returns the level times the configured
 * progression step, divided by 100, with no random roll and no alerts.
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

@SkillRegistry(name = "Prowess", id = 1, modifier = ModifierType.DAMAGE_MULTIPLIER, mobPath = "Mob-Data.Prowess", playerPath = "%s.Settings.Prowess", permission = "mcmastery.ability.prowess")
@SkillInterface(displayName = "Prowess", description = "Increase outgoing overall damage.", effectText = "Increase outgoing damage by :", primaryColor = ChatColor.DARK_RED, secondaryColor = ChatColor.RED, icon = Material.DIAMOND_SWORD, iconOn = Material.WOOL, iconOnData = 14, iconOff = Material.WOOL, iconOffData = 7)
public class Prowess implements Skill {
    private final double progressionStep = ConfigSettings.getProgressionStep();

    @Override
    public double initialize(SkillTrigger trigger) {
        final double attackerLevel = trigger.getAttackerLevel();
        // Example: step 2 and level 15 give 0.3; the result grows without bound as the level
        // rises, and a level of 0 gives 0.0.
        return attackerLevel * progressionStep / 100;
    }
}
