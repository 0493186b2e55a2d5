// Stand-in for the Minecraft server (Bukkit API), not the real one: only what the plug-in calls.
package org.bukkit;

public class World {

    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Where players join and respawn.
     */
    public Location getSpawnLocation() {
        return new Location(this, 0, 64, 0);
    }
}
