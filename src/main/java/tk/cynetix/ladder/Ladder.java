/*
 * Holds one kit: its name, a menu icon, and the inventory and armor arrays that Game hands to both
 * players. The arrays are stored and returned exactly as they were passed in, and nothing here
 * copies them.
 */
package tk.cynetix.ladder;

import org.bukkit.inventory.ItemStack;

public class Ladder {

    private String name;
    private ItemStack icon;
    private ItemStack[] inv;
    private ItemStack[] arm;

    public Ladder(String name,ItemStack icon, ItemStack[] inv, ItemStack[] arm) {
        this.name = name;
        this.icon = icon;
        this.inv = inv;
        this.arm = arm;

    }

    public ItemStack getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }


    public ItemStack[] getArm() {
        return arm;
    }

    public ItemStack[] getInv() {
        return inv;
    }
}
