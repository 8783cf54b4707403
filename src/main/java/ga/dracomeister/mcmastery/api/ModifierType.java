/*
 * Lists the categories a registered skill can declare as its modifier.
 */
package ga.dracomeister.mcmastery.api;

public enum  ModifierType {
    DAMAGE, DAMAGE_MULTIPLIER,
    DEFENSE, DEFENSE_MULTIPLIER,
    PHYSICAL, OTHER;
}
