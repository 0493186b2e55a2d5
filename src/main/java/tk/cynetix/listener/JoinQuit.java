/*
 * Hands each joining player to the plug-in's setupPlayer. On quit, it takes the player out of
 * their queue and, if they were in a game, starts an EndTask that names the other player the
 * winner.
 */
package tk.cynetix.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import tk.cynetix.Core;
import tk.cynetix.PracticePlugin;
import tk.cynetix.game.Game;
import tk.cynetix.tasks.EndTask;

public class JoinQuit implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        PracticePlugin.getInstance().setupPlayer(e.getPlayer());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        Player p = e.getPlayer();
        Core.getQueueManager().removeQueue(Core.getQueueManager().getQueue(p));

        // A player who leaves during a game loses it.
        Game game = Core.getGameManager().getGame(p);
        if (game == null) return;
        // Whoever is not the leaving player wins, whichever side they held.
        Player winner = game.getP2() == p ? game.getP1() : game.getP2();
        // The task starts at once and repeats every 20 ticks.
        new EndTask(game, winner).runTaskTimer(PracticePlugin.getInstance(), 0, 20L);
    }
}
