/*
 * Rolls a knock-back for the attacker, using the attacker's level times the configured progression
 * step against a random whole number from 0 to 99. On success it may alert both sides, per their
 * alert preferences in the shared player settings, and pushes the victim. It returns 0.0 in every
 * case, so its effect is only the velocity change.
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

@SkillRegistry(name = "Impact", id = 5, modifier = ModifierType.PHYSICAL, mobPath = "Mob-Data.Impact", playerPath = "%s.Settings.Impact", permission = "mcmastery.ability.impact")
@SkillInterface(displayName = "Impact", description = "Chance of knocking back the enemy.", effectText = "Increase knock-back chances by :", primaryColor = ChatColor.DARK_BLUE, secondaryColor = ChatColor.BLUE, icon = Material.TNT, iconOn = Material.WOOL, iconOnData = 11, iconOff = Material.WOOL, iconOffData = 7)
public class Impact implements Skill {
    private final double progressionStep = ConfigSettings.getProgressionStep();
    private final Random random = new Random();

    @Override
    public double initialize(SkillTrigger trigger) {

        final double attackerLevel = trigger.getAttackerLevel();
        final Entity attacker = trigger.getAttacker();
        final Entity victim = trigger.getVictim();

        boolean attackerAlerts = mcMastery.getSettingsManager().path(String.format("%s.Preferences.Alerts", attacker.getUniqueId())).getPlayerBoolean();
        boolean victimAlerts = mcMastery.getSettingsManager().path(String.format("%s.Preferences.Alerts", victim.getUniqueId())).getPlayerBoolean();

        // Same inclusive roll as the other chance skills: step 2 and level 10 give 20, so 21 of
        // the 100 possible rolls succeed, and a product of 99 or more always succeeds.
        if (attackerLevel * progressionStep >= random.nextInt(100)) {
            if (attackerAlerts) {
                attacker.sendMessage(ChatColor.BLUE.toString() + ChatColor.BOLD + "You knocked " + victim.getName() + " back!");
            }
            if (victimAlerts) {
                victim.sendMessage(ChatColor.BLUE.toString() + ChatColor.BOLD + "You were knocked back by " + attacker.getName() + ".");
            }
            // Replaces the victim's velocity with the attacker's facing direction scaled by 1 plus
            // a quarter of the level, in floating point since the level is a double; level 8 gives
            // a factor of 3.
            victim.setVelocity(attacker.getLocation().getDirection().multiply(1 + attackerLevel / 4));
        }
        return 0.0;
    }
}
