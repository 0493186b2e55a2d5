/*
 * Holds the waiting entries in join order as one shared list, which Queue scans and edits
 * directly. addQueue skips duplicates, and getQueue returns the first entry whose player is the
 * same object, or null.
 */
package tk.cynetix.queue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class QueueManager {

    private List<Queue> queues = new ArrayList<>();



    public QueueManager() {

    }

    public void addQueue (Queue queue) {
        if (queues.contains(queue)) return;
        queues.add(queue);
    }

    public void removeQueue(Queue queue) {
        if (queues.contains(queue)) queues.remove(queue);
    }

    public List<Queue> getQueues() {
        return queues;
    }

    public Queue getQueue(Player p) {
        for (Queue queue : queues) {
            if (queue.getPlayer() == p) return queue;
        }

        return null;
    }
}
