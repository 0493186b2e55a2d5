package tk.cynetix.game;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

/**
 * The running games, from their creation until EndTask removes them.
 */
public class GameManager {

    private List<Game> games = new ArrayList<>();

    public void addGame(Game game) {
        if (games.contains(game)) return;
        games.add(game);
    }

    public void removeGame(Game game) {
        games.remove(game);
    }

    public List<Game> getGames() {
        return games;
    }

    /**
     * Gives the game this exact player object plays in, or null.
     */
    public Game getGame(Player p) {
        for (Game game : games) {
            if (game.getP1() == p || game.getP2() == p) return game;
        }
        return null;
    }

    public boolean isInGame(Player p) {
        return getGame(p) != null;
    }
}
