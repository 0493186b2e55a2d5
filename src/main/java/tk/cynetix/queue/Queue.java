/*
 * Tracks one player waiting for a match on a ladder and game type, and pairs them with the first
 * waiting entry of the same ladder and type. On a match, both entries leave the shared
 * QueueManager list and a Game is built from the two players. Otherwise this entry joins the list
 * so a later joiner can find it.
 */
package tk.cynetix.queue;

import org.bukkit.entity.Player;

import tk.cynetix.Core;
import tk.cynetix.game.Game;
import tk.cynetix.game.GameType;
import tk.cynetix.ladder.Ladder;

public class Queue {

    private Ladder ladder;
    private Player p;
    private GameType type;

    public Queue(Ladder ladder, Player p, GameType type) {
        this.ladder = ladder;
        this.p = p;
        this.type = type;
    }

    public void joinQueue(Player p) {
        for (Queue queue : Core.getQueueManager().getQueues()) {
            // Ladder and type are compared by reference, so only the same Ladder instance matches,
            // and the first matching entry in list order wins.
            if (queue.getLadder() == ladder && queue.getType() == type) {
                if (type == GameType.RANKED)
                    Core.getMsgFile().msg(p, "§bYour ELO: §3" + Core.getStatsFile().getElo(p, ladder));
                // Both entries are removed before the Game is built, so they leave the list even
                // when no arena is free.
                Core.getQueueManager().removeQueue(this);
                Core.getQueueManager().removeQueue(queue);
                Game game = new Game(this.p, queue.getPlayer(), Game.State.STARTING, type, ladder);
                // With no free arena the game did not start, and both have been told.
                if (game.getArena() == null) return;
                Core.getMsgFile().msg(this.p,"§bMatch founded: §3" + queue.getPlayer().getName());
                Core.getMsgFile().msg(queue.getPlayer(),"§bMatch founded: §3" + this.p.getName());
                return;
            }
        }

        // The message goes to the parameter p, while the stored entry holds the field p.
        if (type == GameType.RANKED)
            Core.getMsgFile().msg(p, "§bYour ELO: §3" + Core.getStatsFile().getElo(p, ladder));
        // Only an unmatched join gets the queue inventory and is stored for later pairing.
        Core.getQueueInventory().setQueueInventory(p);
        Core.getQueueManager().addQueue(this);

    }

    public Ladder getLadder() {
        return ladder;
    }

    public GameType getType() {
        return type;
    }

    public Player getPlayer() {
        return p;
    }
}
