/*
 * Feeds the shared curPZ list: pig zombies spawning in the normal world are added at once, and
 * each player join schedules the init scan to catch any already present.
 */
package net.welnetia.welnetia.SunKillPigZombie;

import org.bukkit.entity.PigZombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class SunKillPigZombieListener implements Listener{
    private SunKillPigZombie plugin;
    
    /**
     * Registers itself on construction, so creating one instance is enough to start receiving
     * events.
     */
    public SunKillPigZombieListener(SunKillPigZombie plugin){
	this.plugin = plugin;
	plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    
    @EventHandler
    public void onCreatureSpawn(CreatureSpawnEvent e){
	// Spawns in other worlds are ignored, matching the single world the watcher checks.
	if(e.getEntity() instanceof PigZombie && e.getLocation().getWorld().equals(plugin.norWorld)){
	    plugin.curPZ.add(e.getEntity());
	}
    }
    
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e){
	// Runs initTask synchronously after 50 ticks, about 2.5 seconds.
	plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, plugin.initTask, 50L);
    }
}
