/*
 * Builds one shared "§6Ladder list" inventory. Each time it is opened, it adds an item for every
 * ladder that has an icon, named "§b§o" followed by the ladder name.
 */
package tk.cynetix.ladder;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

import tk.cynetix.Core;
import tk.cynetix.util.ItemBuilder;

public class LadderMenu {

    /**
     * The size is fixed from the ladder count when this menu object is created; ladders added
     * later still have to fit into it.
     */
    private Inventory menu = Bukkit.createInventory(null, getSize(), "§6Ladder list");

    public void openMenu(Player p) {
        if (menu.getContents().length == 0) menu.clear();

        for (Ladder ladder : Core.getLadderManager().getLadderList()) {
            if (ladder.getIcon() != null) {

                ItemBuilder itemBuilder = new ItemBuilder(ladder.getIcon().getType(), 1, "§b§o" + ladder.getName());
                // Skips a ladder whose item is already in the menu, so reopening it does not add
                // duplicates.
                if (!menu.contains(itemBuilder.build()))
                    menu.addItem(itemBuilder.build());
            }
        }
        p.openInventory(menu);
    }

    /**
     * Rounds the ladder count up to whole rows of nine: 5 ladders give 9 slots, 12 give 18, 30
     * give 36.
     */
    private int getSize() {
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
}
