/*
 * Checks the queue from the player's side. Joining the unranked queue leaves only the leave item,
 * and using that item gives the lobby items back. The ranked queue opens only after enough
 * unranked games, or for an op.
 */
package tk.cynetix;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class QueueTest extends ConsoleTest {

    @Test
    void unrankedQueueGivesTheLeaveItemWhichGivesBackTheLobbyItems() {
        setUpLadderAndArena();
        run("join Steve");

        String out = queue("Steve", 0);
        assertTrue(out.contains("* Steve opened \"§bUnranked\""), out);
        assertTrue(out.contains("[Steve] §8[§bPractice§8] §aAdded to queue"), out);
        out = run("Steve inv");
        // The listing ends with the bed alone in slot 0.
        assertTrue(out.endsWith("inventory:\n    [0] BED x1 \"§cLeave queue\"\n"), out);

        out = run("Steve use", "Steve inv");
        assertTrue(out.contains("[Steve] §8[§bPractice§8] §cRemoved from queue"), out);
        assertTrue(out.contains("[0] IRON_SWORD x1 \"§bUnranked\"\n    [1] DIAMOND_SWORD x1 \"§bRanked\""), out);
        assertFalse(out.contains("BED"), out);
    }

    @Test
    void rankedNeedsTheUnrankedGamesOrThePermission() {
        setUpLadderAndArena();
        String out = run("join Alex", "Alex hold 1", "Alex use");
        // The default requirement is 10 unranked games, and a new player has 0.
        assertTrue(out.contains("[Alex] §8[§bPractice§8] §cyou must first play §410 §cunranked games §7(§c0§7/§410§7)"), out);
        assertFalse(out.contains("opened"), out);

        // Being op opens the ranked menu without those games.
        out = run("op Alex", "Alex use");
        assertTrue(out.contains("* Alex opened \"§bRanked\""), out);
    }
}
