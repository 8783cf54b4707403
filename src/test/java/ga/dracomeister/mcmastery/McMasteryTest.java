/*
 * Drives the plug-in end to end. Each test may write a config.yml into a temporary plugins folder,
 * starts a ConsoleServer over it, then feeds it console lines or calls its join, click and hit
 * methods, and checks the printed text or the returned events. Standard output is swapped for a
 * buffer before each test and put back after it. run empties that buffer first, so each check sees
 * only the output of its own lines. Levels are set straight through PlayerSettings by skill ID
 * rather than by clicking. start must come before every helper, since they and stop all use the
 * server it creates.
 */
package ga.dracomeister.mcmastery;

import ga.dracomeister.mcmastery.api.ModifierType;
import ga.dracomeister.mcmastery.api.SkillTrigger;
import ga.dracomeister.mcmastery.api.annotations.SkillInterface;
import ga.dracomeister.mcmastery.api.annotations.SkillRegistry;
import ga.dracomeister.mcmastery.api.interfaces.Skill;
import ga.dracomeister.mcmastery.managers.SkillManager;
import ga.dracomeister.mcmastery.settings.PlayerSettings;
import ga.dracomeister.mcmastery.skills.Agility;
import ga.dracomeister.mcmastery.skills.Fortitude;
import ga.dracomeister.mcmastery.skills.Impact;
import ga.dracomeister.mcmastery.skills.Precision;
import ga.dracomeister.mcmastery.skills.Prowess;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import server.ConsoleServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// Loads mcMastery through the console server's stand-in Bukkit, acts as players and mobs, and reads what comes back.
public class McMasteryTest {
    /**
     * JUnit makes a fresh folder for each test and deletes it afterwards, so config and player
     * data never pass between tests, while a restart within one test reuses the same folder.
     */
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;
    private ConsoleServer server;

    // Chance skills at level 8 fire for certain with this step; every mob has Prowess 2, Precision, Agility and Impact 8.
    private static String config(boolean permissions) {
        // The tests' damage sums count this 12.5 percent step once per level, so Prowess 4 adds 50
        // %; passing true makes a skill count only for players holding its node.
        return "Settings: {Maximum-Skill-Points: 20, Minimum-Skill-Points: 0, Progression-Step: 12.5, Permissions: " + permissions + ", Alerts: true}\n"
                + "Mob-Data: {Default: 0, Prowess: 2, Fortitude: 0, Precision: 8, Agility: 8, Impact: 8}\n";
    }

    @Before
    public void captureOutput() throws Exception {
        System.setOut(new PrintStream(out, true, "UTF-8"));
    }

    @After
    public void stop() {
        server.stop();
        System.setOut(stdout);
    }

    private void start(String settings) throws Exception {
        // With null no config.yml is written, so the plug-in must make its own defaults. Otherwise
        // the folder comes first, as Files.write makes no parent directories. Its name must match
        // the plug-in name in plugin.yml, since ConsoleServer gives the plug-in that subfolder as
        // its data folder.
        if (settings != null) {
            new File(plugins.getRoot(), "mcMastery").mkdirs();
            Files.write(new File(plugins.getRoot(), "mcMastery/config.yml").toPath(), settings.getBytes(StandardCharsets.UTF_8));
        }
        server = new ConsoleServer(plugins.getRoot());
    }

