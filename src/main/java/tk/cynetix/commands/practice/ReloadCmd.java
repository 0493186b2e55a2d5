package tk.cynetix.commands.practice;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.cynetix.Core;
import tk.cynetix.PracticePlugin;
import tk.cynetix.commands.SubCommand;

/**
 * A new Core replaces every file and manager, so the ladders and arenas in the files are read again.
 */
public class ReloadCmd extends SubCommand {

    @Override
    public void execute(CommandSender sender, String[] args) {

        if(!(sender instanceof Player)) { return; }
        Player p = (Player) sender;

        if(args.length != 0) {
            Core.getMsgFile().msg(p, "&c/prac reload");
            return;
        }

        new Core(PracticePlugin.getInstance());
        Core.getMsgFile().msg(p, "&aThe plugin has been reloaded!");
    }

}
