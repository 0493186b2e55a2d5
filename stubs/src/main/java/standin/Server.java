// Stand-in for the Minecraft server, not the real one: the host that loads the plug-in and a console that plays its players.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads the plug-in that plugin.yml on the classpath names and runs it: one console line an action,
 * and every message, teleport and opened inventory printed. Time passes only on "tick N".
 */
public class Server {

    /**
     * Making a second Server quietly replaces the current one, whereas Bukkit.setServer refuses to
     * replace a server that is already set.
     */
    private static Server current;

    private final File folder;
    private final PrintStream out;
    private final Logger logger;
    private final PluginManager pluginManager = new PluginManager();
    private final List<World> worlds = new ArrayList<>(List.of(new World("world")));
    private final Map<String, Player> players = new LinkedHashMap<>();
    /**
     * Ops live only in memory for this run; the real server keeps them in ops.json across
     * restarts.
     */
    private final Set<String> ops = new HashSet<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    private final Map<String, Object> description;
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            print("[CONSOLE] " + message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    };
    private JavaPlugin plugin;
    private long currentTick;

    private static final class Task {
        private final BukkitRunnable runnable;
        private final Plugin plugin;
        private final long period;
        private long next;

        private Task(BukkitRunnable runnable, Plugin plugin, long next, long period) {
            this.runnable = runnable;
            this.plugin = plugin;
            this.next = next;
            this.period = period;
        }
    }

