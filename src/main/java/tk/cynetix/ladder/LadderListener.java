/*
 * Cancels every inventory click in a view titled "§6Ladder list" or "§6Arena list", compared
 * without regard to case. Those menus therefore only display items, and their items cannot be
 * taken or moved.
 */
package tk.cynetix.ladder;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class LadderListener implements Listener {

    @EventHandler
    public void invClick(InventoryClickEvent e) {
        if (e.getView().getTitle() == null) {
            return;
        }
        if (e.getView().getTitle().equalsIgnoreCase("§6Ladder list")) {
            e.setCancelled(true);
        }
        if (e.getView().getTitle().equalsIgnoreCase("§6Arena list")) {
            e.setCancelled(true);
        }
    }
}
