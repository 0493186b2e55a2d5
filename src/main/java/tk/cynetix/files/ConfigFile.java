package tk.cynetix.files;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

import tk.cynetix.Core;

/**
 * Backs config.yml: the main lobby under main-lobby, in ArenaFile's spawn format, and the number of
 * unranked games needed before ranked under ranked-match-requirements.
 */
public class ConfigFile {

    private File file;
    private FileConfiguration config;

    public ConfigFile(Plugin plugin) {
        file = new File(plugin.getDataFolder(), "config.yml");

        config = YamlConfiguration.loadConfiguration(file);
        config.addDefault("ranked-match-requirements", 10);
        config.options().copyDefaults(true);

        // Saving makes the data folder, which the other files and StatsFile's mkdir need.
        save();
        Bukkit.getLogger().info("config.yml loaded");
    }

    private void save() {
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores "world:<name>,x:<int>,y:<int>,z:<int>", as ArenaFile stores a spawn.
     */
    public void setMainLobby(Player p) {
        Location loc = p.getLocation();
        config.set("main-lobby", "world:" + loc.getWorld().getName() + ",x:" + (int) loc.getX() + ",y:" + (int) loc.getY() + ",z:" + (int) loc.getZ());
        save();

        Core.getMsgFile().msg(p, "&aThe main lobby has been saved!");
    }

    /**
     * Null while unset. The world is looked up by name, so it is null when that world is not loaded.
     */
    public Location getMainLobby() {
        String lobby = config.getString("main-lobby");
        if (lobby == null) return null;

        String[] s = lobby.split(",");
        return new Location(Bukkit.getWorld(s[0].split(":")[1]), Integer.parseInt(s[1].split(":")[1]), Integer.parseInt(s[2].split(":")[1]), Integer.parseInt(s[3].split(":")[1]));
    }

    public int getRankedMatchRequirements() {
        return config.getInt("ranked-match-requirements");
    }
}
