package tk.cynetix.arena;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

import tk.cynetix.Core;
import tk.cynetix.util.ItemBuilder;

public class ArenaMenu {

    private Inventory menu;

    public ArenaMenu() {
        // The size is set here from the arena count at construction, and again on opening when
        // that count needs other rows.
        menu= Bukkit.createInventory(null,getSize(),"§6Arena list");
    }

    public void openMenu(Player p) {

        // Each opening starts afresh, so an arena shows once, with its current state.
        if (menu.getSize() != getSize()) menu= Bukkit.createInventory(null,getSize(),"§6Arena list");
        menu.clear();
        for (Arena arena : Core.getArenaManager().getArenas()) {
            List<String> lore = new ArrayList<>();
            lore.add("§aState: §2" + arena.getState());
            ItemBuilder item = new ItemBuilder(Material.REDSTONE_ORE, 1, "§b§o" + arena.getName(), lore);
            // An item equal to one already in the menu is skipped.
            if (!menu.contains(item.build())) {
                menu.addItem(item.build());
            }
        }
        p.openInventory(menu);
    }

    /**
     * Rounds the count up to whole rows of 9, e.g. 12 arenas give 18 slots. More than 36 arenas
     * leave the size at 0.
     */
    private int getSize() {
        int size = 0;
        if (Core.getArenaManager().getArenas().size()<10) {
            size=9;
        } else if (Core.getArenaManager().getArenas().size()<19) {
            size=18;
        } else if (Core.getArenaManager().getArenas().size()<28) {
            size=27;
        } else if (Core.getArenaManager().getArenas().size()<37) {
            size=36;
        }
        return size;
    }
}
