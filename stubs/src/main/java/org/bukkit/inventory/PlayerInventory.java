// Stand-in for the Minecraft server (Bukkit API), not the real one: only what the plug-in calls.
package org.bukkit.inventory;

import java.util.Arrays;

/**
 * Slots 0-35, with 0-8 the hotbar, and four armour slots apart: boots, leggings, chestplate, helmet.
 * clear() leaves the armour alone.
 */
public class PlayerInventory extends Inventory {

    private final ItemStack[] armor = new ItemStack[4];
    private int heldItemSlot;

    public PlayerInventory() {
        super(36, "Crafting");
    }

    public ItemStack[] getArmorContents() {
        return Arrays.copyOf(armor, armor.length);
    }

    /**
     * Null empties every armour slot, as does AIR its own.
     */
    public void setArmorContents(ItemStack[] items) {
        for (int i = 0; i < armor.length; i++) {
            armor[i] = items != null && i < items.length ? orEmpty(items[i]) : null;
        }
    }

    public int getHeldItemSlot() {
        return heldItemSlot;
    }

    public void setHeldItemSlot(int slot) {
        heldItemSlot = slot;
    }
}
