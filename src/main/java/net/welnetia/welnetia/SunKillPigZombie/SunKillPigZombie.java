/*
 * Bukkit plugin that damages pig zombies standing in daylight in the server's normal world.
 * onEnable loads settings, picks the world, registers the listener and, when enabled, schedules
 * the watcher to run every checkFreq ticks on the main thread. The listener and the init task fill
 * curPZ, and the watcher damages and prunes it. All of them read norWorld and dmgPerTick from this
 * class. Commands toggle the watcher and change the damage at runtime, and onDisable writes the
 * current values back to the config.
 */
package net.welnetia.welnetia.SunKillPigZombie;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.plugin.java.JavaPlugin;

public class SunKillPigZombie extends JavaPlugin{
    public boolean enabled =true;
    /**
     * Ticks between watcher runs, used as both the first delay and the period; at 20 ticks a
     * second, a value of 20 means once a second.
     */
    public long checkFreq=20;
    public int taskId;
    public int dmgPerTick=1;
    public World norWorld;
    /**
     * Pig zombies being watched; filled by the spawn listener and the init task, and pruned of
     * dead entries by the watcher.
     */
    public ArrayList<Entity> curPZ= new ArrayList<Entity>();
    public Logger log = Logger.getLogger("Minecraft");
    public SunKillPigZombieInit initTask;
    
    public void onEnable(){
	pluginLoadConfig();
	// Keeps the last world whose environment is NORMAL; if there is none, norWorld stays null and
	// the watcher and init task do nothing.
	for(World w:Bukkit.getWorlds()){
	    if(w.getEnvironment().equals(World.Environment.NORMAL)){
		norWorld=w;
	    }
	}
	new SunKillPigZombieListener(this);
	// Created once here and reused for every delayed scan the listener schedules on player join.
	initTask= new SunKillPigZombieInit(this);
	if(enabled){
	    startMobWatcher();
	}
    }
    public void onDisable(){
	getServer().getScheduler().cancelTask(taskId);
	pluginSaveConfig();
    }
    public void startMobWatcher(){
	SunKillPigZombieWatcher task= new SunKillPigZombieWatcher(this);
	// Keeps the id so that disable and onDisable can cancel this repeating task.
	taskId = getServer().getScheduler().scheduleSyncRepeatingTask(this, task, checkFreq, checkFreq);
    }
    protected void pluginLoadConfig() {
	// Defaults are copied in so keys missing from the saved file take their default values; the
	// values read here replace the field initializers.
	getConfig().options().copyDefaults(true);
	enabled = getConfig().getBoolean("enabled");
	checkFreq = getConfig().getInt("checkFreq");
	dmgPerTick = getConfig().getInt("dmgPerTick");
    }
    protected void pluginSaveConfig(){
	getConfig().set("enabled", enabled);
	getConfig().set("checkFreq", checkFreq);
	getConfig().set("dmgPerTick", dmgPerTick);
	saveConfig();
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	// No arguments returns false so Bukkit shows the command's usage; more than two arguments are
	// accepted silently.
	if (args.length == 0) {
	    return false;
	} else if (args.length > 2) {
	    return true;
	}
	if (!label.equalsIgnoreCase("sunkillpigzombie")) {
	    return false;
	}
	if (args[0].equalsIgnoreCase("help")) {
	    sender.sendMessage(ChatColor.AQUA + "----------= SunKillPigZomibe Help =----------");
	    if (enabled) {
		sender.sendMessage(ChatColor.DARK_GREEN	+ "Plugin Currently Enabled");
	    }
	    else {
		sender.sendMessage(ChatColor.DARK_GREEN + "Plugin Currently Disabled");
	    }
	    sender.sendMessage(ChatColor.GRAY + "help - This list you're reading.");
	    sender.sendMessage(ChatColor.GRAY + "enable - Enables the plugin.");
	    sender.sendMessage(ChatColor.GRAY + "disable - Disables the plugin.");
	    sender.sendMessage(ChatColor.GRAY + "dmg 1 - Sets damage per tick to 1. Above 20 will kill PigZombies instantly.");
	    sender.sendMessage(ChatColor.AQUA + "----------==----------");
	    return true;
	}
	else if (args[0].equalsIgnoreCase("enable")) {
	    sender.sendMessage(ChatColor.GRAY + "SunKillPigZombie is enabled, PigZombies will now burn in the sun.");
	    // A new watcher is scheduled only when the plugin was disabled, so repeated enables do not
	    // stack tasks.
	    if (!enabled){
		enabled = true;
		startMobWatcher();
	    }
	    return true;
	}
	else if (args[0].equalsIgnoreCase("disable")) {
	    if (enabled) {
		enabled = false;
		if (taskId >= 0){
		    getServer().getScheduler().cancelTask(taskId);
		}
	    }
	    sender.sendMessage(ChatColor.GRAY + "SunKillPigZomibe has been disabled.");
	    return true;
	}
	else if (args[0].equalsIgnoreCase("dmg")){
	    // With no value the current damage is reported; otherwise the second argument must parse
	    // as an int, e.g. dmg 5 deals 5 damage on each watcher run.
	    if(args.length==1){
		sender.sendMessage(ChatColor.GRAY + "Current Value of dmgPerTick is " + dmgPerTick);
		return true;
	    }
	    try{
		dmgPerTick = Integer.parseInt(args[1]);
		sender.sendMessage(ChatColor.GRAY + "SunKillPigZomibe Damage per tick has been changed to " + args[1]);
		return true;
	    }
	    catch(NumberFormatException nfe){
		sender.sendMessage(ChatColor.GRAY + "Need to be a number, like /sunkillpigzombie dmg 1");
		return false;
	    }
	}
	return false;
    }
}
