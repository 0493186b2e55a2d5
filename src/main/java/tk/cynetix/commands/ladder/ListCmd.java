/*
 * Lets a player open the ladder menu with /ladder list; a sender that is not a player is dropped
 * without a reply here.
 */
package tk.cynetix.commands.ladder;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.cynetix.Core;
import tk.cynetix.commands.SubCommand;

/**
 * Opens the ladder list.
 */
public class ListCmd extends SubCommand {

    @Override
    public void execute(CommandSender sender, String[] args) {

        if(!(sender instanceof Player)) { return; }
        Player p = (Player) sender;

        // Any argument at all counts as misuse and only prints the usage line.
        if(args.length != 0) {
            Core.getMsgFile().msg(p, "&c/ladder list");
            return;
        }

        Core.getLadderMenu().openMenu(p);
    }

}
