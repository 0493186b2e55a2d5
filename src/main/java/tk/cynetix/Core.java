/*
 * Holds one shared instance of each file handler, manager and menu in static fields, so any class
 * can reach them through the static getters without passing references around. The fields are
 * filled only when a Core is constructed, which the plugin does on enable, passing itself; until
 * then every getter returns null. Building another Core replaces every instance at once, so code
 * holding an earlier reference keeps the old object.
 */
package tk.cynetix;

import org.bukkit.plugin.Plugin;

import tk.cynetix.arena.ArenaManager;
import tk.cynetix.arena.ArenaMenu;
import tk.cynetix.files.ArenaFile;
import tk.cynetix.files.ConfigFile;
import tk.cynetix.files.LadderFile;
import tk.cynetix.files.MsgFile;
import tk.cynetix.files.StatsFile;
import tk.cynetix.game.GameManager;
import tk.cynetix.ladder.LadderManager;
import tk.cynetix.ladder.LadderMenu;
import tk.cynetix.lobby.LobbyItems;
import tk.cynetix.lobby.rankedMenu;
import tk.cynetix.lobby.unrankedMenu;
import tk.cynetix.queue.QueueInventory;
import tk.cynetix.queue.QueueManager;

public class Core {

    private static ArenaFile arenaFile;
    private static ConfigFile configFile;
    private static QueueManager queueManager;
    private static MsgFile msgFile;
    private static LadderFile ladderFile;
    private static LadderManager ladderManager;
    private static LobbyItems lobbyItems;
    private static rankedMenu rankedmenu;
    private static GameManager gameManager;
    private static QueueInventory queueInventory;
    private static unrankedMenu unrankedmenu;
    private static StatsFile statsFile;
    private static ArenaManager arenaManager;
    private static ArenaMenu arenaMenu;
    private static LadderMenu ladderMenu;

    public Core(Plugin plugin) {

        // The file handlers are built first from the plugin, because later constructors read from
        // them through the getters.
        configFile = new ConfigFile(plugin);
        arenaFile = new ArenaFile(plugin);
        msgFile = new MsgFile(plugin);
        ladderFile = new LadderFile(plugin);
        queueManager = new QueueManager();
        ladderManager = new LadderManager();
        lobbyItems = new LobbyItems();
        gameManager = new GameManager();
        rankedmenu = new rankedMenu();
        queueInventory = new QueueInventory();
        unrankedmenu = new unrankedMenu();
        statsFile = new StatsFile(plugin);
        // ArenaManager's constructor loads arenas through Core.getArenaFile(), so arenaFile must
        // already be set when this line runs.
        arenaManager =new ArenaManager();
        // ArenaMenu's constructor sizes its inventory from Core.getArenaManager(), so it has to
        // come after the arena manager.
        arenaMenu = new ArenaMenu();
        ladderMenu = new LadderMenu();
    }

    public static ArenaFile getArenaFile() {
        return arenaFile;
    }

    public static ConfigFile getConfigFile() {
        return configFile;
    }

    public static QueueManager getQueueManager() {
        return queueManager;
    }

    public static MsgFile getMsgFile() {
        return msgFile;
    }

    public static LadderFile getLadderFile() {
        return ladderFile;
    }

    public static LadderManager getLadderManager() {
        return ladderManager;
    }

    public static LobbyItems getLobbyItems() {
        return lobbyItems;
    }

    public static rankedMenu getRankedmenu() {
        return rankedmenu;
    }

    public static GameManager getGameManager() {
        return gameManager;
    }

    public static QueueInventory getQueueInventory() {
        return queueInventory;
    }

    public static unrankedMenu getUnrankedmenu() {
        return unrankedmenu;
    }

    public static StatsFile getStatsFile() {
        return statsFile;
    }

    public static ArenaManager getArenaManager() {
        return arenaManager;
    }

    public static ArenaMenu getArenaMenu() {
        return arenaMenu;
    }

    public static LadderMenu getLadderMenu() {
        return ladderMenu;
    }
}