    private String run(String... lines) {
        // Emptied first so the result holds only what these lines print; the boolean from
        // server.run is dropped, so a stop line has no effect here.
        out.reset();
        for (String line : lines) {
            server.run(line);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void assertHas(String text, String... parts) {
        for (String part : parts) {
            assertTrue("missing: " + part + "\nin:\n" + text, text.contains(part));
        }
    }

    // Joins a player with the given levels of the skills with IDs 1, 2, 3...
    private Player player(String name, int... levels) {
        Player player = server.join(name);
        for (int i = 0; i < levels.length; i++) {
            // levels[i] goes to ID i + 1, so player("Alex", 4, 0, 8) sets Prowess 4, Fortitude 0
            // and Precision 8 under the built-in IDs; a second call for the same name gets the
            // same Player and only changes levels.
            PlayerSettings.set(mcMastery.getSkillManager().getSkills().get(i + 1), player, levels[i]);
        }
        return player;
    }

    private double hit(String attacker, String victim) {
        // Always a 10-point hit; only the damage left after the plug-in's listeners comes back, so
        // cancellation has to be read through server.hit.
        return server.hit(attacker, victim, 10).getDamage();
    }

    /**
     * ID 9 lies past the next free ID, so registration moves it down, to 6 after the five built-in
     * skills.
     */
    @SkillRegistry(name = "Fury", id = 9, modifier = ModifierType.DAMAGE, playerPath = "%s.Settings.Fury")
    @SkillInterface(displayName = "Fury", description = "Adds a point of damage a level.", icon = org.bukkit.Material.FLINT)
    public static class Fury implements Skill {
        @Override
        public double initialize(SkillTrigger trigger) {
            // Cancels only at exactly level 8, which the last check of the combat test relies on;
            // the returned level is added to the damage, 3 for Alex at level 3.
            trigger.setCanceled(trigger.getAttackerLevel() == 8);
            return trigger.getAttackerLevel();
        }
    }

    /**
     * ID 0 is below the lowest ID, so registration raises it: to 7 after Fury, or to 1 in an empty
     * manager.
     */
    @SkillRegistry(name = "Guard", id = 0, modifier = ModifierType.DEFENSE, playerPath = "%s.Settings.Guard")
    @SkillInterface(displayName = "Guard", description = "Takes a point of damage off a level.", icon = org.bukkit.Material.TNT)
    public static class Guard implements Skill {
        @Override
        public double initialize(SkillTrigger trigger) {
            return trigger.getVictimLevel();
        }
    }

    // Jobs, one test each

    @Test
    public void loadsTheDefaultsRegistersTheSkillsAndKeepsPlayerDataOverARestart() throws Exception {
        start(null);
        assertTrue(new File(plugins.getRoot(), "mcMastery/config.yml").isFile());
        assertTrue(new File(plugins.getRoot(), "mcMastery/player-data.yml").isFile());
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), new ArrayList<>(mcMastery.getSkillManager().getSkills().keySet()));
        assertEquals(Arrays.asList(Prowess.class, Fortitude.class, Precision.class, Agility.class, Impact.class),
                new ArrayList<>(mcMastery.getSkillManager().getSkills().values()));
        // Slot 14 sets Prowess to 5, leaving 15 of the 20 points, and slot 52 turns alerts on;
        // both must outlast the stop and fresh start below.
        run("join Alex", "as Alex mcmastery gui", "click Alex 14", "click Alex 52");
        server.stop();
        start(null);
        assertHas(run("join Alex", "as Alex mcmastery gui"), "opened 15 Skill Points", "  14 WOOL:14 x5", "  52 INK_SACK:10 x1 \"Alerts Enabled\"");
    }

    @Test
    public void helpListsTheSubCommandsToPlayersOnly() throws Exception {
        start(null);
        assertHas(run("join Alex", "as Alex mcmastery", "mcmastery help"),
                "[Alex]  - gui/open/edit - Open the skill points interface and edit your settings.",
                "[Alex]  - description/info - View a skill's information.",
                "[console] You must be a player in order to use this command.");
    }

    @Test
    public void infoListsTheSkillsAndDescribesOne() throws Exception {
        start(null);
        // The description lookup ignores case, as "aGiLiTy" shows, and an unknown name such as
        // Luck gets a not-found reply.
        assertHas(run("join Alex", "as Alex mcmastery info", "as Alex mcmastery description aGiLiTy", "as Alex mcmastery info Luck"),
                "[Alex] Name: Prowess - ID: 1", "[Alex] Name: Agility - ID: 4", "[Alex] Name: Impact - ID: 5",
                "[Alex] Name: Agility\n[Alex] Description: Chances of negating majority of damage.", "[Alex] Skill not found.");
    }

