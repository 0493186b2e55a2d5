// Stand-in for the Minecraft server (Bukkit API), not the real one: only what the plug-in calls.
package org.bukkit.command;

public interface CommandExecutor {

    /**
     * False makes the server send the command's usage.
     */
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
