// Stand-in for a Minecraft server and its console.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.PigZombie;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    List<World> worlds = Arrays.asList(new World("world", World.Environment.NORMAL), new World("world_nether", World.Environment.NETHER));
    List<PigZombie> entities = new ArrayList<PigZombie>();
    // The clock and weather of every world.
    long time;
    boolean storm;
    private List<Listener> listeners = new ArrayList<Listener>();
    // Scheduled tasks by id, each called on every tick.
    private Map<Integer, Runnable> tasks = new TreeMap<Integer, Runnable>();
    private int lastId;
    private Map<String, Map<String, String>> commands;
    private JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
	new Server(new File("plugins")).console(new Scanner(System.in), System.out);
    }
    public Server(File plugins) throws Exception {
	Bukkit.server = this;
	Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
	commands = (Map) yml.get("commands");
	plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
	plugin.server = this;
	plugin.dataFolder = new File(plugins, (String) yml.get("name"));
	plugin.onEnable();
    }
    public void console(Scanner in, PrintStream out) throws Exception {
	CommandSender sender = message -> out.println(message.replaceAll("\u00a7.", ""));
	lines: while (in.hasNextLine()) {
	    String[] a = in.nextLine().trim().replaceFirst("^/", "").split(" +");
	    switch (a[0]) {
	    case "stop":
		break lines;
	    case "summon":
		PigZombie spawned = new PigZombie();
		spawned.location = at(a);
		entities.add(spawned);
		call(new CreatureSpawnEvent(spawned));
		out.println(entities.size() - 1);
		break;
	    case "tp":
		entities.get(Integer.parseInt(a[1])).location = at(a);
		break;
	    case "setblock":
		Location block = at(a);
		block.world.highest.merge(block.x + " " + block.z, block.y, Math::max);
		break;
	    case "time":
		time = Long.parseLong(a[2]);
		break;
	    case "weather":
		storm = a[1].equals("rain");
		break;
	    case "join":
		call(new PlayerJoinEvent());
		break;
	    case "tick":
		for (long n = Long.parseLong(a[1]); n > 0; n--) {
		    time = (time + 1) % 24000;
		    for (Runnable task : new ArrayList<Runnable>(tasks.values())) {
			task.run();
		    }
		}
		break;
	    case "list":
		for (PigZombie e : entities) {
		    Location l = e.location;
		    out.println(entities.indexOf(e) + ": " + l.world.name + " " + l.x + " " + l.y + " " + l.z + " health " + e.health);
		}
		break;
	    default:
		Map<String, String> command = commands.get(a[0].toLowerCase());
		if (command == null) {
		    out.println("Unknown command");
		} else if (!plugin.onCommand(sender, new Command(), a[0], Arrays.copyOfRange(a, 1, a.length))) {
		    out.println(command.get("usage").replace("<command>", a[0]));
		}
	    }
	}
	plugin.onDisable();
    }
    // The last four arguments: world x y z.
    private Location at(String[] a) {
	int n = a.length;
	World world = worlds.stream().filter(w -> w.name.equals(a[n - 4])).findFirst().get();
	return new Location(world, Integer.parseInt(a[n - 3]), Integer.parseInt(a[n - 2]), Integer.parseInt(a[n - 1]));
    }
    private void call(Object event) throws Exception {
	for (Listener listener : listeners) {
	    for (Method m : listener.getClass().getMethods()) {
		if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
		    m.invoke(listener, event);
		}
	    }
	}
    }
    /**
     * Returns the server itself, unlike Bukkit, where getScheduler gives a separate
     * BukkitScheduler object.
     */
    public Server getScheduler() {
	return this;
    }
    /**
     * Likewise stands in for Bukkit's separate PluginManager object.
     */
    public Server getPluginManager() {
	return this;
    }
    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
	int id = ++lastId;
	long[] left = {delay};
	// Runs the task when it is due, then every period ticks; a period of 0 runs it once.
	tasks.put(id, () -> {
	    // A delay of 0 never runs here, since the count goes below zero and never reaches it
	    // again; Bukkit runs such a task on the next tick.
	    if (--left[0] == 0) {
		task.run();
		left[0] = period;
		if (period == 0) {
		    cancelTask(id);
		}
	    }
	});
	return id;
    }
    public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
	return scheduleSyncRepeatingTask(plugin, task, delay, 0);
    }
    public void cancelTask(int id) {
	tasks.remove(id);
    }
    /**
     * The plugin argument is ignored here, and call matches handlers only by parameter type,
     * without Bukkit's priorities or cancellation checks.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
	listeners.add(listener);
    }
}
