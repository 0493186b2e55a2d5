/*
 * Checks that enabling the plug-in creates its data files and stats folder and registers its
 * commands. It also checks that a server reload gives online players the lobby items again.
 */
package tk.cynetix;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PluginStartTest extends ConsoleTest {

    @Test
    void enablingMakesTheFilesAndRegistersTheCommands() {
        assertAll(
                () -> assertTrue(dataFile("config.yml").isFile()),
                () -> assertTrue(dataFile("arena.yml").isFile()),
                () -> assertTrue(dataFile("ladder.yml").isFile()),
                () -> assertTrue(dataFile("messages.yml").isFile()),
                () -> assertTrue(dataFile("stats").isDirectory()));

        // Bare /ladder and /arena print their help lines even to the console, and the not-a-player
        // reply comes twice.
        String out = run("/ladder", "/arena", "/prac", "/ipractice");
        assertTrue(out.contains("[CONSOLE]  §3/ladder create <name>"), out);
        assertTrue(out.contains("[CONSOLE]  §3/arena create <name>"), out);
        assertTrue(count(out, "[CONSOLE] §cYou aren't a player") == 2, out);
    }

    @Test
    void reloadGivesOnlinePlayersTheLobbyItems() {
        // The bow put in slot 0 before the reload is replaced by the unranked lobby item.
        String out = run("join Steve", "Steve give 0 bow", "reload", "Steve inv");
        assertTrue(out.contains("[0] IRON_SWORD x1 \"§bUnranked\""), out);
        assertTrue(out.contains("[1] DIAMOND_SWORD x1 \"§bRanked\""), out);
    }
}
