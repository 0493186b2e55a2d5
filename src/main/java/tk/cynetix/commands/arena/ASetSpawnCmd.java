package tk.cynetix.commands.arena;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.cynetix.Core;
import tk.cynetix.commands.SubCommand;

/**
 * Sets spawn 1 or 2 of an arena at the player's location.
 */
public class ASetSpawnCmd extends SubCommand {

    @Override
    public void execute(CommandSender sender, String[] args) {

        if(!(sender instanceof Player)) { return; }
        Player p = (Player) sender;

        // The spawn number must be 1 or 2.
        if(args.length != 2 || !(args[0].equals("1") || args[0].equals("2"))) {
            Core.getMsgFile().msg(p, "&c/arena setspawn <1/2> <name>");
            return;
        }

        Core.getArenaFile().setArenaSpawn(p, args[1], Integer.parseInt(args[0]));
    }

}
