package tk.cynetix.commands.ladder;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import tk.cynetix.Core;
import tk.cynetix.commands.SubCommand;

/**
 * Saves the player's inventory and armour as the ladder's kit, slot for slot. LadderFile cannot
 * store a null, so each empty slot is saved as AIR and the kit lines up on restore.
 */
public class SetInvCmd extends SubCommand {

    @Override
    public void execute(CommandSender sender, String[] args) {

        if(!(sender instanceof Player)) { return; }
        Player p = (Player) sender;

        if(args.length != 1) {
            Core.getMsgFile().msg(p, "&c/ladder setinv <ladder>");
            return;
        }

        List<ItemStack> items = new ArrayList<>();
        for(ItemStack item : p.getInventory().getContents()) {
            items.add(item == null ? new ItemStack(Material.AIR) : item);
        }
        List<ItemStack> armor = new ArrayList<>();
        for(ItemStack item : p.getInventory().getArmorContents()) {
            armor.add(item == null ? new ItemStack(Material.AIR) : item);
        }

        Core.getLadderFile().setLadderInventory(p, args[0], items, armor);
    }

}
