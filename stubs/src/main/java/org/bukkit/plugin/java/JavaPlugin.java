// Stand-in for the Minecraft server (Bukkit API), not the real one: only what the plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

import standin.Server;

/**
 * Made by the server from the main class that plugin.yml names; it takes its name from there.
 */
public abstract class JavaPlugin implements Plugin {

    private final String name = Server.current().getPluginName();
    private final Logger logger = Server.current().createLogger("[" + name + "] ");

    public void onEnable() {
    }

    public void onDisable() {
    }

    /**
     * plugins/<name>/ under the server's folder. The server does not create it.
     */
    @Override
    public File getDataFolder() {
        return new File(Server.current().getFolder(), "plugins/" + name);
    }

    public Logger getLogger() {
        return logger;
    }

    /**
     * The command of that name from plugin.yml, or null.
     */
    public PluginCommand getCommand(String name) {
        return Server.current().getCommands().get(name);
    }
}
