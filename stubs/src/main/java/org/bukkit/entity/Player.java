// Stand-in for the Minecraft server (Bukkit API), not the real one: only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

import standin.Server;

/**
 * A player has every permission when op, and none otherwise.
 */
public class Player extends HumanEntity implements CommandSender {

    private final Spigot spigot = new Spigot();
    private boolean op;
    private double health = 20;
    private int foodLevel = 20;
    private boolean dead;

    public Player(String name, Location location) {
        super(name, location);
    }

    @Override
    public void sendMessage(String message) {
        Server.current().print("[" + getName() + "] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public String getDisplayName() {
        return getName();
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        this.health = health;
    }

    public double getMaxHealth() {
        return 20;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public void setDead(boolean dead) {
        this.dead = dead;
    }

    public Spigot spigot() {
        return spigot;
    }

    public class Spigot {

        /**
         * Brings a dead player back at full health at the spawn of the first world.
         */
        public void respawn() {
            if (!dead) return;
            dead = false;
            health = getMaxHealth();
            Server.current().print("* " + getName() + " respawned");
            teleport(Server.current().getWorlds().get(0).getSpawnLocation());
        }
    }
}
