/*
 * Holds the two lobby items, an iron sword named "§bUnranked" and a diamond sword named
 * "§bRanked", and places them in hotbar slots 0 and 1. LobbyListener recognises them by material
 * and display name.
 */
package tk.cynetix.lobby;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import tk.cynetix.util.ItemBuilder;

public class LobbyItems {

    private ItemStack unrankedItem = new ItemBuilder(Material.IRON_SWORD, 1, "§bUnranked").build();
    private ItemStack rankedItem = new ItemBuilder(Material.DIAMOND_SWORD, 1, "§bRanked").build();


    public void setLobbyInventory(Player p) {
        p.getInventory().setItem(0, unrankedItem);
        p.getInventory().setItem(1, rankedItem);
    }

    public ItemStack getRankedItem() {
        return rankedItem;
    }

    public ItemStack getUnrankedItem() {
        return unrankedItem;
    }
}
