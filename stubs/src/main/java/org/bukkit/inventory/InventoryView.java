// Stand-in for the Minecraft server (Bukkit API), not the real one: only what the plug-in calls.
package org.bukkit.inventory;

public class InventoryView {

    private final Inventory inventory;

    public InventoryView(Inventory inventory) {
        this.inventory = inventory;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public String getTitle() {
        return inventory.getTitle();
    }
}
