/*
 * Carries one damage exchange to a skill: the damage amount, the victim and attacker with their
 * levels, and a cancel flag that the skill can set. The no-argument constructor leaves every field
 * at its default, so construct must be called before the getters mean anything.
 */
package ga.dracomeister.mcmastery.api;

import org.bukkit.entity.Entity;

public class SkillTrigger {

    private Entity victim;
    private Entity attacker;
    private double victimLevel;
    private double attackerLevel;
    private double damage;
    private boolean canceled;

    //constructor
    public SkillTrigger(){
    }

    /**
     * Fills every field and resets canceled to false, so an instance reused for a new trigger
     * never carries over an old cancel. It returns this so that creation and filling can be
     * chained.
     */
    public SkillTrigger construct(double damage, double victimLevel, double attackerLevel, Entity victim, Entity attacker) {
        this.damage = damage;
        this.victimLevel = victimLevel;
        this.attackerLevel = attackerLevel;
        this.victim = victim;
        this.attacker = attacker;

        this.canceled = false;
        return this;
    }

    public double getDamage() {
        return damage;
    }

    public double getVictimLevel() {
        return victimLevel;
    }

    public double getAttackerLevel() {
        return attackerLevel;
    }

    public Entity getVictim() {
        return victim;
    }

    public Entity getAttacker() {
        return attacker;
    }

    public boolean getCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        this.canceled = cancel;
    }
}
