/*
 * Repeating task that, in clear daytime, damages each tracked pig zombie that has no block above
 * it and drops dead entries from curPZ.
 */
package net.welnetia.welnetia.SunKillPigZombie;

import java.util.ConcurrentModificationException;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;

public class SunKillPigZombieWatcher implements Runnable{
    private SunKillPigZombie plugin;
    
    public SunKillPigZombieWatcher(SunKillPigZombie plugin){
	this.plugin=plugin;
    }
    
    @Override
    public void run() {
	if(plugin.norWorld!=null&&isDayLight(plugin.norWorld)){
	    burnPigZombies(plugin.norWorld);
	}
    }
    private void burnPigZombies(World w){
	if(w==null||plugin.curPZ.size()<=0){return;}
	try{
	    for(int b=0;b<plugin.curPZ.size();b++){
		Entity e=plugin.curPZ.get(b);
		if(!e.isDead()){
		    Location loc = e.getLocation();
		    // An entity at or above the highest block in its column is under open sky; each run
		    // deals dmgPerTick once, so the effective rate also depends on checkFreq.
		    if (loc.getBlockY()>=w.getHighestBlockYAt(loc)){
			((LivingEntity)e).damage(plugin.dmgPerTick);
		    }
		}
		else{
		    // Dead entities stop being tracked; b-- checks the one moved into their place.
		    plugin.curPZ.remove(b--);
		}
	    }
	}
	catch(ConcurrentModificationException e){
	    // list changed while iterating; the next tick tries again
	}
    }
    private boolean isDayLight(World w){
	long time = w.getTime();
	// Day is world time 0 to 12000 with no storm; e.g. at 6000 zombies burn, at 13000 they do not.
	return (!w.hasStorm()&&time>=0L&&time<=12000L);
    }
}