    @Test
    public void menuShowsTheSkillRowsLevelsAndPages() throws Exception {
        start(null);
        player("Alex", 0, 3);
        // The expected layout is four skills a page, each row an icon at slot 9, 18, 27 or 36
        // followed by items for levels 1 to 8, with page controls at 48 to 50 and the alerts
        // toggle at 52; page 1 has no arrow at 48.
        String menu = run("as Alex mcmastery open");
        assertHas(menu, "opened 17 Skill Points", "  9 DIAMOND_SWORD:0 x1 \"Prowess\"", "  17 WOOL:7 x8", "  18 DIAMOND_CHESTPLATE:0 x1",
                "  21 WOOL:9 x3", "  22 WOOL:7 x4", "  36 FEATHER:0 x1", "  49 BOOK_AND_QUILL:0 x1", "  50 ARROW:0 x2", "  52 INK_SACK:8 x1");
        assertFalse(menu.contains("  48 "));
    }

    @Test
    public void clicksSetLevelsTurnPagesAndToggleAlerts() throws Exception {
        start(null);
        run("join Alex", "as Alex mcmastery edit");
        assertHas(run("click Alex 14"), "cancelled: true", "opened 15 Skill Points", "  14 WOOL:14 x5", "  15 WOOL:7 x6");
        assertHas(run("click Alex 52"), "  52 INK_SACK:10 x1");
        // Slot 50 turns to page 2, which Impact's TNT icon leads, and the book's amount shows the
        // page number.
        assertHas(run("click Alex 50"), "  9 TNT:0 x1", "  48 ARROW:0 x1", "  49 BOOK_AND_QUILL:0 x2");
        assertHas(run("click Alex 48"), "  9 DIAMOND_SWORD:0 x1", "  49 BOOK_AND_QUILL:0 x1");
        // Slot 20 of the player's own inventory (raw slot 65) lies in no row of the menu.
        String own = run("give Alex 20 ARROW 64", "click Alex 65");
        assertHas(own, "cancelled: true");
        assertFalse(own.contains("opened"));
    }

    @Test
    public void skillsChangeTheDamageOfAHitAndAlertOnlyPlayersWithAlertsOn() throws Exception {
        start(config(false));
        player("Alex", 4, 0, 8, 0, 8);
        player("Bob", 0, 2, 0, 8, 0);
        // Only Alex turns alerts on, so no line for Bob may appear.
        run("as Alex mcmastery gui", "click Alex 52");
        String hit = run("hit Alex Bob 10");
        // 10 x (1 + 4 x 12.5 % + 70 % critical) x (1 - 2 x 12.5 % - 70 % dodge)
        assertHas(hit, "damage: 1.1", "cancelled: false", "victim's velocity: 0.0,0.0,3.0",
                "[Alex] Critical attack on Bob!", "[Alex] Bob dodged your attack.", "[Alex] You knocked Bob back!");
        assertFalse(hit.contains("[Bob]"));
    }

    @Test
    public void anotherPluginsSkillTakesPartInInfoMenuAndCombat() throws Exception {
        start(config(false));
        // Both skills go into the plug-in's own manager, so they become IDs 6 and 7 and show up in
        // info, the menu and combat.
        mcMastery.getSkillManager().registerSkill(Fury.class, false);
        mcMastery.getSkillManager().registerSkill(Guard.class, false);
        player("Alex", 0, 0, 8, 0, 0, 3);
        player("Bob", 0, 0, 0, 8, 0, 0, 1);
        assertHas(run("as Alex mcmastery info", "as Alex mcmastery info fury", "as Alex mcmastery gui", "click Alex 50"),
                "[Alex] Name: Fury - ID: 6", "[Alex] Name: Guard - ID: 7", "[Alex] Description: Adds a point of damage a level.",
                "  18 FLINT:0 x1 \"Fury\"", "  20 WOOL:0 x2", "  27 TNT:0 x1 \"Guard\"");
        // 10 x (1 + 70 % critical) x (1 - 70 % dodge) + 3 - 1
        assertEquals(7.1, hit("Alex", "Bob"), 1e-9);
        assertFalse(server.hit("Alex", "Bob", 10).isCancelled());
        // Joining Alex again only changes his levels; Fury at 8 makes initialize cancel the hit.
        player("Alex", 0, 0, 8, 0, 0, 8);
        assertTrue(server.hit("Alex", "Bob", 10).isCancelled());
    }

