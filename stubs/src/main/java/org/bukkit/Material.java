// Stand-in for the Minecraft server (Bukkit API), not the real one: only what the plug-in calls.
package org.bukkit;

/**
 * The materials that the plug-in names, and a few kit items to try.
 */
public enum Material {
    AIR, IRON_SWORD, DIAMOND_SWORD, STONE_SWORD, REDSTONE_ORE, BED,
    IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS,
    BOW, ARROW, GOLDEN_APPLE, COOKED_BEEF;

    /**
     * The material of exactly that name, or null.
     */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) return material;
        }
        return null;
    }
}
