/*
 * Sets up a one-on-one match. The constructor claims an arena from the arena manager. Only when
 * one is returned does it mark that arena in game, register the match with the game manager, start
 * it and count it in both players' ranked or unranked stats. startGame moves the players to the
 * arena's two spawns, gives each the ladder's kit and starts a GameTask. The state, type and
 * ladder are kept for the menus and tasks that read them.
 */
package tk.cynetix.game;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import tk.cynetix.Core;
import tk.cynetix.PracticePlugin;
import tk.cynetix.arena.Arena;
import tk.cynetix.ladder.Ladder;
import tk.cynetix.tasks.GameTask;

public class Game {

    /**
     * p1 is always sent to spawn1 and p2 to spawn2, so each pair is kept in that order.
     */
    private Player p1, p2;
    private Location spawn1, spawn2;
    private State state;
    private GameType type;
    private Ladder ladder;
    private Arena arena;

    public Game(Player p1, Player p2, State state, GameType type, Ladder ladder) {
        this.p1 = p1;
        this.p2 = p2;
        this.state = state;
        this.type = type;
        this.ladder = ladder;
        this.arena = Core.getArenaManager().getArena();
        // With no free arena no game starts, and both players are back in the lobby.
        if (arena != null) {
            spawn1 = arena.getSpawn1();
            spawn2 = arena.getSpawn2();
        } else {
            msg("&cNo arena is free!");
            Core.getLobbyItems().setLobbyInventory(p1);
            Core.getLobbyItems().setLobbyInventory(p2);
            return;
        }

        // Registration and the stats count only happen after an arena was found; the early return
        // above skips them, so a game without an arena is never added to the game manager.
        arena.setState(Arena.ArenaState.INGAME);
        Core.getGameManager().addGame(this);
        startGame();
        if (type == GameType.RANKED) {
            Core.getStatsFile().addRankedMatch(p1);
            Core.getStatsFile().addRankedMatch(p2);
        } else {
            Core.getStatsFile().addUnRankedMatch(p1);
            Core.getStatsFile().addUnRankedMatch(p2);
        }
    }

    public void startGame() {
        p1.teleport(spawn1);
        p2.teleport(spawn2);
        // Both players receive the same inventory and armor arrays taken from the ladder.
        p1.getInventory().setContents(ladder.getInv());
        p1.getInventory().setArmorContents(ladder.getArm());
        p2.getInventory().setContents(ladder.getInv());
        p2.getInventory().setArmorContents(ladder.getArm());

        // Runs first with no delay and then every 20 ticks, which is one second at the server's
        // normal tick rate.
        new GameTask(this).runTaskTimer(PracticePlugin.getInstance(), 0, 20L);

    }

    /**
     * True only for RANKED; UNRANKED gives false.
     */
    public boolean isRanked() {
        if (type == GameType.RANKED) {
            return true;
        }
        return false;
    }

    public GameType getType() {
        return type;
    }

    public void msg(String message) {
        Core.getMsgFile().msg(p1, message);
        Core.getMsgFile().msg(p2, message);
    }

    public Arena getArena() {
        return arena;
    }

    public enum State {
        STARTING,
        INGAME;
    }

    public Ladder getLadder() {
        return ladder;
    }

    public void setState(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }

    public Player getP2() {
        return p2;
    }

    public Player getP1() {
        return p1;
    }

    public Location getSpawn1() {
        return spawn1;
    }

    public Location getSpawn2() {
        return spawn2;
    }
}
