// Stand-in for a Bukkit location.
package org.bukkit;

public class Location {
    World world;
    /**
     * Whole-number coordinates here; Bukkit's Location stores doubles.
     */
    int x, y, z;

    Location(World world, int x, int y, int z) {
	this.world = world;
	this.x = x;
	this.y = y;
	this.z = z;
    }
    public World getWorld() {
	return world;
    }
    public int getBlockY() {
	return y;
    }
}
