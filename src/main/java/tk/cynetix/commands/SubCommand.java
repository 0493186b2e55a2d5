/*
 * Base for the subcommands ArenaCommand calls with the arguments after the subcommand name.
 */
package tk.cynetix.commands;

import org.bukkit.command.CommandSender;

public abstract class SubCommand {
    public abstract void execute(CommandSender sender, String[] args);
}
