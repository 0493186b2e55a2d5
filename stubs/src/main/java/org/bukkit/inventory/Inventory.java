// Stand-in for the Minecraft server (Bukkit API), not the real one: only what the plug-in calls.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

/**
 * A row of slots; an empty slot holds null, and AIR put in a slot leaves it empty.
 */
public class Inventory {

    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return items.length;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = orEmpty(item);
    }

    static ItemStack orEmpty(ItemStack item) {
        return item == null || item.getType() == Material.AIR ? null : item;
    }

    public ItemStack[] getContents() {
        return Arrays.copyOf(items, items.length);
    }

    /**
     * Fills the slots in order; slots past the end of the array are emptied.
     */
    public void setContents(ItemStack[] contents) {
        for (int i = 0; i < items.length; i++) {
            setItem(i, i < contents.length ? contents[i] : null);
        }
    }

    /**
     * True when a slot holds an item equal to this one, amount included.
     */
    public boolean contains(ItemStack item) {
        return Arrays.asList(items).contains(item);
    }

    /**
     * Puts each item in the first empty slot; an item with no room is left out.
     */
    public void addItem(ItemStack... add) {
        for (ItemStack item : add) {
            int slot = Arrays.asList(items).indexOf(null);
            if (slot >= 0) setItem(slot, item);
        }
    }

    public void clear() {
        Arrays.fill(items, null);
    }
}
