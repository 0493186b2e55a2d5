/*
 * When a player who is in a tracked game dies, the other player of that game becomes the winner.
 * An EndTask is started for that game if the loser is still counted as in game. The loser is then
 * respawned at once and teleported to the winner.
 */
package tk.cynetix.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

import tk.cynetix.Core;
import tk.cynetix.PracticePlugin;
import tk.cynetix.game.Game;
import tk.cynetix.tasks.EndTask;

public class DeathListener implements Listener {

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {

        // Death messages are hidden for every death, not only for deaths in games.
        e.setDeathMessage(null);


        if (!(e.getEntity() instanceof Player)) return;
        Player p = e.getEntity();

        Game game = Core.getGameManager().getGame(p);
        if (game == null) return;
        Player winner = null;

        // Whichever of the two players did not die is the winner.
        if (game.getP2() == p) winner = game.getP1();
        else winner = game.getP2();

        if (Core.getGameManager().isInGame(p)) new EndTask(game, winner).runTaskTimer(PracticePlugin.getInstance(), 0, 20L);



        p.spigot().respawn();
        p.teleport(winner);
    }
}
