package tk.cynetix.commands.arena;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.cynetix.Core;
import tk.cynetix.commands.SubCommand;

/**
 * Creates an arena with no spawns. It is loaded at the next /arena reload.
 */
public class ACreateCommand extends SubCommand {

    @Override
    public void execute(CommandSender sender, String[] args) {

        if(!(sender instanceof Player)) { return; }
        Player p = (Player) sender;

        if(args.length != 1) {
            Core.getMsgFile().msg(p, "&c/arena create <name>");
            return;
        }

        Core.getArenaFile().createArena(p, args[0]);
    }

}
