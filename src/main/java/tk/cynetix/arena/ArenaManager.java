/*
 * Keeps the in-memory list of arenas, filled from the arena file when built, and hands out a
 * random available arena. An arena starts as AVAILABLE only when both spawns are read from the
 * file, otherwise as SETUP.
 */
package tk.cynetix.arena;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Location;

import tk.cynetix.Core;

public class ArenaManager {

    private List<Arena> arenas;

    /**
     * Needs Core's arena file to be set already; when the file has no arena section the list stays
     * empty.
     */
    public ArenaManager() {
        arenas = new ArrayList<>();
        if  (Core.getArenaFile().getArenas() != null) {
            for (String arenaName : Core.getArenaFile().getArenas().getKeys(false)) {
                Location spawn1 = null;
                if (Core.getArenaFile().getArenaSpawn(arenaName, 1) != null) {
                    spawn1 = Core.getArenaFile().getArenaSpawn(arenaName, 1);
                }
                Location spawn2 = null;
                if (Core.getArenaFile().getArenaSpawn(arenaName, 2) != null) {
                    spawn2 = Core.getArenaFile().getArenaSpawn(arenaName, 2);
                }

                Arena.ArenaState state;
                if (spawn1!=null && spawn2!=null) {
                    state= Arena.ArenaState.AVAILABLE;
                } else {
                    state= Arena.ArenaState.SETUP;
                }

                Arena arena= new Arena(arenaName,spawn1,spawn2,state);
                addArena(arena);
            }
        }
    }

    /**
     * Gives the live list, not a copy, so the reload command can clear and refill it in place.
     */
    public List<Arena> getArenas() {
        return arenas;
    }

    public void addArena(Arena arena) {
        // Arena does not override equals, so this checks identity: two Arena objects with the same
        // name are both added.
        if (arenas.contains(arena)) {
            return;
        }
        arenas.add(arena);
    }

    public void removeArena(Arena arena) {
        if (arenas.contains(arena)) {
            arenas.remove(arena);
        } else {
            return;
        }
    }

    /**
     * Picks a random AVAILABLE arena, or gives null when none is available.
     */
    public Arena getArena() {
        // Only AVAILABLE arenas are candidates; for example, with three arenas of which two are
        // available, nextInt(2) picks index 0 or 1 of this list.
        List<Arena> list = new ArrayList<>();
        for (Arena arena : arenas) {
            if (arena.getState()==Arena.ArenaState.AVAILABLE) {
                list.add(arena);
            }
        }

        if (list.isEmpty()) return null;
        return list.get(new Random().nextInt(list.size()));
    }
}
