package tk.cynetix.files;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

/**
 * Backs messages.yml, which holds the prefix put before each message.
 */
public class MsgFile {

    private FileConfiguration config;

    public MsgFile(Plugin plugin) {
        File file = new File(plugin.getDataFolder(), "messages.yml");

        config = YamlConfiguration.loadConfiguration(file);
        config.addDefault("prefix", "&8[&bPractice&8] ");
        config.options().copyDefaults(true);

        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bukkit.getLogger().info("messages.yml loaded");
    }

    /**
     * Sends the prefix and the message, with & colour codes turned into §, so both kinds work.
     */
    public void msg(CommandSender sender, String message) {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("prefix") + message));
    }
}
