/*
 * Mirrors the ranked menu for unranked play. A "§bUnranked" inventory is filled by a task that
 * repeats every half second. For each ladder with an icon, it counts unranked queues and unranked
 * games on that ladder and writes the item into the slot matching the ladder's list index. Show
 * hands every player the same inventory, so all viewers see the same counts.
 */
package tk.cynetix.lobby;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

import tk.cynetix.Core;
import tk.cynetix.PracticePlugin;
import tk.cynetix.game.Game;
import tk.cynetix.game.GameType;
import tk.cynetix.queue.Queue;
import tk.cynetix.util.ItemBuilder;

public class unrankedMenu {

    /**
     * Built when the object is created, so the row count reflects the ladders loaded at that time.
     */
    Inventory inv = Bukkit.createInventory(null, getSize(), "§bUnranked");

    public unrankedMenu() {
        reloaditems();
    }

    private void reloaditems() {
        new BukkitRunnable() {
            @Override
            public void run() {
                for (int i = 0; i < Core.getLadderManager().getLadderList().size(); i++) {
                    // Ladders with no icon are skipped, which leaves a gap in their slot.
                    if (Core.getLadderManager().getLadderList().get(i).getIcon() != null) {
                        ItemStack item = Core.getLadderManager().getLadderList().get(i).getIcon();
                        List<String> lore = new ArrayList<>();
                        int queueCount = 0;
                        if (Core.getQueueManager().getQueues().size() > 0) {
                            for (Queue queue : Core.getQueueManager().getQueues()) {
                                if (queue.getType() == GameType.UNRANKED) {
                                    // The match is by object identity with the entry in the ladder
                                    // list, not by name.
                                    if (queue.getLadder() == Core.getLadderManager().getLadderList().get(i)) {
                                        queueCount++;
                                    }
                                }
                            }
                        }
                        int gameCount = 0;
                        if (Core.getGameManager().getGames().size() > 0) {
                            for (Game game : Core.getGameManager().getGames()) {
                                // Only games for which isRanked is false, that is UNRANKED games,
                                // are counted here.
                                if (!game.isRanked()) {
                                    if (game.getLadder() == Core.getLadderManager().getLadderList().get(i)) {
                                        gameCount++;
                                    }
                                }
                            }
                        }
                        lore.add(" ");
                        lore.add("§eQueue: §6" + queueCount);
                        lore.add("§eGame: §6" + gameCount);
                        lore.add(" ");
                        // the stack amount shows the game count, but it cannot be zero
                        if (gameCount == 0) gameCount = 1;

                        ItemBuilder itemBuilder = new ItemBuilder(item.getType(), gameCount, Core.getLadderManager().getLadderList().get(i).getName(), lore);
                        // The slot index is the ladder's list position, so the order of the ladder
                        // file decides the layout.
                        inv.setItem(i, itemBuilder.build());
                    }
                }
            }
        }.runTaskTimer(PracticePlugin.getInstance(), 0L, 10L);
    }

    /**
     * Rounds the ladder count up to full rows: 18 ladders give 18 slots and 19 give 27.
     */
    private static int getSize() {
        int size = 0;
        if (Core.getLadderManager().getLadderList().size() < 10) {
            size = 9;
        } else if (Core.getLadderManager().getLadderList().size() < 19) {
            size = 18;
        } else if (Core.getLadderManager().getLadderList().size() < 28) {
            size = 27;
        } else if (Core.getLadderManager().getLadderList().size() < 37) {
            size = 36;
        }
        return size;
    }

    /**
     * Every caller gets the one shared inventory, and LobbyListener recognises it by its
     * "§bUnranked" title.
     */
    public void Show(Player p) {
        p.openInventory(inv);
    }
}
