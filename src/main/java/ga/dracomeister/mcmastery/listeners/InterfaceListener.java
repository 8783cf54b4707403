/*
 * Handles clicks in the "Skill Points" menu built by SkillGUI, cancelling each click so items stay
 * in place. Slots 48 and 50 move back and forward a page, and slot 52 toggles the player's alert
 * preference. Clicks in slots 9 to 44 set the skill shown on that row to the clicked item's stack
 * size, or reset it from the row's first slot. Each change is written through PlayerSettings, and
 * the menu is then reopened to show it.
 */
package ga.dracomeister.mcmastery.listeners;

import ga.dracomeister.mcmastery.api.annotations.SkillRegistry;
import ga.dracomeister.mcmastery.gui.SkillGUI;
import ga.dracomeister.mcmastery.mcMastery;
import ga.dracomeister.mcmastery.settings.ConfigSettings;
import ga.dracomeister.mcmastery.settings.PlayerSettings;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InterfaceListener implements Listener {

    public InterfaceListener() {
        Bukkit.getPluginManager().registerEvents(this, mcMastery.getInstance());
    }

    @EventHandler
    public void onPlayerInteractInventory(InventoryClickEvent e) {
        if(e.getInventory().getName() == null || e.getCurrentItem() == null) return;
        if(e.getCurrentItem().getType() == Material.AIR || e.getCurrentItem().getType() == null) return;

        if(e.getInventory().getName().contains("Skill Points")) {
            e.setCancelled(true);

            Player p = (Player)e.getWhoClicked();
            int slot = e.getRawSlot();
            // The current page number is carried as the stack size of the item in slot 49.
            int page = e.getInventory().getItem(49).getAmount();
            int entry = e.getCurrentItem().getAmount();
            int per = 4;
            int row = 0;
            int totalPoints = 0;
            int maxPoints = ConfigSettings.getMaxSkillPoints();

            for(Map.Entry<Integer, Class<?>> clsEntry : mcMastery.getSkillManager().getSkills().entrySet()) {
                Class<?> cls = clsEntry.getValue();

                totalPoints += PlayerSettings.getPlayerData(cls, p);
            }

            // Points still free across all skills: for example, a maximum of 10 with levels 3 and
            // 5 leaves 2.
            int remainingPoints = maxPoints - totalPoints;

            boolean reset = false;

            // There is no return after either paging slot; both fall through to the row check
            // below, which finds row 0 and returns.
            if(slot == 48) {
                p.openInventory(new SkillGUI(p, page - 1).open());
            }
            if(slot == 50) {
                p.openInventory(new SkillGUI(p, page + 1).open());
            }

            if(slot == 52) {
                boolean alertsEnabled = mcMastery.getSettingsManager().path(String.format("%s.Preferences.Alerts", p.getUniqueId())).getPlayerBoolean();

                if(alertsEnabled) {
                    mcMastery.getSettingsManager().path(String.format("%s.Preferences.Alerts", p.getUniqueId())).setPlayerSettings(false);
                } else {
                    mcMastery.getSettingsManager().path(String.format("%s.Preferences.Alerts", p.getUniqueId())).setPlayerSettings(true);
                }

                p.openInventory(new SkillGUI(p, page).open());
                return;
            }

            // The first slot of each skill row resets that skill instead of setting it.
            if(slot == 9 || slot == 18 || slot == 27 || slot == 36) reset = true;

            if(slot >= 9 && slot <= 17) row = 1;
            if(slot >= 18 && slot <= 26) row = 2;
            if(slot >= 27 && slot <= 35) row = 3;
            if(slot >= 36 && slot <= 44) row = 4;

            if(row == 0) {
                return;
            }

            // Four skills per page, numbered from 1: page 2, row 3 gives (2 × 4 − 4) + 3 = 7, the
            // skill's key in SkillManager.
            int clsEntry = (( page * per ) - per) + row;

            Class<?> target = mcMastery.getSkillManager().getSkills().get(clsEntry);

            int levelEntry = PlayerSettings.getPlayerData(target, p);

            if(!p.hasPermission(target.getAnnotation(SkillRegistry.class).permission()) && ConfigSettings.getPermissionSetting()) return;

            if(!reset) {
                // The new level may use the free points plus the points this skill already holds:
                // with 2 free and a current level of 3, clicking a stack of 7 stores 5.
                if(entry > remainingPoints+levelEntry) {
                    entry = remainingPoints+levelEntry;
                }

                PlayerSettings.set(target, p, entry);

            } else {
                PlayerSettings.set(target, p, 0);
            }

            p.openInventory(new SkillGUI(p, page).open());
        }
    }
}
