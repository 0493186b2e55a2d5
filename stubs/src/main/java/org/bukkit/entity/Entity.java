// Stand-in for the Minecraft server (Bukkit API), not the real one: only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;

import standin.Server;

/**
 * Teleport always returns true here; Bukkit's returns false when the teleport is cancelled.
 */
public class Entity {

    private final String name;
    private Location location;

    public Entity(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public boolean teleport(Location location) {
        if (location == null) throw new IllegalArgumentException("location cannot be null");
        this.location = location;
        Server.current().print("* " + name + " teleported to " + location);
        return true;
    }

    public boolean teleport(Entity destination) {
        return teleport(destination.getLocation());
    }
}
