package tk.cynetix;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import tk.cynetix.commands.arena.ArenaCommand;
import tk.cynetix.commands.ladder.LadderCommand;
import tk.cynetix.commands.practice.PracticeCommand;
import tk.cynetix.ladder.LadderListener;
import tk.cynetix.listener.DeathListener;
import tk.cynetix.listener.JoinQuit;
import tk.cynetix.listener.PlayerListener;
import tk.cynetix.lobby.LobbyListener;

public final class PracticePlugin extends JavaPlugin {

    private static PracticePlugin instance;
    private Core core;

    @Override
    public void onEnable() {
        // Plugin startup logic
        instance=this;
        // Core must exist before the listeners, the commands and the loop below, because they all
        // reach files and managers through Core's static getters.
        core=new Core(this);

        // LISTENERS:
        Bukkit.getPluginManager().registerEvents(new JoinQuit(), this);
        Bukkit.getPluginManager().registerEvents(new LadderListener(), this);
        Bukkit.getPluginManager().registerEvents(new LobbyListener(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerListener(), this);
        Bukkit.getPluginManager().registerEvents(new DeathListener(), this);


        // Comandos:

        getCommand("ladder").setExecutor(new LadderCommand());
        getCommand("ipractice").setExecutor(new PracticeCommand());
        getCommand("arena").setExecutor(new ArenaCommand());

        //Error Check
        for (Player p : Bukkit.getOnlinePlayers()){
            setupPlayer(p);
        }
    }

    /**
     * Sets up a player in the lobby: on enable for each online player, and by JoinQuit on join.
     */
    public void setupPlayer(Player p) {
        Core.getLobbyItems().setLobbyInventory(p);
        p.setHealth(p.getMaxHealth());
        p.setFoodLevel(20);
        p.setGameMode(GameMode.ADVENTURE);

        // If the lobby is unset or its world is not loaded, the teleport is skipped and an
        // error is logged once for each player.
        if (Core.getConfigFile().getMainLobby()==null || !Bukkit.getWorlds().contains(Core.getConfigFile().getMainLobby().getWorld())) {
            getLogger().severe("Main lobby is not available");
        } else {
            p.teleport(Core.getConfigFile().getMainLobby());
        }

        Core.getStatsFile().createPlayerFile(p);
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic

    }

    /**
     * This is null until onEnable has run.
     */
    public static PracticePlugin getInstance() {
        return instance;
    }
}
