// Stand-in for the Minecraft server (Bukkit API), not the real one: only what the plug-in calls.
package org.bukkit;

import java.util.regex.Pattern;

/**
 * Colour codes are § followed by 0-9, a-f (colours) or k-o, r (formats).
 */
public final class ChatColor {

    private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";
    private static final Pattern STRIP = Pattern.compile("§[" + CODES + "]");

    private ChatColor() {
    }

    public static String stripColor(String input) {
        return input == null ? null : STRIP.matcher(input).replaceAll("");
    }

    /**
     * Turns altColorChar followed by a code into § and the code, e.g. "&aHi" into "§aHi".
     */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && CODES.indexOf(chars[i + 1]) >= 0) {
                chars[i] = '§';
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }
}
