package tk.cynetix.commands.ladder;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.cynetix.Core;
import tk.cynetix.commands.SubCommand;

/**
 * Removes a ladder from the file. It is dropped at the next /prac reload.
 */
public class RemoveCmd extends SubCommand {

    @Override
    public void execute(CommandSender sender, String[] args) {

        if(!(sender instanceof Player)) { return; }
        Player p = (Player) sender;

        if(args.length != 1) {
            Core.getMsgFile().msg(p, "&c/ladder remove <ladder>");
            return;
        }

        Core.getLadderFile().removeLadder(p, args[0]);
    }

}
