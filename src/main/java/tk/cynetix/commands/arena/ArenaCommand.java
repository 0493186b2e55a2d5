/*
 * Handles /arena for senders with ipractice.admin. With no arguments it prints the subcommand
 * list; otherwise it matches the first argument, ignoring case, against create, list, reload,
 * setspawn or remove and passes the remaining arguments on. Each subcommand object is made once in
 * the constructor and reused on every call. Senders without the permission get a refusal and
 * nothing runs.
 */
package tk.cynetix.commands.arena;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import tk.cynetix.Core;

public class ArenaCommand implements CommandExecutor {

    private ACreateCommand aCreateCommand;
    private AListCommand aListCommand;
    private AReloadCommand aReloadCommand;
    private ASetSpawnCmd aSetSpawnCmd;
    private RemoveArenaCommand removeArenaCommand;

    public ArenaCommand() {
        aCreateCommand= new ACreateCommand();
        aListCommand=new AListCommand();
        aReloadCommand=new AReloadCommand();
        aSetSpawnCmd= new ASetSpawnCmd();
        removeArenaCommand= new RemoveArenaCommand();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (sender.hasPermission("ipractice.admin")) {
            if (args.length==0) {
                sender.sendMessage("");
                sender.sendMessage(" §3/arena create <name> §7- §bCreate a Ladder");
                sender.sendMessage(" §3/arena setspawn <1/2> <name> §7- §bSet the name of a Ladder");
                sender.sendMessage(" §3/arena remove <name> §7- §bRemove a Ladder");
                sender.sendMessage(" §3/arena list §7- §bLadder list");
                sender.sendMessage(" §3/arena reload §7- §bLadder reload");
                sender.sendMessage("");
            } else {
                // Reading args[0] is safe here because the empty case was handled above.
                String argument = args[0];
                // Drops the first argument, so "setspawn 1 duel" reaches the subcommand as ["1",
                // "duel"], and "reload" alone reaches it as an empty array.
                List<String> newArgs = new ArrayList<>();
                for (int i = 0; i < args.length; i++) {
                    if (i!=0) {
                        newArgs.add(args[i]);
                    }
                }
                if (argument.equalsIgnoreCase("create")) {
                    aCreateCommand.execute(sender,newArgs.toArray( new String[0]));
                } else if (argument.equalsIgnoreCase("list")) {
                    aListCommand.execute(sender,newArgs.toArray( new String[0]));
                } else if (argument.equalsIgnoreCase("reload")) {
                    aReloadCommand.execute(sender,newArgs.toArray( new String[0]));
                } else if (argument.equalsIgnoreCase("setspawn")) {
                    aSetSpawnCmd.execute(sender,newArgs.toArray( new String[0]));
                } else if (argument.equalsIgnoreCase("remove")) {
                    removeArenaCommand.execute(sender,newArgs.toArray( new String[0]));
                } else {
                    // Any first argument that matches no subcommand ends here instead of reaching
                    // a subcommand.
                    Core.getMsgFile().msg(sender,"&cThat command doesn't exist!");
                }
            }
        } else {
            sender.sendMessage(" §4§l! §cYou don't have permissions");
            return true;
        }
        // Returning true keeps Bukkit from also sending the command's usage text after the help
        // listing or a subcommand, which answer for themselves.
        return true;
    }
}
