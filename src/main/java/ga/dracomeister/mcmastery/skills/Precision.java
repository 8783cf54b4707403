/*
 * Rolls a critical hit for the attacker: the attacker's level times the configured progression
 * step is compared with a random whole number from 0 to 99, returning 0.7 on success and 0.0
 * otherwise. Alert preferences for both entities are looked up by UUID before the roll, and
 * messages go only to those whose preference is true.
 */
package ga.dracomeister.mcmastery.skills;

import ga.dracomeister.mcmastery.api.ModifierType;
import ga.dracomeister.mcmastery.api.SkillTrigger;
import ga.dracomeister.mcmastery.api.annotations.SkillInterface;
import ga.dracomeister.mcmastery.api.annotations.SkillRegistry;
import ga.dracomeister.mcmastery.api.interfaces.Skill;
import ga.dracomeister.mcmastery.mcMastery;
import ga.dracomeister.mcmastery.settings.ConfigSettings;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Entity;

@SkillRegistry(name = "Precision", id = 3, modifier = ModifierType.DAMAGE_MULTIPLIER, mobPath = "Mob-Data.Precision", playerPath = "%s.Settings.Precision", permission = "mcmastery.ability.precision")
@SkillInterface(displayName = "Precision", description = "Chances of double/critical damage.", effectText = "Increase critical chances by :", primaryColor = ChatColor.GOLD, secondaryColor = ChatColor.YELLOW, icon = Material.FLINT, iconOn = Material.WOOL, iconOnData = 1, iconOff = Material.WOOL, iconOffData = 7)
public class Precision implements Skill {
    /**
     * Captured at construction, so a changed configuration needs a new instance to take effect.
     */
    private final double progressionStep = ConfigSettings.getProgressionStep();
    private final Random random = new Random();

    @Override
    public double initialize(SkillTrigger trigger) {

        final double attackerLevel = trigger.getAttackerLevel();
        final Entity attacker = trigger.getAttacker();
        final Entity victim = trigger.getVictim();

        boolean attackerAlerts = mcMastery.getSettingsManager().path(String.format("%s.Preferences.Alerts", attacker.getUniqueId())).getPlayerBoolean();
        boolean victimAlerts = mcMastery.getSettingsManager().path(String.format("%s.Preferences.Alerts", victim.getUniqueId())).getPlayerBoolean();

        // Inclusive test: a product of 20 succeeds on rolls 0 to 20, a 21% chance, and a level of
        // 0 still succeeds on a roll of 0.
        if (attackerLevel * progressionStep >= random.nextInt(100)) {
            if (attackerAlerts) {
                attacker.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + "Critical attack on " + victim.getName() + "!");
            }
            if (victimAlerts) {
                victim.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + attacker.getName() + " attacked critically on you!");
            }
            return 0.7;
        }
        return 0.0;
    }
}
