/*
 * Runtime annotation giving a skill class its name, numeric id, ModifierType, mob and player
 * configuration paths, and the permission that SkillGUI checks before it shows the skill.
 */
package ga.dracomeister.mcmastery.api.annotations;

import ga.dracomeister.mcmastery.api.ModifierType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SkillRegistry {
    String name() default "";
    int id() default 1;
    ModifierType modifier() default ModifierType.OTHER;
    String mobPath() default "Mob-Data.Default";
    String playerPath() default "Mob-Data.Default";
    String permission() default "mcmastery.ability.*";
}
