/*
 * Routes the admin /ladder command: after a permission check, the first argument picks one of six
 * subcommand handlers and the remaining arguments are passed on to it. With no arguments it prints
 * a help list instead, and an unknown keyword gets an error through the message file. Unlike the
 * practice command, the console is not refused here; each handler decides for itself what to do
 * with a non-player sender.
 */
package tk.cynetix.commands.ladder;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import tk.cynetix.Core;

public class LadderCommand implements CommandExecutor {

    /**
     * One handler per keyword, built once in the constructor and reused for every invocation.
     */
    private CreateCmd createCmd;
    private SetNameCmd setNameCmd;
    private SetIconCmd setIconCmd;
    private RemoveCmd removeCmd;
    private SetInvCmd setInvCmd;
    private ListCmd listCmd;

    public LadderCommand() {
        this.createCmd = new CreateCmd();
        this.setNameCmd = new SetNameCmd();
        this.setIconCmd = new SetIconCmd();
        this.removeCmd = new RemoveCmd();
        this.setInvCmd = new SetInvCmd();
        this.listCmd = new ListCmd();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Checked before anything else, so even the help text is hidden from senders without
        // ipractice.admin.
        if(sender.hasPermission("ipractice.admin")) {
            if(args.length == 0) {
                sender.sendMessage("");
                sender.sendMessage(" §3/ladder create <name> §7- §bCreate a Ladder");
                sender.sendMessage(" §3/ladder setname <ladder> <name> §7- §bSet the name of a Ladder");
                sender.sendMessage(" §3/ladder seticon <ladder> §7- §bSet the icon of a Ladder");
                sender.sendMessage(" §3/ladder setinv <ladder> §7- §bSet the inventory of a Ladder");
                sender.sendMessage(" §3/ladder remove <ladder> §7- §bRemove a Ladder");
                sender.sendMessage(" §3/ladder list §7- §bLadder list");
                sender.sendMessage("");
            } else {
                String argument = args[0];
                // Copies every argument but the keyword. For "/ladder setname kit NoDebuff", args
                // is [setname, kit, NoDebuff] and the handler receives [kit, NoDebuff].
                List<String> newArgs = new ArrayList<>();

                for(int i = 0; i < args.length; i ++) {
                    if(i != 0) { newArgs.add(args[i]); }
                }

                // Keywords match regardless of case, so "CREATE" and "create" both reach the
                // create handler.
                if(argument.equalsIgnoreCase("create")) {
                    createCmd.execute(sender, newArgs.toArray(new String[0]));
                } else if(argument.equalsIgnoreCase("setname")) {
                    setNameCmd.execute(sender, newArgs.toArray(new String[0]));
                } else if(argument.equalsIgnoreCase("seticon")) {
                    setIconCmd.execute(sender, newArgs.toArray(new String[0]));
                } else if(argument.equalsIgnoreCase("setinv")) {
                    setInvCmd.execute(sender, newArgs.toArray(new String[0]));
                } else if(argument.equalsIgnoreCase("remove")) {
                    removeCmd.execute(sender, newArgs.toArray(new String[0]));
                } else if(argument.equalsIgnoreCase("list")) {
                    listCmd.execute(sender, newArgs.toArray(new String[0]));
                } else {
                    // Any other first word, including a misspelled one, ends here without running
                    // a handler.
                    Core.getMsgFile().msg(sender, "&cThat command doesn't exist!");
                }
            }
        } else {
            sender.sendMessage(" §4§l! §cYou don't have permissions");
            return true;
        }

        // Reached after the help text and after any dispatch, which answer for themselves. Returning
        // true keeps Bukkit from also printing the command's registered usage.
        return true;
    }

}
