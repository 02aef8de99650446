// Stand-in for Bukkit's creature spawn event.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;

/**
 * Unlike Bukkit's event, this one has no spawn reason and cannot be cancelled.
 */
public class CreatureSpawnEvent {
    private LivingEntity entity;

    public CreatureSpawnEvent(LivingEntity entity) {
	this.entity = entity;
    }
    public LivingEntity getEntity() {
	return entity;
    }
    public Location getLocation() {
	return entity.getLocation();
    }
}
