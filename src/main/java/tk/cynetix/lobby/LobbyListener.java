/*
 * Runs the lobby. Using the ranked, unranked or queue-leave item opens a menu or leaves the queue.
 * Clicking a ladder in the "§bRanked" or "§bUnranked" menu puts the player in a queue for that
 * ladder, and item drops are blocked everywhere. Items are matched by material plus display name,
 * ignoring case, against the ones held by LobbyItems and the queue inventory. A renamed item of
 * the same material is therefore ignored.
 */
package tk.cynetix.lobby;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

import tk.cynetix.Core;
import tk.cynetix.game.GameType;
import tk.cynetix.ladder.Ladder;
import tk.cynetix.queue.Queue;

public class LobbyListener implements Listener {

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        ItemStack item = e.getItem();

        if (item == null || item.getType() == Material.AIR) return;
        if (item.getItemMeta().getDisplayName() == null || item.getItemMeta() == null) return;
        // Left clicks in the air or on a block are ignored; every other action, such as a right
        // click, goes on.
        if (e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK) return;
        if (item.getType().equals(Core.getLobbyItems().getRankedItem().getType())) {
            if (item.getItemMeta().getDisplayName().equalsIgnoreCase(Core.getLobbyItems().getRankedItem().getItemMeta().getDisplayName())) {
                // Example: with a requirement of 10 and 4 unranked games played, the player sees
                // "(4/10)" and no menu opens. Players with ipractice.ranked-requirement skip this
                // check.
                if(Core.getStatsFile().getUnRankedMatch(p) < Core.getConfigFile().getRankedMatchRequirements() && !p.hasPermission("ipractice.ranked-requirement")) {
                    Core.getMsgFile().msg(p, "§cyou must first play §4"+  Core.getConfigFile().getRankedMatchRequirements() + " §cunranked games §7(§c" + Core.getStatsFile().getUnRankedMatch(p) +  "§7/§4" + Core.getConfigFile().getRankedMatchRequirements() + "§7)");
                } else {
                    Core.getRankedmenu().Show(p);
                }
            }
        }
        if (item.getType().equals(Core.getLobbyItems().getUnrankedItem().getType())) {
            if (item.getItemMeta().getDisplayName().equalsIgnoreCase(Core.getLobbyItems().getUnrankedItem().getItemMeta().getDisplayName())) {
                Core.getUnrankedmenu().Show(p);
            }
        }
        if (item.getType().equals(Core.getQueueInventory().getLeaveitem().getType())) {
            if (item.getItemMeta().getDisplayName().equalsIgnoreCase(Core.getQueueInventory().getLeaveitem().getItemMeta().getDisplayName())) {
                // The player's current queue is looked up and removed, then the lobby items are
                // put back into slots 0 and 1.
                Core.getQueueManager().removeQueue(Core.getQueueManager().getQueue(p));
                Core.getLobbyItems().setLobbyInventory(p);
                Core.getMsgFile().msg(p, "&cRemoved from queue");
            }
        }
    }

    @EventHandler
    public void onDrop(PlayerDropItemEvent e) {
        // Every drop is cancelled, in the lobby and in games alike.
        e.setCancelled(true);
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if ("§bRanked".equals(e.getView().getTitle())) {
            ItemStack item = e.getCurrentItem();
            if (item == null || item.getType() == Material.AIR) return;
            // The menu item shows the ladder name with color codes, so the codes are stripped here
            // and the name is matched by getLadder, which strips the ladder names too.
            Ladder ladder = Core.getLadderManager().getLadder(ChatColor.stripColor(item.getItemMeta().getDisplayName()));
            // A fresh Queue is made on each click with this ladder, the clicker and RANKED, and
            // joinQueue is then called on it for that player.
            Queue queue = new Queue(ladder, (Player) e.getWhoClicked(), GameType.RANKED);
            Player p = (Player) e.getWhoClicked();
            queue.joinQueue(p);
            // Cancelling keeps the menu item in place before the menu is closed.
            e.setCancelled(true);
            p.closeInventory();
        }

        // Same flow as the ranked menu, with UNRANKED as the queue type.
        if ("§bUnranked".equals(e.getView().getTitle())) {
            ItemStack item = e.getCurrentItem();
            if (item == null || item.getType() == Material.AIR) return;
            Ladder ladder = Core.getLadderManager().getLadder(ChatColor.stripColor(item.getItemMeta().getDisplayName()));
            Queue queue = new Queue(ladder, (Player) e.getWhoClicked(), GameType.UNRANKED);
            Player p = (Player) e.getWhoClicked();
            queue.joinQueue(p);
            e.setCancelled(true);
            p.closeInventory();
        }

        // lobby and queue items cannot be moved around
        ItemStack item = e.getCurrentItem();
        // This part runs for every click in any inventory, after the menu branches above.
        if (item == null || item.getType() == Material.AIR) return;
        if (item.getItemMeta() == null) return;
        if (item.getType().equals(Core.getLobbyItems().getRankedItem().getType())) {
            if (item.getItemMeta().getDisplayName().equalsIgnoreCase(Core.getLobbyItems().getRankedItem().getItemMeta().getDisplayName())) {
                e.setCancelled(true);
            }
        }
        if (item.getType().equals(Core.getLobbyItems().getUnrankedItem().getType())) {
            if (item.getItemMeta().getDisplayName().equalsIgnoreCase(Core.getLobbyItems().getUnrankedItem().getItemMeta().getDisplayName())) {
                e.setCancelled(true);
            }
        }
        if (item.getType().equals(Core.getQueueInventory().getLeaveitem().getType())) {
            if (item.getItemMeta().getDisplayName().equalsIgnoreCase(Core.getQueueInventory().getLeaveitem().getItemMeta().getDisplayName())) {
                e.setCancelled(true);
            }
        }

    }
}
