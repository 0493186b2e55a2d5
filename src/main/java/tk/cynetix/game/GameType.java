/*
 * Decides whether a match counts as ranked or unranked in stats and menus.
 */
package tk.cynetix.game;

public enum GameType {

    UNRANKED,
      RANKED;
}
