/*
 * Lets a player save where they stand as the main lobby with /prac setlobby, once the sender is
 * known to be a player and gave no arguments.
 */
package tk.cynetix.commands.practice;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.cynetix.Core;
import tk.cynetix.commands.SubCommand;

/**
 * Stores the player's location as the main lobby.
 */
public class SetLobbyCmd extends SubCommand {

    @Override
    public void execute(CommandSender sender, String[] args) {

        if(!(sender instanceof Player)) { return; }
        Player p = (Player) sender;

        if(args.length != 0) {
            Core.getMsgFile().msg(p, "&c/prac setlobby");
            return;
        }

        // ConfigFile keeps whole-block coordinates and sends the confirmation itself.
        Core.getConfigFile().setMainLobby(p);
    }

}
