/*
 * Rolls a dodge for the victim of an attack: the victim's level times the configured progression
 * step is compared with a random whole number from 0 to 99, and on success it returns 0.7 and may
 * alert both sides, otherwise 0.0. Alert preferences for both entities are read by UUID from the
 * shared player settings before the roll, whatever its outcome.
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

@SkillRegistry(name = "Agility", id = 3, modifier = ModifierType.DEFENSE_MULTIPLIER, mobPath = "Mob-Data.Agility", playerPath = "%s.Settings.Agility", permission = "mcmastery.ability.agility")
@SkillInterface(displayName = "Agility", description = "Chances of negating majority of damage.", effectText = "Increase dodging chances by :", primaryColor = ChatColor.DARK_PURPLE, secondaryColor = ChatColor.LIGHT_PURPLE, icon = Material.FEATHER, iconOn = Material.WOOL, iconOnData = 10, iconOff = Material.WOOL, iconOffData = 7)
public class Agility implements Skill {
    /**
     * Read once when the skill is built, so later changes to the configured step do not reach this
     * instance.
     */
    private final double progressionStep = ConfigSettings.getProgressionStep();
    private final Random random = new Random();

    @Override
    public double initialize(SkillTrigger trigger) {

        final double victimLevel = trigger.getVictimLevel();
        final Entity attacker = trigger.getAttacker();
        final Entity victim = trigger.getVictim();

        boolean attackerAlerts = mcMastery.getSettingsManager().path(String.format("%s.Preferences.Alerts", attacker.getUniqueId())).getPlayerBoolean();
        boolean victimAlerts = mcMastery.getSettingsManager().path(String.format("%s.Preferences.Alerts", victim.getUniqueId())).getPlayerBoolean();

        // Inclusive test: with a step of 2 and level 10 the product is 20, so rolls 0 to 20
        // succeed, a 21% chance; at level 0 a roll of 0 still succeeds, and a product of 99 or
        // more always succeeds.
        if (victimLevel * progressionStep >= random.nextInt(100)) {
            if (attackerAlerts) {
                attacker.sendMessage(ChatColor.LIGHT_PURPLE.toString() + ChatColor.BOLD + victim.getName() + " dodged your attack.");
            }
            if (victimAlerts) {
                victim.sendMessage(ChatColor.LIGHT_PURPLE.toString() + ChatColor.BOLD + "You swiftly dodged " + attacker.getName() + "'s attack!");
            }
            return 0.7;
        }
        return 0.0;
    }
}
