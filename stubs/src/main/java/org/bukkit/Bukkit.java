// Stand-in for the Minecraft server (Bukkit API), not the real one: only what the plug-in calls.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

import standin.Server;

/**
 * Static access to the one running server.
 */
public final class Bukkit {

    private Bukkit() {
    }

    public static PluginManager getPluginManager() {
        return Server.current().getPluginManager();
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return Server.current().getOnlinePlayers();
    }

    public static List<World> getWorlds() {
        return Server.current().getWorlds();
    }

    /**
     * Null when no world of that name is loaded.
     */
    public static World getWorld(String name) {
        for (World world : getWorlds()) {
            if (world.getName().equals(name)) return world;
        }
        return null;
    }

    public static Logger getLogger() {
        return Server.current().getLogger();
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(size, title);
    }
}
