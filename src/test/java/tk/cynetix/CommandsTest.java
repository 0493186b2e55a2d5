/*
 * Drives the ladder, arena and practice commands through console lines and checks what they print.
 * A ladder shows in the list only after /prac reload and leaves after removal. An arena's listed
 * state follows how many spawns it has, and the saved lobby is where a newcomer is teleported.
 * Misuse gets usage lines or refusals.
 */
package tk.cynetix;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CommandsTest extends ConsoleTest {

    @Test
    void ladderMadeByCommandsShowsInTheListAfterReloadAndRemoveDropsIt() {
        run("join Admin", "op Admin", "Admin /ladder create Boxing", "Admin give 0 stone_sword", "Admin hold 0",
                "Admin /ladder seticon Boxing", "Admin /ladder setinv Boxing", "Admin /ladder setname Boxing NoDebuff",
                "Admin /prac reload");
        String out = run("Admin /ladder list");
        // The list shows the icon item under the name given by setname, coloured §b§o, not under
        // the key Boxing.
        assertTrue(out.contains("[0] STONE_SWORD x1 \"§b§oNoDebuff\""), out);

        out = run("Admin /ladder remove Boxing", "Admin /prac reload", "Admin /ladder list");
        assertTrue(out.contains("§aThe Ladder §2Boxing §ahas been removed!"), out);
        assertFalse(out.contains("STONE_SWORD"), out);
    }

    @Test
    void arenaWithBothSpawnsIsAvailableAndWithOneIsInSetup() {
        String out = run("join Admin", "op Admin", "Admin /arena create A1", "Admin /arena create A2",
                "Admin /arena setspawn 1 A1", "Admin /arena setspawn 2 A1", "Admin /arena setspawn 1 A2",
                "Admin /arena reload", "Admin /arena list");
        // A1 has both spawns and is AVAILABLE, while A2 has only spawn 1 and stays in SETUP.
        assertTrue(out.contains("\"§b§oA1\" lore [§aState: §2AVAILABLE]"), out);
        assertTrue(out.contains("\"§b§oA2\" lore [§aState: §2SETUP]"), out);
    }

    @Test
    void setLobbyIsWhereJoiningPlayersGo() {
        String out = run("join Admin", "op Admin", "Admin tp world 5 70 -3", "Admin /prac setlobby", "join Steve");
        assertTrue(out.contains("§aThe main lobby has been saved!"), out);
        // The lobby is kept as whole blocks, so 5 70 -3 comes back as 5.0 70.0 -3.0.
        assertTrue(out.contains("* Steve teleported to world 5.0 70.0 -3.0"), out);
    }

    @Test
    void wrongUseIsRefused() {
        String out = run("join Admin", "op Admin", "join Steve",
                "Admin /ladder create", "Admin /arena setspawn 3 A1", "Steve /ladder list", "Steve /prac", "/prac reload",
                "/ladder foo", "/arena foo");
        assertTrue(out.contains("[Admin] §8[§bPractice§8] §c/ladder create <name>"), out);
        assertTrue(out.contains("[Admin] §8[§bPractice§8] §c/arena setspawn <1/2> <name>"), out);
        // The non-op player is refused twice, for /ladder list and for /prac.
        assertTrue(count(out, "[Steve]  §4§l! §cYou don't have permissions") == 2, out);
        assertTrue(out.contains("[CONSOLE] §cYou aren't a player"), out);
        // The two unknown subcommands typed at the console each get the missing-command reply.
        assertTrue(count(out, "[CONSOLE] §8[§bPractice§8] §cThat command doesn't exist!") == 2, out);
    }
}
