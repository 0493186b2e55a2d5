/*
 * Keeps per-player statistics as one YAML file per player in a stats folder, named after the
 * player's display name. Each lookup lists that folder and picks the file whose name without
 * ".yml" equals the display name ignoring case, then loads it fresh, changes it and saves it at
 * once, so nothing is cached between calls. createPlayerFile makes the file with ranked and
 * unranked counters at 0, setupPlayerElo adds a rating of 1000 for each ladder known to the ladder
 * manager, and addElo and removeElo move a ladder rating by 4.
 */
package tk.cynetix.files;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

import tk.cynetix.Core;
import tk.cynetix.ladder.Ladder;

public class StatsFile {

    private File statsPath;

    public StatsFile(Plugin plugin) {

        // mkdir creates only the stats folder itself, so the plugin's data folder must already
        // exist for it to be made.
        statsPath = new File(plugin.getDataFolder().getPath(), "/stats/");
        if(!statsPath.exists()) { statsPath.mkdir(); }

    }

    /**
     * For a player who already has a file, only missing ladder ratings are added; otherwise a file
     * with both counters at 0 is written first, then the ratings.
     */
    public void createPlayerFile(Player p) {
        String pName = p.getDisplayName();

        File[] files = statsPath.listFiles();
        if(files.length > 0) {
            for(File file : files) {
                // split takes a regex, so the dot is escaped. For "Steve.yml", s[0] is "Steve".
                String[] s = file.getName().split("\\.yml");
                if(s[0].equalsIgnoreCase(pName)) {

                    setupPlayerElo(p);
                    return;
                }
            }
        }

        // The name comes from getDisplayName, so the file is found again only while the display
        // name stays the same.
        File file = new File(statsPath + "/" + pName + ".yml");

        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        FileConfiguration config = YamlConfiguration.loadConfiguration(file);

        config.set("ranked", 0);
        config.set("unranked", 0);

        save(file, config);

        setupPlayerElo(p);
    }

    private void save(File file, FileConfiguration config) {

        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void setupPlayerElo(Player p) {
        String pName = p.getDisplayName();

        File[] files = statsPath.listFiles();
        if(files.length > 0) {
            for(File file : files) {

                String[] s = file.getName().split("\\.yml");
                if(s[0].equalsIgnoreCase(pName)) {

                    FileConfiguration config = YamlConfiguration.loadConfiguration(file);
                    // Ratings are added only for ladders the file lacks, so existing ratings are
                    // untouched and a ladder created later gets 1000 on the next call.
                    for(Ladder ladder : Core.getLadderManager().getLadderList()) {

                        if(!config.contains(ladder.getName() + "-Elo")) {
                            config.set(ladder.getName() + "-Elo", 1000);
                            save(file, config);

                        }

                    }

                }

            }
        }

    }

    public void addElo(Player p, Ladder ladder) {
        String pName = p.getDisplayName();

        File[] files = statsPath.listFiles();
        if(files.length > 0) {
            for(File file : files) {

                String[] s = file.getName().split("\\.yml");
                if(s[0].equalsIgnoreCase(pName)) {

                    FileConfiguration config = YamlConfiguration.loadConfiguration(file);

                    // getInt gives 0 for a missing key, so a ladder without a rating yet goes from
                    // 0 to 4; with 1000 stored it becomes 1004.
                    int elo = config.getInt(ladder.getName() + "-Elo");

                    config.set(ladder.getName() + "-Elo", elo + 4);
                    save(file, config);
                }

            }
        }

    }

    public void removeElo(Player p, Ladder ladder) {
        String pName = p.getDisplayName();

        File[] files = statsPath.listFiles();
        if(files.length > 0) {
            for(File file : files) {

                String[] s = file.getName().split("\\.yml");
                if(s[0].equalsIgnoreCase(pName)) {

                    FileConfiguration config = YamlConfiguration.loadConfiguration(file);

                    // Mirror of addElo: 1000 becomes 996. No floor is applied, so the rating can
                    // go below 0.
                    int elo = config.getInt(ladder.getName() + "-Elo");

                    config.set(ladder.getName() + "-Elo", elo - 4);
                    save(file, config);
                }

            }
        }

    }

    /**
     * Returns 0 when no file matches or the key is missing. The loop does not stop at a match, so
     * if several names match ignoring case the last one listed wins.
     */
    public int getElo(Player p, Ladder ladder) {
        String pName = p.getDisplayName();
        int elo = 0;

        File[] files = statsPath.listFiles();
        if(files.length > 0) {
            for(File file : files) {

                String[] s = file.getName().split("\\.yml");
                if(s[0].equalsIgnoreCase(pName)) {

                    FileConfiguration config = YamlConfiguration.loadConfiguration(file);
                    elo = config.getInt(ladder.getName() + "-Elo");
                }

            }
        }

        return elo;
    }

    public void addRankedMatch(Player p) {
        String pName = p.getDisplayName();

        File[] files = statsPath.listFiles();
        if(files.length > 0) {
            for(File file : files) {

                String[] s = file.getName().split("\\.yml");
                if(s[0].equalsIgnoreCase(pName)) {

                    FileConfiguration config = YamlConfiguration.loadConfiguration(file);

                    // getRankedMatch rescans the folder and reads the stored count from disk, so a
                    // count of 3 is written as 4.
                    config.set("ranked", getRankedMatch(p) + 1);
                    save(file, config);
                }

            }
        }

    }

    /**
     * 0 when the player has no file; otherwise the stored count, which getInt also reads as 0 if
     * absent.
     */
    public int getRankedMatch(Player p) {
        String pName = p.getDisplayName();

        File[] files = statsPath.listFiles();
        if(files.length > 0) {
            for(File file : files) {

                String[] s = file.getName().split("\\.yml");
                if(s[0].equalsIgnoreCase(pName)) {

                    FileConfiguration config = YamlConfiguration.loadConfiguration(file);

                    return config.getInt("ranked");
                }

            }
        }

        return 0;
    }

    public void addUnRankedMatch(Player p) {
        String pName = p.getDisplayName();

        File[] files = statsPath.listFiles();
        if(files.length > 0) {
            for(File file : files) {

                String[] s = file.getName().split("\\.yml");
                if(s[0].equalsIgnoreCase(pName)) {

                    FileConfiguration config = YamlConfiguration.loadConfiguration(file);

                    // Same pattern as addRankedMatch, using the unranked counter.
                    config.set("unranked", getUnRankedMatch(p) + 1);
                    save(file, config);
                }

            }
        }

    }

    public int getUnRankedMatch(Player p) {
        String pName = p.getDisplayName();

        File[] files = statsPath.listFiles();
        if(files.length > 0) {
            for(File file : files) {

                String[] s = file.getName().split("\\.yml");
                if(s[0].equalsIgnoreCase(pName)) {

                    FileConfiguration config = YamlConfiguration.loadConfiguration(file);

                    return config.getInt("unranked");
                }

            }
        }

        return 0;
    }

}
