/*
 * Scans the normal world for pig zombies and adds any that curPZ lacks, so mobs that were not seen
 * spawning are still watched; it does nothing while no normal world was found.
 */
package net.welnetia.welnetia.SunKillPigZombie;

import org.bukkit.entity.Entity;
import org.bukkit.entity.PigZombie;

public class SunKillPigZombieInit implements Runnable{
    private SunKillPigZombie plugin;
    
    public SunKillPigZombieInit(SunKillPigZombie plugin){
	this.plugin = plugin;
    }
    
    @Override
    public void run(){
	if(plugin.norWorld==null){return;}
	for(Entity e:plugin.norWorld.getEntitiesByClass(PigZombie.class)){
	    // runs on every player join, so skip entities already tracked
	    if(e instanceof PigZombie && !plugin.curPZ.contains(e)){
		plugin.curPZ.add(e);
	    }
	}
    }
}
