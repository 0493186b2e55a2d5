/*
 * Holds one arena's name, its two spawn points and its state; only the state can change after
 * construction.
 */
package tk.cynetix.arena;

import org.bukkit.Location;

public class Arena {

    private Location spawn1;
    private Location spawn2;
    private ArenaState state;
    private String name;

    public Arena(String name, Location spawn1, Location spawn2, ArenaState state) {
        this.spawn1=spawn1;
        this.spawn2=spawn2;
        this.state=state;
        this.name=name;
    }


    /**
     * The managers give SETUP when a spawn is missing and AVAILABLE when both are set, and only
     * AVAILABLE arenas are picked for a match.
     */
    public enum ArenaState {
        SETUP,AVAILABLE,INGAME;
    }

    public String getName() {
        return name;
    }

    public ArenaState getState() {
        return state;
    }

    public Location getSpawn2() {
        return spawn2;
    }

    public Location getSpawn1() {
        return spawn1;
    }

    public void setState(ArenaState state) {
        this.state = state;
    }
}
