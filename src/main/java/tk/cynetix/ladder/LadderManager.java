/*
 * Loads every ladder from the ladder file's top-level keys at construction and keeps them in a
 * list in that order. The menus use each ladder's list index as its slot, and queue clicks find a
 * ladder by name through getLadder.
 */
package tk.cynetix.ladder;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;

import tk.cynetix.Core;

public class LadderManager {

    private List<Ladder> ladderList = new ArrayList<>();


    public LadderManager(){
        if (Core.getLadderFile().getLadders() != null) {
            for (String ladderName : Core.getLadderFile().getLadders().getKeys(false)) {
                String name = Core.getLadderFile().getLadderName(ladderName);
                ItemStack icon = Core.getLadderFile().getLadderIcon(ladderName);
                ItemStack[] inv = Core.getLadderFile().getInventory(ladderName);
                ItemStack[] armor = Core.getLadderFile().getArmor(ladderName);
                Ladder ladder = new Ladder(name, icon, inv ,armor);
                this.addLadder(ladder);
            }
        }
    }

    public void addLadder(Ladder ladder) {
        // Ladder does not override equals, so this only blocks adding the same object twice; two
        // ladders with equal fields are both kept.
        if (ladderList.contains(ladder)) {
            return;
        }
        ladderList.add(ladder);
    }

    public List<Ladder> getLadderList() {
        return ladderList;
    }
    /**
     * Compares color-stripped names ignoring case, so n is expected to be stripped already. The
     * loop never stops early, so if names repeat the last match wins, and null comes back when
     * nothing matches.
     */
    public Ladder getLadder(String n) {
        Ladder l = null;
        for (Ladder ladder : ladderList) {
            if(ChatColor.stripColor(ladder.getName()).equalsIgnoreCase(n)) {
                l = ladder;
            }
        }
        return l;
    }
}