    // The rules the jobs rest on

    @Test
    public void registrationKeepsTheIdsContiguous() throws Exception {
        start(null);
        // A manager apart from the plug-in's starts empty, so the ID moves below can be traced
        // from 1.
        SkillManager skills = new SkillManager();
        skills.registerSkill(Guard.class, false); // 0 becomes 1
        skills.registerSkill(Fury.class, false); // 9 moves down to 2
        skills.registerSkill(Prowess.class, false); // 1 is taken: up to 3
        skills.registerSkill(Fortitude.class, true); // 2 is taken: replaced
        assertEquals(Arrays.asList(1, 2, 3), new ArrayList<>(skills.getSkills().keySet()));
        assertEquals(Arrays.asList(Guard.class, Fortitude.class, Prowess.class), new ArrayList<>(skills.getSkills().values()));
    }

    @Test
    public void aLevelClickIsCappedByThePointsLeftAndTheSkillIconResets() throws Exception {
        start(null);
        player("Alex", 5, 8);
        run("as Alex mcmastery gui");
        // Prowess 5 and Fortitude 8 use 13 of the 20 points, so slot 35's Precision 8 is expected
        // to stop at level 7 (slot 34), leaving 0.
        assertHas(run("click Alex 35"), "opened 0 Skill Points", "  34 WOOL:1 x7", "  35 WOOL:7 x8");
        // Clicking Prowess's icon at slot 9 is expected to reset it to 0, giving its 5 points
        // back.
        assertHas(run("click Alex 9"), "opened 5 Skill Points", "  10 WOOL:7 x1");
    }

    @Test
    public void aMobsLevelsComeFromMobData() throws Exception {
        start(config(false));
        player("Alex", 0, 0, 8, 8);
        run("as Alex mcmastery gui", "click Alex 52");
        // zombie has not joined, so ConsoleServer makes it a mob with levels from Mob-Data, giving
        // 10 x 1.95 x 0.3 = 5.85.
        String hit = run("hit zombie Alex 10");
        // 10 x (1 + 2 x 12.5 % + 70 % critical) x (1 - 70 % dodge)
        assertHas(hit, "damage: 5.85", "victim's velocity: 0.0,0.0,3.0", "[Alex] zombie attacked critically on you!",
                "[Alex] You swiftly dodged zombie's attack!", "[Alex] You were knocked back by zombie.");
        // 10 x (1 + 70 % critical) x (1 - 0 x 12.5 % - 70 % dodge)
        assertEquals(5.1, hit("Alex", "zombie"), 1e-9);
    }

    @Test
    public void withPermissionsOnASkillCountsOnlyForPlayersWithItsNode() throws Exception {
        start(config(true));
        // Alex holds Prowess 8 and Bob holds Fortitude 4 without the matching nodes, so neither
        // level counts.
        player("Alex", 8, 0, 8, 0, 8);
        player("Bob", 0, 4, 0, 8, 0);
        run("perm Alex mcmastery.ability.precision", "perm Alex mcmastery.ability.impact", "perm Bob mcmastery.ability.agility");
        // 10 x (1 + 70 % critical) x (1 - 70 % dodge): Alex's Prowess and Bob's Fortitude count as 0
        assertEquals(5.1, hit("Alex", "Bob"), 1e-9);

        player("Cleo");
        run("perm Cleo mcmastery.ability.prowess", "perm Cleo mcmastery.ability.fortitude", "perm Cleo mcmastery.ability.agility");
        String menu = run("as Cleo mcmastery gui");
        assertHas(menu, "  9 DIAMOND_SWORD", "  18 DIAMOND_CHESTPLATE");
        assertFalse(menu.contains("  27 ") || menu.contains("  36 "));
        // join returns Cleo's existing Player, so this removes the node mid-session, and the click
        // on slot 11, a Prowess level, must then change nothing.
        server.join("Cleo").permissions.remove("mcmastery.ability.prowess");
        assertFalse(run("click Cleo 11").contains("opened"));
        assertEquals(0, PlayerSettings.getPlayerData(Prowess.class, server.join("Cleo")));
    }
}
