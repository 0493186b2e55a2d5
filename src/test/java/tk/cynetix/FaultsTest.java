/*
 * Checks edge cases against the files the commands write and the menus they show. Names typed in
 * another case edit the existing key instead of adding one. The arena list and /arena reload never
 * show an arena twice, and an arena in use gets no second match, even after reload.
 */
package tk.cynetix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class FaultsTest extends ConsoleTest {

    @Test
    void changesGoUnderTheKeyFoundIgnoringCase() {
        run("join Admin", "op Admin", "Admin give 0 bow", "Admin /ladder create Boxing", "Admin /ladder seticon boxing",
                "Admin /ladder setinv BOXING", "Admin /ladder setname boxing Boxer",
                "Admin /arena create Arena1", "Admin /arena setspawn 1 arena1");
        YamlConfiguration ladders = YamlConfiguration.loadConfiguration(dataFile("ladder.yml"));
        assertEquals(Set.of("Boxing"), ladders.getConfigurationSection("ladder").getKeys(false));
        assertEquals("BOW:1", ladders.getString("ladder.Boxing.icon"));
        assertEquals("Boxer", ladders.getString("ladder.Boxing.name"));
        // Slot 0 of the kit holds the bow given to slot 0, kept as material:amount.
        assertEquals("BOW:1", ladders.getStringList("ladder.Boxing.inventory").get(0));
        YamlConfiguration arenas = YamlConfiguration.loadConfiguration(dataFile("arena.yml"));
        assertEquals(Set.of("Arena1"), arenas.getConfigurationSection("arenas").getKeys(false));
        // The spawn is kept as whole-block coordinates in the world:…,x:…,y:…,z:… format.
        assertEquals("world:world,x:0,y:64,z:0", arenas.getString("arenas.Arena1.spawn1"));
    }

    @Test
    void arenaListShowsAnArenaOnceWithItsCurrentState() {
        setUpLadderAndArena();
        run("Admin /arena list", "join Steve", "join Alex");
        queue("Steve", 0);
        queue("Alex", 0);
        String out = run("Admin /arena list");
        // With two players fighting on A1, the list shows it exactly once, as INGAME.
        assertEquals(1, count(out, "\"§b§oA1\""), out);
        assertTrue(out.contains("§2INGAME"), out);
    }

    @Test
    void arenaReloadHoldsWhatTheFileHolds() {
        setUpLadderAndArena();
        // Two reloads in a row still leave one A1 entry, and after removal one reload drops it.
        String out = run("Admin /arena reload", "Admin /arena reload", "Admin /arena list");
        assertEquals(1, count(out, "\"§b§oA1\""), out);

        out = run("Admin /arena remove A1", "Admin /arena reload", "Admin /arena list");
        assertFalse(out.contains("A1\""), out);
    }

    @Test
    void noSecondMatchGoesOnAnArenaInAGameEvenAfterArenaReload() {
        setUpLadderAndArena();
        run("join Steve", "join Alex", "join Joe", "join Bob");
        queue("Steve", 0);
        queue("Alex", 0);
        String out = queue("Joe", 0) + queue("Bob", 0) + run("Joe inv");
        // With the only arena taken, the second pair hears that no arena is free and is not
        // matched.
        assertTrue(out.contains("[Joe] §8[§bPractice§8] §cNo arena is free!"), out);
        assertFalse(out.contains("Match founded"), out);
        // The third player's listing ends with the two lobby items.
        assertTrue(out.endsWith("[0] IRON_SWORD x1 \"§bUnranked\"\n    [1] DIAMOND_SWORD x1 \"§bRanked\"\n"), out);

        out = run("Admin /arena reload") + queue("Joe", 0) + queue("Bob", 0);
        // Queueing the pair again after /arena reload teleports no one.
        assertFalse(out.contains("teleported"), out);
    }
}
