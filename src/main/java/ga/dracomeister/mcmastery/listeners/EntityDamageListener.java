/*
 * Recomputes the damage of every entity-on-entity hit from all registered skills. For each skill
 * it finds a level for the victim and the attacker, builds a SkillTrigger, and runs a new instance
 * of the skill. The value the skill returns goes into a damage multiplier, a defense multiplier or
 * a flat change, chosen by the skill's annotated modifier type. Once all skills have run, the
 * combined result replaces the event's damage.
 */
package ga.dracomeister.mcmastery.listeners;

import ga.dracomeister.mcmastery.api.ModifierType;
import ga.dracomeister.mcmastery.api.SkillTrigger;
import ga.dracomeister.mcmastery.api.annotations.SkillRegistry;
import ga.dracomeister.mcmastery.api.interfaces.Skill;
import ga.dracomeister.mcmastery.mcMastery;
import ga.dracomeister.mcmastery.settings.ConfigSettings;
import ga.dracomeister.mcmastery.settings.PlayerSettings;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EntityDamageListener implements Listener {

    /**
     * Registers itself on construction, so creating one instance is enough to start receiving
     * hits.
     */
    public EntityDamageListener() {
        Bukkit.getPluginManager().registerEvents(this, mcMastery.getInstance());
    }

    @EventHandler
    public void onDamage(EntityDamageByEntityEvent e) throws IllegalAccessException, InstantiationException {
        double damage = e.getDamage();
        // Collects flat changes: DAMAGE values are added and DEFENSE values subtracted, and the
        // total is applied only after both multipliers.
        double newDamage = 0;

        Entity victim = e.getEntity();
        Entity attacker = e.getDamager();

        double damageMultiplier = 1;
        double defenseMultiplier = 1;

        boolean permissionRequired = ConfigSettings.getPermissionSetting();

        for (Map.Entry<Integer, Class<?>> entry : mcMastery.getSkillManager().getSkills().entrySet()) {
            Class<?> cls = entry.getValue();

            int victimLevel;
            int attackerLevel;

            SkillRegistry clsAttributes = cls.getAnnotation(SkillRegistry.class);

            // When the config requires permissions, a player without the skill's permission counts
            // as level 0. Non-players take the level configured at the skill's mob path.
            if(victim instanceof Player) {
                if(!((Player) victim).hasPermission(clsAttributes.permission()) && permissionRequired) {
                    victimLevel = 0;
                } else {
                    victimLevel = PlayerSettings.getPlayerData(cls, (Player)victim);
                }
            } else {
                victimLevel = ConfigSettings.getMobData(cls);
            }


            if(attacker instanceof Player) {
                if(!((Player) attacker).hasPermission(clsAttributes.permission()) && permissionRequired) {
                    attackerLevel = 0;
                } else {
                    attackerLevel = PlayerSettings.getPlayerData(cls, (Player)attacker);
                }
            } else {
                attackerLevel = ConfigSettings.getMobData(cls);
            }

            // Every skill gets the event's original damage, not the amount changed by earlier
            // skills.
            SkillTrigger trigger = new SkillTrigger().construct(damage, victimLevel, attackerLevel, victim, attacker);

            double value = ((Skill)cls.newInstance()).initialize(trigger);

            // Any single skill can cancel the whole hit; the remaining skills still run and the
            // damage is still set.
            if(trigger.getCanceled()) {
                e.setCancelled(true);
            }

            if(clsAttributes.modifier() == ModifierType.DAMAGE_MULTIPLIER) {
                damageMultiplier += value;
            } else if (clsAttributes.modifier() == ModifierType.DEFENSE_MULTIPLIER) {
                defenseMultiplier -= value;
            } else if (clsAttributes.modifier() == ModifierType.DAMAGE) {
                newDamage += value;
            } else if (clsAttributes.modifier() == ModifierType.DEFENSE) {
                newDamage -= value;
            }
        }

        // Example: damage 10, a damage multiplier skill returning 0.5, a defense multiplier skill
        // returning 0.2 and a flat damage skill returning 3 give 10 × 1.5 × 0.8 + 3 = 15.
        damage = damage * damageMultiplier;
        damage = damage * defenseMultiplier;

        damage += newDamage;

        e.setDamage(damage);
    }
}
