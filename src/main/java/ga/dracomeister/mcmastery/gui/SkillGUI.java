/*
 * Builds a 54-slot chest menu of a player's skill levels, four skills per page. Each skill row has
 * the skill icon in its first column and eight level slots: all are drawn locked first, then
 * overwritten with acquired icons up to the player's level. The bottom row holds page navigation
 * and an alerts indicator. Data comes from SkillManager's ordered map, the SkillRegistry and
 * SkillInterface annotations, PlayerSettings levels and ConfigSettings limits. The constructor
 * writes player and page to static fields that open then reads, so each construction must be
 * followed by its own open.
 */
package ga.dracomeister.mcmastery.gui;

import ga.dracomeister.mcmastery.api.annotations.SkillInterface;
import ga.dracomeister.mcmastery.api.annotations.SkillRegistry;
import ga.dracomeister.mcmastery.mcMastery;
import ga.dracomeister.mcmastery.settings.ConfigSettings;
import ga.dracomeister.mcmastery.settings.PlayerSettings;
import ga.dracomeister.mcmastery.utils.ItemBuilder;
import ga.dracomeister.mcmastery.utils.Misc;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class SkillGUI {
    /**
     * Read once when the class loads, so later changes to the config are not reflected in these
     * two values.
     */
    private static final int maxPoints = ConfigSettings.getMaxSkillPoints();
    private static final double progressionStep = ConfigSettings.getProgressionStep();
    /**
     * Static, so every SkillGUI shares whichever player and page were set most recently.
     */
    private static Player player;
    private static int page;

    public SkillGUI(Player p, int page) {
        player = p;
        SkillGUI.page = page;
    }

    public Inventory open() {
        // Pages count from 1. Page 0 returns null, which the caller passes on to openInventory.
        if(page == 0) return null;

        TreeMap<Integer, Class<?>> skills = mcMastery.getSkillManager().getSkills();
        boolean permissionRequired = ConfigSettings.getPermissionSetting();

        //Find Total Skill Points
        int totalPoints = 0;
        // Spent points are summed over every registered skill, whatever the page or permission.
        for(Map.Entry<Integer, Class<?>> entry : skills.entrySet()) {
            Class<?> cls = entry.getValue();
            totalPoints += PlayerSettings.getPlayerData(cls, player);
        }

        // The title shows the points left; for example, a maximum of 20 with levels 3 and 5 gives
        // "12 Skill Points".
        Inventory inv = Bukkit.createInventory(null, 54, ChatColor.DARK_GRAY.toString() + ChatColor.BOLD  + (maxPoints - totalPoints) + " Skill Points");
        int per = 4; //Rows Per Page

        // Page 2 gives pageStartTarget 4 (skills 5 to 8) and pageSlotModifier 36, so skill 5's
        // icon lands at 5*9-36 = 9. Every page uses rows 1 to 4 and leaves row 0 empty.
        int pageStartTarget = (page * per) - per;
        int pageSlotModifier = 9 * (per * (page - 1));
        for(int clsNumber = 1 + pageStartTarget; clsNumber <= pageStartTarget + per; clsNumber++) {
            // Keys are looked up as 1 through size, so the map is expected to hold consecutive
            // keys starting at 1.
            if(clsNumber > skills.size()) break; //break if there's no more skills

            Class<?> cls = skills.get(clsNumber);

            //check if the player has permission to view the skill
            String clsPermission = cls.getAnnotation(SkillRegistry.class).permission();
            // A skill the player may not see ends the row loop, so the later skills on this page
            // are not drawn either.
            if(!player.hasPermission(clsPermission) && permissionRequired) {
                break;
            }

            //SKILL ROW ANNOTATIONS
            SkillInterface annotationInterface = cls.getAnnotation(SkillInterface.class);
            String displayName = annotationInterface.displayName();
            String description = annotationInterface.description();
            String effectText = annotationInterface.effectText();

            ChatColor primaryColor = annotationInterface.primaryColor();
            ChatColor secondaryColor = annotationInterface.secondaryColor();

            Material icon = annotationInterface.icon();
            byte iconData = annotationInterface.iconData();
            Material iconOn = annotationInterface.iconOn();
            byte iconOnData = annotationInterface.iconOnData();
            Material iconOff = annotationInterface.iconOff();
            byte iconOffData = annotationInterface.iconOffData();
            //END

            //Managing Menu Item
            ItemStack guiIcon = ItemBuilder.create(icon, 1, iconData,
                    primaryColor.toString() + ChatColor.BOLD + displayName,
                    Misc.list(null,
                            secondaryColor + "Description:",
                            primaryColor + "➤ " + ChatColor.GRAY + description));
            inv.setItem(clsNumber * 9 - pageSlotModifier, guiIcon);

            //Create the Level Icons
            for(int slot = clsNumber * 9 - pageSlotModifier; slot < clsNumber * 9 - pageSlotModifier + 8; slot++) {
                int skillAmount = slot - (clsNumber * 9 - pageSlotModifier) + 1;
                ItemStack guiIconOff = ItemBuilder.create(iconOff, skillAmount, iconOffData,
                        primaryColor.toString() + ChatColor.BOLD + displayName + " Level " + skillAmount,
                        Misc.list(null,
                                secondaryColor + "Upgrade:",
                                primaryColor + "➤ " + ChatColor.DARK_GRAY + effectText + ChatColor.GRAY.toString() + ChatColor.BOLD + " " + (skillAmount * progressionStep) + "%"));
                inv.setItem(slot + 1, guiIconOff);
            }

            int level = PlayerSettings.getPlayerData(cls, player);
            // Overwrites the first level slots with acquired icons, one for each point the player
            // holds. Each icon's name shows the player's current level, while its lore shows that
            // slot's own percentage.
            for(int slot = clsNumber * 9 - pageSlotModifier; slot <= (level + (clsNumber * 9 - pageSlotModifier)) - 1; slot++) {
                int skillAmount = slot - (clsNumber * 9 - pageSlotModifier) + 1;
                ItemStack guiIconOn = ItemBuilder.create(iconOn, skillAmount, iconOnData,
                        primaryColor.toString() + ChatColor.BOLD + displayName + " Level " + level,
                        Misc.list(null,
                                secondaryColor + "Acquired:",
                                primaryColor + "➤ " + ChatColor.GREEN + effectText + ChatColor.DARK_GREEN.toString() + ChatColor.BOLD + " " + (skillAmount * progressionStep) + "%"));
                inv.setItem(slot + 1, guiIconOn);
            }
        }

        // The page number is shown both in the book's name and as its stack size, in the
        // bottom-centre slot.
        ItemStack pageNum = ItemBuilder.create(Material.BOOK_AND_QUILL, page, (byte) 0, ChatColor.GRAY + "Page " + page, null);
        inv.setItem(49, pageNum);

        // A previous-page arrow appears only from page 2 onward.
        if(page - 1 >= 1) {
            ItemStack previousPage = ItemBuilder.create(Material.ARROW, page - 1, (byte) 0, ChatColor.GRAY + "Page " + (page - 1), null);
            inv.setItem(48, previousPage);
        }

        // A next-page arrow appears only if the skill after this page's last one exists; for
        // example, page 1 checks key 5.
        if(skills.get((page * per) + 1) != null) {
            ItemStack nextPage = ItemBuilder.create(Material.ARROW, page + 1, (byte) 0, ChatColor.GRAY + "Page " + (page + 1), null);
            inv.setItem(50, nextPage);
        }

        //Add Player Settings To Menu
        boolean alertsEnabled = mcMastery.getSettingsManager().path(String.format("%s.Preferences.Alerts", player.getUniqueId())).getPlayerBoolean();
        if(alertsEnabled) {
            ItemStack enabledAlert = ItemBuilder.create(Material.INK_SACK, 1, (byte) 10, ChatColor.DARK_GREEN.toString() + ChatColor.BOLD + "Alerts Enabled", Misc.list(null,
                    ChatColor.DARK_GREEN.toString() + "➤ " + ChatColor.GREEN + "Alerts from skills are enabled."));
            inv.setItem(52, enabledAlert);
        } else {
            ItemStack disabledAlert = ItemBuilder.create(Material.INK_SACK, 1, (byte) 8, ChatColor.DARK_RED.toString() + ChatColor.BOLD + "Alerts Disabled", Misc.list(null,
                    ChatColor.DARK_RED.toString() + "➤ " + ChatColor.RED + "You will no longer receive alerts from skills."));
            inv.setItem(52, disabledAlert);
        }

        return inv;
    }
}
