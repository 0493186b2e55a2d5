/*
 * Checks the listeners and the match flow through console lines. A joining player lands in the
 * lobby with lobby items and a fresh stats file. A player who quits can't be matched and forfeits
 * their game. Damage, drops and clicks are cancelled outside a running game. Unranked and ranked
 * matches run from queue to result.
 */
package tk.cynetix;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class ListenerTest extends ConsoleTest {

    @Test
    void joiningPlayerIsSetUpInTheLobby() throws IOException {
        setUpLadderAndArena();
        String out = run("join Steve", "Steve inv");
        assertTrue(out.contains("* Steve teleported to world 0.0 70.0 0.0"), out);
        assertTrue(out.contains("health 20.0, food 20, ADVENTURE"), out);
        assertTrue(out.contains("[0] IRON_SWORD x1 \"§bUnranked\""), out);
        // A new stats file holds zero games of each kind and a Boxing Elo of 1000.
        assertTrue(read("stats/Steve.yml").matches("(?s)ranked: 0\nunranked: 0\nBoxing-Elo: 1000\n"), read("stats/Steve.yml"));
    }

    @Test
    void playerWhoQuitsIsNoLongerMatchedAndLosesTheirGame() {
        setUpLadderAndArena();
        run("join Steve", "join Alex");
        queue("Steve", 0);
        // The first player quits while waiting, so the second finds no opponent.
        String out = run("quit Steve") + queue("Alex", 0);
        assertFalse(out.contains("Match founded"), out);

        // This time the opponent quits mid-game, so the player who stayed wins and is back in the
        // lobby once 100 ticks pass.
        out = run("join Steve") + queue("Steve", 0) + run("quit Alex", "tick 100");
        assertTrue(out.contains("[Steve] §8[§bPractice§8] §aWinner: Steve"), out);
        assertTrue(out.contains("* Steve teleported to world 0.0 70.0 0.0"), out);
    }

    @Test
    void damageCountsOnlyInARunningGameAndLobbyItemsStayPut() {
        setUpLadderAndArena();
        String out = run("join Steve", "join Alex", "Steve damage 5", "Steve drop 0", "Steve click 1",
                "Admin /ladder list", "Admin click 0", "Admin /arena list", "Admin click 0");
        // The three cancelled clicks are on a lobby item and in the ladder and arena menus.
        assertTrue(count(out, "* click cancelled") == 3, out);
        assertTrue(out.contains("* damage cancelled\n* drop cancelled"), out);

        queue("Steve", 0);
        queue("Alex", 0);
        // Right after matching the countdown runs, so damage is still cancelled; 200 ticks later
        // the game is running and 5 damage takes health from 20 to 15.
        assertTrue(run("Steve damage 5").contains("* damage cancelled"), "during the countdown");
        assertTrue(run("tick 200", "Steve damage 5").contains("* Steve took 5.0 damage, health 15.0"));
    }

    @Test
    void unrankedMatchRunsFromQueueToLobby() throws IOException {
        setUpLadderAndArena();
        run("join Steve", "join Symlink", "join Joe");
        String out = queue("Steve", 0) + queue("Symlink", 0) + run("Steve inv");
        // The second player to queue goes to spawn 1 and the first to spawn 2.
        assertTrue(out.contains("* Symlink teleported to world 10.0 64.0 10.0"), out);
        assertTrue(out.contains("* Steve teleported to world 20.0 64.0 20.0"), out);
        assertTrue(out.contains("[Steve] §8[§bPractice§8] §bMatch founded: §3Symlink"), out);
        // The kit comes back slot for slot, with the helmet in armour slot 39.
        assertTrue(out.contains("[0] STONE_SWORD x1\n    [1] BOW x1\n    [39] IRON_HELMET x1"), out);

        assertTrue(run("tick 10", "Joe use").contains("lore [ , §eQueue: §60, §eGame: §61,  ]"));

        // 20 damage empties the first player's health, so the opponent wins and the loser returns
        // with lobby items and no kit.
        out = run("tick 200", "Steve damage 20", "tick 100", "Steve inv");
        assertTrue(out.contains("[Steve] §8[§bPractice§8] §aWinner: Symlink"), out);
        assertTrue(out.contains("* Steve teleported to world 0.0 70.0 0.0"), out);
        assertTrue(out.contains("[0] IRON_SWORD x1 \"§bUnranked\""), out);
        assertFalse(out.contains("IRON_HELMET"), out);
        assertTrue(read("stats/Steve.yml").contains("unranked: 1"));
        assertTrue(read("stats/Symlink.yml").contains("unranked: 1"));
    }

    @Test
    void rankedMatchMovesTheElo() throws IOException {
        setUpLadderAndArena();
        // Both are made op so the ranked queue opens without unranked games.
        run("join Steve", "join Alex", "op Steve", "op Alex");
        queue("Steve", 1);
        queue("Alex", 1);
        String out = run("tick 200", "Steve damage 20", "tick 100");
        // With both players at 1000, the winner gains 4 and the loser drops 4.
        assertTrue(out.contains("[Alex] §8[§bPractice§8] §bYour Boxing ELO: §31004"), out);
        assertTrue(out.contains("[Steve] §8[§bPractice§8] §bYour Boxing ELO: §3996"), out);
        assertTrue(read("stats/Alex.yml").contains("ranked: 1"));
    }
}
