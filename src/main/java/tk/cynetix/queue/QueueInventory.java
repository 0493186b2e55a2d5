package tk.cynetix.queue;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import tk.cynetix.Core;
import tk.cynetix.util.ItemBuilder;

public class QueueInventory {

    private ItemStack leaveitem = new ItemBuilder(Material.BED, 1, "§cLeave queue").build();

    /**
     * A waiting player holds the leave item alone, in slot 0, which LobbyItems.setLobbyInventory
     * overwrites when the player leaves the queue.
     */
    public void setQueueInventory(Player p) {
        p.getInventory().clear();
        p.getInventory().setItem(0, leaveitem);
        Core.getMsgFile().msg(p, "&aAdded to queue");
    }

    public ItemStack getLeaveitem() {
        return leaveitem;
    }
}
