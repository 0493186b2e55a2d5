/*
 * Runs after a game ends. The constructor announces the winner, and each run counts down until the
 * last run settles ranked ELO, returns both players to the lobby and frees the arena.
 */
package tk.cynetix.tasks;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import tk.cynetix.Core;
import tk.cynetix.arena.Arena;
import tk.cynetix.game.Game;
import tk.cynetix.game.GameType;

public class EndTask extends BukkitRunnable {

    private Game game;
    private int time = 5;
    private Player winner;

    public EndTask (Game game, Player winner) {
        this.game = game;
        this.winner = winner;
        game.msg("§aWinner: " + winner.getName());
    }

    @Override
    public void run() {
        // With time starting at 5, the first four runs step it down to 1, and the fifth run does
        // the cleanup.
        if (time <= 1) {
            cancel();
            Player p =null;

            // The loser is whichever player is not the winner: P1 if the winner is P2, otherwise
            // P2.
            if (game.getP2() == winner) p = game.getP1();
            else p = game.getP2();

            // Ranked games take ELO from the loser and give it to the winner, then show each their
            // new rating for this ladder.
            if (game.getType() == GameType.RANKED) {
                Core.getStatsFile().removeElo(p, game.getLadder());
                Core.getMsgFile().msg(p, "§bYour " + game.getLadder().getName() + " ELO: §3" + Core.getStatsFile().getElo(p, game.getLadder()));
                Core.getStatsFile().addElo(winner, game.getLadder());
                Core.getMsgFile().msg(winner, "§bYour " + game.getLadder().getName() + " ELO: §3" + Core.getStatsFile().getElo(winner, game.getLadder()));
            }

            // Both players get the same reset: inventory and armor cleared, lobby items, full
            // health, food 20, adventure mode, and a teleport to the main lobby.
            game.getP1().getInventory().clear();
            game.getP1().getInventory().setArmorContents(null);
            Core.getLobbyItems().setLobbyInventory(game.getP1());
            game.getP1().setHealth(game.getP1().getMaxHealth());
            game.getP1().setFoodLevel(20);
            game.getP1().setGameMode(GameMode.ADVENTURE);
            game.getP1().teleport(Core.getConfigFile().getMainLobby());

            game.getP2().getInventory().clear();
            game.getP2().getInventory().setArmorContents(null);
            Core.getLobbyItems().setLobbyInventory(game.getP2());
            game.getP2().setHealth(game.getP2().getMaxHealth());
            game.getP2().setFoodLevel(20);
            game.getP2().setGameMode(GameMode.ADVENTURE);
            game.getP2().teleport(Core.getConfigFile().getMainLobby());

            // The arena is freed and the game removed only after both players are out.
            game.getArena().setState(Arena.ArenaState.AVAILABLE);
            Core.getGameManager().removeGame(game);
        } else {
            time--;
        }
    }
}