    /**
     * Starts a server in folder, printing to out, and enables the plug-in.
     */
    public Server(File folder, PrintStream out) throws IOException {
        current = this;
        this.folder = folder;
        this.out = out;
        this.logger = createLogger("");
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            if (in == null) throw new IOException("no plugin.yml on the classpath");
            description = new Yaml().load(in);
        }
        enable();
    }

    public static Server current() {
        return current;
    }

    public static void main(String[] args) throws IOException {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        Server server = new Server(new File("."), out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (!server.handle(line)) return;
        }
        server.handle("stop");
    }

    /**
     * Carries out one console line; false once the server has stopped.
     */
    public boolean handle(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "" -> { }
                case "join" -> join(words[1]);
                case "quit" -> {
                    Player p = player(words[1]);
                    pluginManager.callEvent(new PlayerQuitEvent(p));
                    players.remove(p.getName());
                    print("* " + p.getName() + " left");
                }
                case "op" -> {
                    ops.add(words[1]);
                    if (players.containsKey(words[1])) players.get(words[1]).setOp(true);
                    print("* " + words[1] + " is op");
                }
                case "tick" -> {
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) tick();
                }
                // Reload makes a new instance of the same loaded main class, so its static fields
                // keep their values; Bukkit's reload loads the plug-in's classes anew, which
                // resets them.
                case "reload" -> {
                    disable();
                    enable();
                }
                case "stop" -> {
                    disable();
                    print("* server stopped");
                    return false;
                }
                default -> {
                    if (words[0].startsWith("/")) dispatch(console, line.trim().substring(1));
                    else act(player(words[0]), words, line.trim().substring(words[0].length()).trim());
                }
            }
        } catch (RuntimeException e) {
            print("! cannot do \"" + line.trim() + "\": " + e.getMessage());
        }
        return true;
    }

    private Player player(String name) {
        Player p = players.get(name);
        if (p == null) throw new IllegalArgumentException("no player " + name + " online");
        return p;
    }

    private void join(String name) {
        if (players.containsKey(name)) throw new IllegalArgumentException(name + " is online already");
        Player p = new Player(name, worlds.get(0).getSpawnLocation());
        p.setOp(ops.contains(name));
        players.put(name, p);
        print("* " + name + " joined");
        pluginManager.callEvent(new PlayerJoinEvent(p));
    }

    private void act(Player p, String[] words, String rest) {
        if (rest.startsWith("/")) {
            dispatch(p, rest.substring(1));
            return;
        }
        PlayerInventory inventory = p.getInventory();
        switch (words[1]) {
            case "tp" -> {
                World world = Bukkit.getWorld(words[2]);
                if (world == null) worlds.add(world = new World(words[2]));
                p.teleport(new Location(world, Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5])));
            }
            case "give" -> {
                int slot = Integer.parseInt(words[2]);
                Material material = Material.getMaterial(words[3].toUpperCase());
                if (material == null) throw new IllegalArgumentException("no material " + words[3]);
                ItemStack item = new ItemStack(material, words.length > 4 ? Integer.parseInt(words[4]) : 1);
                if (slot < 36) {
                    inventory.setItem(slot, item);
                } else {
                    ItemStack[] armor = inventory.getArmorContents();
                    armor[slot - 36] = item;
                    inventory.setArmorContents(armor);
                }
                print("* " + p.getName() + " got " + describe(item) + " in slot " + slot);
            }
            case "hold" -> {
                inventory.setHeldItemSlot(Integer.parseInt(words[2]));
                print("* " + p.getName() + " holds " + describe(p.getItemInHand()));
            }
            case "use" -> {
                ItemStack item = p.getItemInHand();
                pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, item.getType() == Material.AIR ? null : item));
            }
            case "click" -> {
                InventoryClickEvent event = new InventoryClickEvent(p.getOpenInventory(), p, Integer.parseInt(words[2]));
                pluginManager.callEvent(event);
                print("* click " + (event.isCancelled() ? "cancelled" : "allowed"));
            }
            case "drop" -> {
                int slot = Integer.parseInt(words[2]);
                ItemStack item = inventory.getItem(slot);
                if (item == null) throw new IllegalArgumentException("slot " + slot + " is empty");
                PlayerDropItemEvent event = new PlayerDropItemEvent();
                pluginManager.callEvent(event);
                if (event.isCancelled()) {
                    print("* drop cancelled");
                } else {
                    inventory.setItem(slot, null);
                    print("* " + p.getName() + " dropped " + describe(item));
                }
            }
            case "damage" -> damage(p, Double.parseDouble(words[2]));
            case "inv" -> {
                print("* " + p.getName() + ": health " + p.getHealth() + ", food " + p.getFoodLevel() + ", "
                        + p.getGameMode() + ", at " + p.getLocation() + ", inventory:" + describeSlots(inventory.getContents(), 0)
                        + describeSlots(inventory.getArmorContents(), 36));
            }
            default -> throw new IllegalArgumentException("no action " + words[1]);
        }
    }

    /**
     * Damage that is not cancelled lowers health; at 0 the player dies, drops everything and respawns
     * unless a listener has respawned them already.
     */
    private void damage(Player p, double amount) {
        EntityDamageEvent event = new EntityDamageEvent(p);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            print("* damage cancelled");
            return;
        }
        p.setHealth(Math.max(0, p.getHealth() - amount));
        print("* " + p.getName() + " took " + amount + " damage, health " + p.getHealth());
        if (p.getHealth() > 0) return;
        p.setDead(true);
        print("* " + p.getName() + " died");
        PlayerDeathEvent death = new PlayerDeathEvent(p, p.getName() + " died");
        pluginManager.callEvent(death);
        p.getInventory().clear();
        p.getInventory().setArmorContents(null);
        if (death.getDeathMessage() != null) {
            for (Player online : players.values()) online.sendMessage(death.getDeathMessage());
        }
        // The player comes back at once; on a real server a dead player stays dead until the
        // client asks to respawn or spigot().respawn() is called.
        p.spigot().respawn();
    }

    /**
     * Runs the command line (without its slash) as the sender; the usage is sent when the executor returns false.
     */
    private void dispatch(CommandSender sender, String text) {
        String[] words = text.trim().split("\\s+");
        String label = words[0].toLowerCase();
        PluginCommand command = null;
        for (PluginCommand candidate : commands.values()) {
            // When names and aliases clash, the last declared match wins here; Bukkit gives a
            // command's own name priority over another command's alias.
            if (candidate.getName().equals(label) || candidate.getAliases().contains(label)) command = candidate;
        }
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            if (!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))) {
                for (String line : command.getUsage().replace("<command>", label).split("\n")) sender.sendMessage(line);
            }
        } catch (RuntimeException e) {
            logger.log(Level.SEVERE, "Unhandled exception executing command '" + label + "'", e);
            sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
        }
    }

    /**
     * Registers the commands of plugin.yml, makes its main class and enables it.
     */
    @SuppressWarnings("unchecked")
    private void enable() {
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
        declared.forEach((name, properties) -> {
            Map<String, Object> props = properties == null ? Map.of() : properties;
            Object aliases = props.getOrDefault("aliases", List.of());
            commands.put(name, new PluginCommand(name, aliases instanceof List<?> list ? (List<String>) list : List.of(aliases.toString()),
                    (String) props.getOrDefault("usage", "/" + name)));
        });
        logger.info("Enabling " + getPluginName() + " v" + description.get("version"));
        try {
            plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
            plugin.onEnable();
        } catch (ReflectiveOperationException | RuntimeException e) {
            logger.log(Level.SEVERE, "Error occurred while enabling " + getPluginName(), e);
        }
    }

    /**
     * Disables the plug-in and drops its listeners, tasks and commands.
     */
    private void disable() {
        if (plugin == null) return;
        logger.info("Disabling " + getPluginName());
        try {
            plugin.onDisable();
        } catch (RuntimeException e) {
            logger.log(Level.SEVERE, "Error occurred while disabling " + getPluginName(), e);
        }
        pluginManager.unregisterEvents(plugin);
        tasks.removeIf(task -> task.plugin == plugin);
        commands.clear();
        plugin = null;
    }

    private void tick() {
        currentTick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.runnable.isCancelled() || task.next > currentTick) continue;
            try {
                task.runnable.run();
            } catch (RuntimeException e) {
                logger.log(Level.WARNING, "Task " + task.runnable.getClass().getName() + " generated an exception", e);
            }
            task.next = currentTick + task.period;
        }
        tasks.removeIf(task -> task.runnable.isCancelled());
    }

    public void schedule(BukkitRunnable runnable, Plugin plugin, long delay, long period) {
        tasks.add(new Task(runnable, plugin, currentTick + delay, period));
    }

    public void print(String line) {
        out.println(line);
        out.flush();
    }

    /**
     * A logger that prints "[LEVEL] prefix message", and the error with where it was thrown.
     */
    public Logger createLogger(String prefix) {
        Logger created = Logger.getAnonymousLogger();
        created.setUseParentHandlers(false);
        created.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                print("[" + record.getLevel() + "] " + prefix + record.getMessage());
                Throwable thrown = record.getThrown();
                if (thrown != null) {
                    StackTraceElement[] trace = thrown.getStackTrace();
                    // Only the exception and its top frame are printed, where the real server's
                    // log shows the whole stack trace.
                    print("    " + thrown + (trace.length > 0 ? " at " + trace[0] : ""));
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return created;
    }

    public static String describe(Inventory inventory) {
        return "\"" + inventory.getTitle() + "\" (" + inventory.getSize() + " slots)" + describeSlots(inventory.getContents(), 0);
    }

    private static String describeSlots(ItemStack[] items, int first) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) text.append("\n    [").append(first + i).append("] ").append(describe(items[i]));
        }
        return text.toString();
    }

    private static String describe(ItemStack item) {
        String name = item.getItemMeta().getDisplayName();
        List<String> lore = item.getItemMeta().getLore();
        return item.getType() + " x" + item.getAmount() + (name == null ? "" : " \"" + name + "\"")
                + (lore == null ? "" : " lore " + lore);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * This is the live view of the player map, unlike Bukkit's, which cannot be modified.
     */
    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    /**
     * This is the live list, so adding to it adds a world; Bukkit returns a fresh copy each call.
     */
    public List<World> getWorlds() {
        return worlds;
    }

    public Logger getLogger() {
        return logger;
    }

    public String getPluginName() {
        return (String) description.get("name");
    }

    public File getFolder() {
        return folder;
    }

    public Map<String, PluginCommand> getCommands() {
        return commands;
    }
}
