/*
 * Contract for skill behaviour: a skill takes a trigger and returns a double.
 */
package ga.dracomeister.mcmastery.api.interfaces;

import ga.dracomeister.mcmastery.api.SkillTrigger;

public interface Skill {
    double initialize(SkillTrigger trigger);
}
