/*
 * Handles /ladder seticon: a player holding an item saves that item as the named ladder's icon
 * through the ladder file.
 */
package tk.cynetix.commands.ladder;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import tk.cynetix.Core;
import tk.cynetix.commands.SubCommand;

public class SetIconCmd extends SubCommand {

    @Override
    public void execute(CommandSender sender, String[] args) {

        if(!(sender instanceof Player)) { return; }
        Player p = (Player) sender;

        // Exactly one argument, the ladder name, is accepted; anything else prints the usage.
        if(args.length == 0 || args.length > 1) {
            Core.getMsgFile().msg(p, "&c/ladder seticon <ladder>");
            return;
        }

        if(args.length == 1) {
            // An empty hand returns silently, with no message.
            if(p.getItemInHand().getType().equals(Material.AIR)) { return; }

            String ladder = args[0];
            ItemStack item = p.getItemInHand();

            Core.getLadderFile().setLadderIcon(p, ladder, item);
        }

    }

}
