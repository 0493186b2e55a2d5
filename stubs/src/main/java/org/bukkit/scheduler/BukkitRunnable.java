// Stand-in for the Minecraft server (Bukkit API), not the real one: only what the plug-in calls.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

import standin.Server;

public abstract class BukkitRunnable implements Runnable {

    private boolean cancelled;

    /**
     * Runs after delay ticks, the next tick for 0, and then every period ticks until cancelled.
     */
    public void runTaskTimer(Plugin plugin, long delay, long period) {
        Server.current().schedule(this, plugin, delay, period);
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
