/*
 * Handles /ladder setname by passing a ladder key and a new display name to the ladder file;
 * non-player senders are ignored.
 */
package tk.cynetix.commands.ladder;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.cynetix.Core;
import tk.cynetix.commands.SubCommand;

public class SetNameCmd extends SubCommand {

    @Override
    public void execute(CommandSender sender, String[] args) {

        if(!(sender instanceof Player)) { return; }
        Player p = (Player) sender;

        // Exactly two arguments are required, so a name with spaces is rejected as too many.
        if(args.length < 2 || args.length > 2) {
            Core.getMsgFile().msg(p, "&c/ladder setname <ladder> <name>");
            return;
        }

        if(args.length == 2) {
            String ladder = args[0];
            String name = args[1];

            Core.getLadderFile().setLadderName(p, ladder, name);
        }

    }

}
