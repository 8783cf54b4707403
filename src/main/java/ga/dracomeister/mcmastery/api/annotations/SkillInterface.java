/*
 * Runtime-visible annotation on skill classes that sets how a skill appears in the menu and in
 * command output: its texts, its two colours, its menu icon, and the materials and data bytes for
 * acquired and locked level slots.
 */
package ga.dracomeister.mcmastery.api.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.bukkit.ChatColor;
import org.bukkit.Material;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SkillInterface {
    String displayName() default "";
    String description() default "";
    String effectText() default "";

    ChatColor primaryColor() default ChatColor.GRAY;
    ChatColor secondaryColor() default ChatColor.DARK_GRAY;

    Material icon() default Material.NETHER_STAR;
    byte iconData() default 0;
    Material iconOn() default Material.WOOL;
    byte iconOnData() default 0;
    Material iconOff() default Material.WOOL;
    byte iconOffData() default 0;
}
