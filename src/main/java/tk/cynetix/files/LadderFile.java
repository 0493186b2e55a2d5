/*
 * Keeps ladder definitions in ladder.yml under ladder.<key>, each with a display name, an icon and
 * a kit made of an inventory list and an armor list. The constructor creates or loads the file and
 * saves the empty default; each setter finds the ladder by a case-insensitive key match, writes
 * its fields and saves at once, reporting the outcome to the player through the message file.
 * Items are stored only as material name and amount, as "DIAMOND_SWORD:1", and rebuilt with
 * ItemBuilder when read.
 */
package tk.cynetix.files;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

import tk.cynetix.Core;
import tk.cynetix.util.ItemBuilder;

public class LadderFile {

    private File file;
    private FileConfiguration config;
    private Plugin plugin;

    public LadderFile(Plugin plugin) {
        this.plugin = plugin;

        file = new File(plugin.getDataFolder(), "ladder.yml");

        if(!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        config = YamlConfiguration.loadConfiguration(file);
        // The empty-string default is not a section, so the null-section branches below treat it
        // as having no ladders until the first create writes one under it.
        config.addDefault("ladder", "");
        config.options().copyDefaults(true);

        save();
        Bukkit.getLogger().info("ladder.yml loaded");
    }

    private void save() {
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void createLadder(Player p, String name) {
        // Keys set to null are removed, so a new ladder holds only its name; icon and kit stay
        // absent until set.
        if(config.getConfigurationSection("ladder") == null) {

            config.set("ladder." + name + ".name", name);
            config.set("ladder." + name + ".icon", null);
            config.set("ladder." + name + ".inventory", null);
            config.set("ladder." + name + ".armor", null);

        } else {

            // The duplicate check ignores case: with "NoDebuff" stored, creating "nodebuff" is
            // refused and nothing is saved.
            for(String s : config.getConfigurationSection("ladder").getKeys(false)) {

                if(s.equalsIgnoreCase(name)) {

                    Core.getMsgFile().msg(p, "&cThis Ladder already exist!");
                    return;
                }
            }

            config.set("ladder." + name + ".name", name);
            config.set("ladder." + name + ".icon", null);
            config.set("ladder." + name + ".inventory", null);
            config.set("ladder." + name + ".armor", null);

        }
        save();

        Core.getMsgFile().msg(p, "&aThe Ladder &2" + name + " &ahas been created!");
    }

    /**
     * ladder is the config key and name the display text; the key itself never changes, so later
     * lookups still use the old key.
     */
    public void setLadderName(Player p, String ladder, String name) {
        if(config.getConfigurationSection("ladder") != null) {
            for(String s : config.getConfigurationSection("ladder").getKeys(false)) {
                // Matching ignores case, and the write goes under the key that was found.
                if(s.equalsIgnoreCase(ladder)) {
                    config.set("ladder." + s + ".name", name);
                    save();

                    Core.getMsgFile().msg(p, "&aThe name of the Ladder &2" + ladder + " &ahas been saved!");
                    return;
                }
            }
        }
        Core.getMsgFile().msg(p, "&cThis Ladder not exist!");
    }

    public void setLadderIcon(Player p, String ladder, ItemStack item) {
        if(config.getConfigurationSection("ladder") != null) {
            for (String s : config.getConfigurationSection("ladder").getKeys(false)) {
                if (s.equalsIgnoreCase(ladder)) {
                    String icon = iconToString(item);

                    config.set("ladder." + s + ".icon", icon);
                    save();

                    Core.getMsgFile().msg(p, "&aThe icon of the Ladder &2" + ladder + " &ahas been saved!");
                    return;
                }
            }
        }

        Core.getMsgFile().msg(p, "&cThis Ladder not exist!");
    }

    /**
     * Inventory and armor are written together and saved once; each list is stored in the order
     * the caller gives, and that order comes back on read.
     */
    public void setLadderInventory(Player p, String ladder, List<ItemStack> items, List<ItemStack> armor) {
        if(config.getConfigurationSection("ladder") != null) {
            for (String s : config.getConfigurationSection("ladder").getKeys(false)) {
                if (s.equalsIgnoreCase(ladder)) {
                    List<String> itemstr = itemstackToStringList(items);
                    config.set("ladder." + s + ".inventory", itemstr);

                    List<String> armorstr = itemstackToStringList(armor);
                    config.set("ladder." + s + ".armor", armorstr);

                    save();

                    Core.getMsgFile().msg(p, "&aThe inventory of the Ladder &2" + ladder + " &ahas been saved!");
                    return;
                }
            }
        }

        Core.getMsgFile().msg(p, "&cThis Ladder not exist!");
    }

    public void removeLadder(Player p, String ladder) {
        ConfigurationSection section = config.getConfigurationSection("ladder");

        if(section == null ) {
            Core.getMsgFile().msg(p, "&cThis Ladder not exist!");
            return;
        }

        // Exact-case lookup, unlike the setters, so the stored spelling must be given.
        if(section.get(ladder) != null) {
            config.set("ladder." + ladder, null);
            save();

            Core.getMsgFile().msg(p, "&aThe Ladder &2" + ladder + " &ahas been removed!");
            return;
        }
        Core.getMsgFile().msg(p, "&cThis Ladder not exist!");
    }

    /**
     * Reads by exact key; null when the ladder or its name is absent.
     */
    public String getLadderName(String name) {
        return config.getString("ladder." + name + ".name");
    }

    public ItemStack getLadderIcon(String name) {

        // No icon set gives null rather than a default item.
        if(config.get("ladder." + name + ".icon") == null) { return null; }
        else { return stringToIcon(config.getString("ladder." + name + ".icon")); }

    }

    /**
     * getStringList yields an empty list when the key is missing, so a ladder with no saved kit
     * gives a zero-length array.
     */
    public ItemStack[] getInventory(String name) {
        List<ItemStack> items = stringListToItemstack(config.getStringList("ladder." + name + ".inventory"));
        return items.toArray(new ItemStack[items.size()]);
    }

    public ItemStack[] getArmor(String name) {
        List<ItemStack> items = stringListToItemstack(config.getStringList("ladder." + name + ".armor"));
        return items.toArray(new ItemStack[items.size()]);
    }

    /**
     * Keeps only the material and amount: 16 stone becomes "STONE:16"; display names, enchantments
     * and durability are not stored.
     */
    private String iconToString(ItemStack item) {

        return item.getType() + ":" + item.getAmount();
    }

    /**
     * Reverses iconToString: "STONE:16" splits into the material name STONE, looked up with
     * Material.getMaterial, and the amount 16.
     */
    private ItemStack stringToIcon(String s) {

        String[] parts = s.split(":");
        ItemBuilder item = new ItemBuilder(Material.getMaterial(parts[0]), Integer.parseInt(parts[1]));

        return item.build();
    }

    /**
     * Same "TYPE:amount" form as the icon, one string per stack, in list order.
     */
    private List<String> itemstackToStringList(List<ItemStack> items) {

        List<String> itemslist = new ArrayList<>();
        for(ItemStack item : items) {
            itemslist.add(item.getType() + ":" + item.getAmount());
        }

        return itemslist;
    }

    /**
     * Rebuilds each entry the same way as stringToIcon, keeping order, so getInventory returns
     * items in the order they were saved.
     */
    private List<ItemStack> stringListToItemstack(List<String> entries) {

        List<ItemStack> items = new ArrayList<>();
        for(String entry : entries) {
            String[] parts = entry.split(":");
            ItemBuilder item = new ItemBuilder(Material.getMaterial(parts[0]), Integer.parseInt(parts[1]));
            items.add(item.build());
        }

        return items;
    }

    /**
     * Null until a ladder section exists; otherwise the section whose keys are the ladder keys.
     */
    public ConfigurationSection getLadders() {
        if(config.getConfigurationSection("ladder") == null) { return null; }
        else { return config.getConfigurationSection("ladder"); }
    }

}
