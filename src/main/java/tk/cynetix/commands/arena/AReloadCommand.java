package tk.cynetix.commands.arena;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.cynetix.Core;
import tk.cynetix.arena.Arena;
import tk.cynetix.commands.SubCommand;
import tk.cynetix.game.Game;

public class AReloadCommand extends SubCommand{
    @Override
    public void execute(CommandSender sender, String[] args) {
        // Senders that are not players are ignored without any message.
        if (!(sender instanceof Player)) {
            return;
        }
        Player p = (Player) sender;
        // Expects no further arguments: "/arena reload" arrives here with an empty array.
        if (args.length != 0) {
            Core.getMsgFile().msg(p, "§c/arena reload");
            return;
        }
        // Re-reads every arena from the file in place of those the manager held, so it holds what
        // the file holds; an arena in a running game keeps its state.
        Core.getArenaManager().getArenas().clear();
        if  (Core.getArenaFile().getArenas() != null) {

            for (String arenaName : Core.getArenaFile().getArenas().getKeys(false)) {
                Location spawn1 = null;
                if (Core.getArenaFile().getArenaSpawn(arenaName, 1) != null) {
                    spawn1 = Core.getArenaFile().getArenaSpawn(arenaName, 1);
                }
                Location spawn2 = null;
                if (Core.getArenaFile().getArenaSpawn(arenaName, 2) != null) {
                    spawn2 = Core.getArenaFile().getArenaSpawn(arenaName, 2);
                }

                Arena.ArenaState state;
                if (spawn1!=null && spawn2!=null) {
                    state= Arena.ArenaState.AVAILABLE;
                } else {
                    state= Arena.ArenaState.SETUP;
                }

                Arena arena= new Arena(arenaName,spawn1,spawn2,state);
                // An arena in a running game stays that game's, so it is not handed to another.
                for (Game game : Core.getGameManager().getGames()) {
                    if (game.getArena().getName().equals(arenaName)) arena = game.getArena();
                }
                Core.getArenaManager().addArena(arena);
            }
        }
        p.sendMessage(" §2§l! §aArena reloaded");

    }
}
