/*
 * Holds an item's material, amount, name and lore until build turns them into an ItemStack; the
 * shorter constructors pass null for the parts they leave out.
 */
package tk.cynetix.util;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds an ItemStack with an optional display name and lore. Without either, the item keeps its
 * plain meta.
 */
public class ItemBuilder {

    private Material material;
    private int amount;
    private String name;
    private List<String> lore;

    public ItemBuilder(Material material, int amount) {
        this(material, amount, null, null);
    }

    public ItemBuilder(Material material, int amount, String name) {
        this(material, amount, name, null);
    }

    public ItemBuilder(Material material, int amount, String name, List<String> lore) {
        this.material = material;
        this.amount = amount;
        this.name = name;
        this.lore = lore;
    }

    /**
     * Each call makes a new stack, so one builder can hand out several separate items.
     */
    public ItemStack build() {
        ItemStack item = new ItemStack(material, amount);
        // Meta is fetched and set back only when a name or lore was given; giving one alone sets
        // null for the other.
        if (name != null || lore != null) {
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(name);
            meta.setLore(lore);
            item.setItemMeta(meta);
        }
        return item;
    }
}
