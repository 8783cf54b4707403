/*
 * Keeps registered skill classes in a TreeMap ordered by integer id, and looks them up by id or by
 * annotated name, ignoring case.
 */
package ga.dracomeister.mcmastery.managers;

import ga.dracomeister.mcmastery.api.annotations.SkillRegistry;
import ga.dracomeister.mcmastery.mcMastery;

import java.util.Map;
import java.util.TreeMap;

public class SkillManager {

    private TreeMap<Integer, Class<?>> skills;

    public SkillManager() {
        skills = new TreeMap<>();
    }

    public TreeMap<Integer, Class<?>> getSkills() {
        return skills;
    }

    /**
     * For a positive annotated id, the id first drops to just above the highest run of keys
     * counting up from 1. It then moves up past taken keys, unless overwrite is set, in which case
     * the existing skill at that key is replaced. Example: with keys 1 and 2, an id of 7 becomes
     * 3, and an id of 2 without overwrite also becomes 3.
     */
    public void registerSkill(Class<?> cls, boolean overwrite) {
        int id = cls.getAnnotation(SkillRegistry.class).id();

        if(id <= 0) {
            id++;
        }

        while (!skills.containsKey(id-1) && (id-1) != 0) {
            id--;
        }

        while(skills.containsKey(id)) {
            if(overwrite) {
                mcMastery.getInstance().getLogger().info("Overwriting skill in ID " + id + " with " + cls);
                break;
            }

            id++;
        }

        skills.put(id, cls);

        mcMastery.getInstance().getLogger().info("Registered skill named: " + cls.getAnnotation(SkillRegistry.class).name() + " with ID " + id + ".");
    }

    public Class<?> getSkill(String name) {
        for(Map.Entry<Integer, Class<?>> entry : skills.entrySet()) {
            if(entry.getValue().getAnnotation(SkillRegistry.class).name().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }

        return null;
    }

    public Class<?> getSkill(int id) {
        return skills.get(id);
    }
}
