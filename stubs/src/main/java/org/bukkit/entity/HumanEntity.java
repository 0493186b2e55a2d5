// Stand-in for the Minecraft server (Bukkit API), not the real one: only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

import standin.Server;

public class HumanEntity extends Entity {

    private final PlayerInventory inventory = new PlayerInventory();
    private InventoryView openInventory;
    private GameMode gameMode = GameMode.SURVIVAL;

    public HumanEntity(String name, Location location) {
        super(name, location);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /**
     * The item in the held hotbar slot, AIR when it is empty.
     */
    public ItemStack getItemInHand() {
        ItemStack item = inventory.getItem(inventory.getHeldItemSlot());
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(inventory);
        Server.current().print("* " + getName() + " opened " + Server.describe(inventory));
        return openInventory;
    }

    public void closeInventory() {
        if (openInventory == null) return;
        openInventory = null;
        Server.current().print("* " + getName() + " closed the inventory");
    }

    /**
     * The view of the inventory this entity has open, or of its own when none is open.
     */
    public InventoryView getOpenInventory() {
        return openInventory != null ? openInventory : new InventoryView(inventory);
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }
}
