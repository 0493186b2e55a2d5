/*
 * Keeps arena definitions in arena.yml in the plugin data folder, each under arenas.<name> with a
 * name and two spawn points. The constructor creates or loads the file, writes back an empty
 * arenas default and saves; create, spawn and remove each save at once. Spawns are stored as text
 * such as "world:arena,x:10,y:64,z:-3" by spawnToString and parsed back into a Location by
 * stringToSpawn. Results are reported to the player through the message file rather than returned.
 */
package tk.cynetix.files;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

import tk.cynetix.Core;

public class ArenaFile {

    private File file;
    private FileConfiguration config;
    private Plugin plugin;

    public ArenaFile(Plugin plugin) {
        this.plugin = plugin;

        // createNewFile needs the data folder to exist; on failure the stack trace is printed and
        // loading still proceeds.
        file = new File(plugin.getDataFolder(), "arena.yml");

        if(!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        config = YamlConfiguration.loadConfiguration(file);
        // copyDefaults makes the empty-string default part of the saved file when arenas is
        // missing; a string is not a section, so lookups treat it as having no arenas until the
        // first create replaces it.
        config.addDefault("arenas", "");
        config.options().copyDefaults(true);

        save();
        Bukkit.getLogger().info("arena.yml loaded");
    }

    private void save() {
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void createArena(Player p, String name) {

        // Setting a key to null removes it, so a new arena stores only its name until spawns are
        // set.
        if(config.getConfigurationSection("arenas") == null) {

            config.set("arenas." + name + ".name", name);
            config.set("arenas." + name + ".spawn1", null);
            config.set("arenas." + name + ".spawn2", null);

        } else {

            // Names are compared ignoring case, so "Sky" is refused when "sky" exists, and nothing
            // is saved.
            for(String s : config.getConfigurationSection("arenas").getKeys(false)) {

                if(s.equalsIgnoreCase(name)) {
                    Core.getMsgFile().msg(p, "&cThis Arena already exist!");
                    return;
                }

            }

            config.set("arenas." + name + ".name", name);
            config.set("arenas." + name + ".spawn1", null);
            config.set("arenas." + name + ".spawn2", null);
        }
        save();

        Core.getMsgFile().msg(p, "&aThe Arena &2" + name + " &ahas been created!");
    }

    /**
     * n of 1 saves the player's position as spawn1; any other n, including 0 or 3, saves spawn2.
     */
    public void setArenaSpawn(Player p, String arena, int n) {

        if(config.getConfigurationSection("arenas") != null) {

            for(String s : config.getConfigurationSection("arenas").getKeys(false)) {

                // Matched ignoring case, with the spawn written under the stored key s rather than
                // the typed name.
                if(s.equalsIgnoreCase(arena)) {

                    if(n == 1) {
                        spawnToString(p.getLocation(), s, n);
                        save();
                        Core.getMsgFile().msg(p, "&aThe spawn1 for the Arena &2" + arena + " &ahas been saved!");
                    } else {
                        spawnToString(p.getLocation(), s, n);
                        save();
                        Core.getMsgFile().msg(p, "&aThe spawn2 for the Arena &2" + arena + " &ahas been saved!");
                    }
                    return;
                }

            }

        }
        Core.getMsgFile().msg(p, "&cThis Arena not exist!");
    }

    public void removeArena(Player p, String arena) {
        ConfigurationSection section = config.getConfigurationSection("arenas");

        if(section == null ) {
            Core.getMsgFile().msg(p, "&cThis Arena not exist!");
            return;
        }

        // This lookup is exact-case, unlike create, so the stored spelling of the name is the one
        // that removes the arena.
        if(section.get(arena) != null) {
            config.set("arenas." + arena, null);
            save();

            Core.getMsgFile().msg(p, "&aThe Arena &2" + arena + " &ahas been removed!");
            return;
        }
        Core.getMsgFile().msg(p, "&cThis Arena not exist!");
    }

    public Location getArenaSpawn(String name, int id) {
        return stringToSpawn(name, id);
    }

    /**
     * Coordinates are cast to int, which truncates toward zero: x 12.7 is stored as 12 and x -3.7
     * as -3. Yaw and pitch are not kept.
     */
    private void spawnToString(Location loc, String name, int id) {

        if(id == 1) {
            config.set("arenas." + name + ".spawn1", "world:" + loc.getWorld().getName() + ",x:" + (int) loc.getX() + ",y:" + (int) loc.getY() + ",z:" + (int) loc.getZ());
        } else {
            config.set("arenas." + name + ".spawn2", "world:" + loc.getWorld().getName() + ",x:" + (int) loc.getX() + ",y:" + (int) loc.getY() + ",z:" + (int) loc.getZ());
        }

    }

    /**
     * Returns null when the spawn was never set. Otherwise the text is split on commas, then each
     * piece on its colon; "world:arena,x:5,y:70,z:-2" gives the world looked up by name and the
     * coordinates 5, 70, -2. id picks the key as in spawnToString.
     */
    private Location stringToSpawn(String name, int id) {
        Location location = null;

        if(id == 1) {

            if(config.getString("arenas." + name + ".spawn1") != null) {
                String loc = config.getString("arenas." + name + ".spawn1");

                String[] s = loc.split(",");

                String[] t1 = s[0].split(":");
                World world = Bukkit.getWorld(t1[1]);

                String[] t2 = s[1].split(":");
                int x = Integer.parseInt(t2[1]);

                String[] t3 = s[2].split(":");
                int y = Integer.parseInt(t3[1]);

                String[] t4 = s[3].split(":");
                int z = Integer.parseInt(t4[1]);

                location = new Location(world , x, y, z);
            } else { return location; }

        } else {

            if(config.getString("arenas." + name + ".spawn2") != null) {
                String loc = config.getString("arenas." + name + ".spawn2");

                String[] s = loc.split(",");

                String[] t1 = s[0].split(":");
                World world = Bukkit.getWorld(t1[1]);

                String[] t2 = s[1].split(":");
                int x = Integer.parseInt(t2[1]);

                String[] t3 = s[2].split(":");
                int y = Integer.parseInt(t3[1]);

                String[] t4 = s[3].split(":");
                int z = Integer.parseInt(t4[1]);

                location = new Location(world , x, y, z);
            } else { return location; }

        }

        return location;
    }

    /**
     * Null when no arena section exists yet; otherwise the section itself, whose keys are the
     * arena names.
     */
    public ConfigurationSection getArenas() {
        if(config.getConfigurationSection("arenas") == null) { return null; }
        else { return config.getConfigurationSection("arenas"); }
    }

}
