/*
 * Handles the /mcmastery command for players only. No argument or help prints the sub-command
 * list, gui/open/edit opens page one of the skill menu, and description/info either lists every
 * registered skill or shows one skill's name and description. Skill data comes from the plugin's
 * SkillManager and from each class's SkillInterface annotation. Building an instance registers it
 * as the command's executor, so it must be created after the plugin instance is set.
 */
package ga.dracomeister.mcmastery.commands;

import ga.dracomeister.mcmastery.api.annotations.SkillInterface;
import ga.dracomeister.mcmastery.gui.SkillGUI;
import ga.dracomeister.mcmastery.mcMastery;
import ga.dracomeister.mcmastery.utils.Misc;

import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandMastery implements CommandExecutor {

    /**
     * Relies on mcMastery.getInstance() being non-null, and on the command being declared for the
     * plugin so that getCommand finds it.
     */
    public CommandMastery() {
        mcMastery.getInstance().getCommand("mcmastery").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Non-player senders are refused up front because the menu branch casts sender to Player.
        if (!(sender instanceof Player)) {
            sender.sendMessage("You must be a player in order to use this command.");
            return true;
        }

        if (args.length == 0 || args[0].equalsIgnoreCase("help")) {
            // The two lists are parallel, so entry c of subCommands is printed with entry c of
            // subDescriptions; they must stay the same length.
            List<String> subCommands = Misc.list("gui/open/edit", "description/info");
            List<String> subDescriptions = Misc.list("Open the skill points interface and edit your settings.", "View a skill's information.");
            sender.sendMessage(ChatColor.DARK_AQUA + "/mcmastery " + ChatColor.GRAY + "Command Help " + ChatColor.STRIKETHROUGH + "-------------------------------");
            for(int c = 0; c < subCommands.size(); c++) {
                sender.sendMessage(ChatColor.DARK_AQUA + " - " + ChatColor.AQUA + subCommands.get(c) + " - " + ChatColor.GRAY + subDescriptions.get(c));
            }
            return true;
        } else if (args[0].equalsIgnoreCase("gui") || args[0].equalsIgnoreCase("open") || args[0].equalsIgnoreCase("edit")) {
            ((Player) sender).openInventory(new SkillGUI((Player) sender, 1).open());
        } else if (args[0].equalsIgnoreCase("description") || args[0].equalsIgnoreCase("info")) {
            // With no skill named, list every registered skill's display name together with its
            // map key, in the map's key order.
            if(args.length == 1 || args[1] == null) {
                for(Map.Entry<Integer, Class<?>> entry : mcMastery.getSkillManager().getSkills().entrySet()) {
                    Class<?> cls = entry.getValue();
                    SkillInterface annotationInterface = cls.getAnnotation(SkillInterface.class);
                    sender.sendMessage(ChatColor.DARK_AQUA + "Name: " + ChatColor.RESET + annotationInterface.displayName() +
                            ChatColor.AQUA + " - ID: " + ChatColor.GRAY + entry.getKey());
                }
                return true;
            }

            // A null result means the argument matched no registered skill, which ends the command
            // with an error message.
            Class<?> cls = mcMastery.getSkillManager().getSkill(args[1]);
            if(cls == null) {
                sender.sendMessage(ChatColor.RED + "Skill not found.");
                return true;
            }

            SkillInterface annotationInterface = cls.getAnnotation(SkillInterface.class);
            String displayName = annotationInterface.displayName();
            String description = annotationInterface.description();
            sender.sendMessage(ChatColor.DARK_AQUA + "Name: " + ChatColor.WHITE + displayName);
            sender.sendMessage(ChatColor.AQUA + "Description: " + ChatColor.GRAY + description);
        }

        // Returning true on every path keeps Bukkit from printing the command's usage text, so an
        // unknown sub-command just does nothing.
        return true;
    }
}
