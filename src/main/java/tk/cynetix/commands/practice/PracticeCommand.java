/*
 * Routes the admin /prac command: players with ipractice.admin get a help list with no arguments,
 * or have the first argument dispatched to the set-lobby or reload handler with the rest passed
 * along. The console and players without the permission are answered with a refusal message and
 * nothing runs.
 */
package tk.cynetix.commands.practice;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.cynetix.Core;

public class PracticeCommand implements CommandExecutor {

    /**
     * Handlers built once in the constructor and reused for every invocation.
     */
    private SetLobbyCmd setLobbyCmd;
    private ReloadCmd reloadCmd;

    public PracticeCommand() {
        this.setLobbyCmd = new SetLobbyCmd();
        this.reloadCmd = new ReloadCmd();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // The player check comes first, so the console is refused before any subcommand.
        if (sender instanceof Player) {
            if (sender.hasPermission("ipractice.admin")) {
                if (args.length == 0) {
                    sender.sendMessage("");
                    sender.sendMessage(" §3/prac setlobby §7- §bSet the main lobby");
                    sender.sendMessage(" §3/prac reload §7- §bReload the plugin");
                    sender.sendMessage(" §3/ladder §7- §bLadder command");
                    sender.sendMessage(" §3/arena §7- §bArena command");
                    sender.sendMessage("");
                    // Returns true so Bukkit does not print the usage text after the help, as the
                    // dispatch paths do below.
                    return true;
                } else {
                    String argument = args[0];
                    // Drops the keyword: "/prac setlobby" gives the handler an empty array, and
                    // "/prac reload x" gives it [x].
                    List<String> newArgs = new ArrayList<>();

                    for (int i = 0; i < args.length; i++) {
                        if (i != 0) {
                            newArgs.add(args[i]);
                        }
                    }

                    // Keywords match regardless of case; anything besides setlobby and reload gets
                    // the does-not-exist message from the message file.
                    if (argument.equalsIgnoreCase("setlobby")) {
                        setLobbyCmd.execute(sender, newArgs.toArray(new String[0]));
                    } else if (argument.equalsIgnoreCase("reload")) {
                        reloadCmd.execute(sender, newArgs.toArray(new String[0]));
                    } else {
                        Core.getMsgFile().msg(sender, "&cThat command doesn't exist!");
                    }
                }
            } else {
                // Players lacking ipractice.admin see this even for unknown keywords, since the
                // permission is checked before the arguments.
                sender.sendMessage(" §4§l! §cYou don't have permissions");
                return true;
            }
        } else {
            sender.sendMessage("§cYou aren't a player");
            return true;
        }

        return true;
    }

}
