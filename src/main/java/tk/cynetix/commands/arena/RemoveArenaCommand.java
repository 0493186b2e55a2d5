package tk.cynetix.commands.arena;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.cynetix.Core;
import tk.cynetix.commands.SubCommand;

/**
 * Removes an arena from the file. It is dropped at the next /arena reload.
 */
public class RemoveArenaCommand extends SubCommand {

    @Override
    public void execute(CommandSender sender, String[] args) {

        if(!(sender instanceof Player)) { return; }
        Player p = (Player) sender;

        if(args.length != 1) {
            Core.getMsgFile().msg(p, "&c/arena remove <name>");
            return;
        }

        Core.getArenaFile().removeArena(p, args[0]);
    }

}
