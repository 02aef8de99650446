// Stand-in for a Bukkit PigZombie.
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A class here, unlike Bukkit's PigZombie interface, so the server can construct it directly.
 */
public class PigZombie implements LivingEntity {
    public Location location;
    public double health = 20;

    public boolean isDead() {
	return health <= 0;
    }
    public Location getLocation() {
	return location;
    }
    public void damage(double amount) {
	health = Math.max(0, health - amount);
    }
}
