package tk.cynetix.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

import tk.cynetix.Core;
import tk.cynetix.game.Game;

public class PlayerListener implements Listener {

    /**
     * A player takes damage only while their game is INGAME: never in the lobby or a queue, nor
     * during the countdown.
     */
    @EventHandler
    public void onDamage(EntityDamageEvent e) {
        if (!(e.getEntity() instanceof Player)) return;
        Game game = Core.getGameManager().getGame((Player) e.getEntity());
        if (game == null || game.getState() != Game.State.INGAME) e.setCancelled(true);
    }
}
