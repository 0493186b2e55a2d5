/*
 * Counts down before a game starts. The constructor announces 10 seconds, runs six to nine
 * announce 4 down to 1 (run five announces 5), and the tenth run sets the game INGAME.
 */
package tk.cynetix.tasks;

import org.bukkit.scheduler.BukkitRunnable;

import tk.cynetix.game.Game;

public class GameTask extends BukkitRunnable {

    private Game game;
    private int time = 10;

    public GameTask (Game game) {
        this.game = game;

        game.msg("§aThe game start in §2" + time + "§as");
    }

    @Override
    public void run() {
        if (time <= 1) {
            cancel();
            game.setState(Game.State.INGAME);
            game.msg("§agame has started.");
        } else {
            time--;
            if (time <= 5)
                game.msg("§aThe game start in §2" + time + "§as");
        }
    }

}
