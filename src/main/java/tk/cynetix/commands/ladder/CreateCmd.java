package tk.cynetix.commands.ladder;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.cynetix.Core;
import tk.cynetix.commands.SubCommand;

/**
 * Creates a ladder with only a name. It is loaded at the next /prac reload.
 */
public class CreateCmd extends SubCommand {

    @Override
    public void execute(CommandSender sender, String[] args) {

        if(!(sender instanceof Player)) { return; }
        Player p = (Player) sender;

        if(args.length != 1) {
            Core.getMsgFile().msg(p, "&c/ladder create <name>");
            return;
        }

        Core.getLadderFile().createLadder(p, args[0]);
    }

}
