// Stand-in for a Bukkit world.
package org.bukkit;

import java.util.*;
import java.util.stream.Collectors;

import org.bukkit.entity.Entity;

public class World {
    public enum Environment { NORMAL, NETHER }

    String name;
    Environment environment;
    Map<String, Integer> highest = new HashMap<String, Integer>();

    World(String name, Environment environment) {
	this.name = name;
	this.environment = environment;
    }
    public Environment getEnvironment() {
	return environment;
    }
    /**
     * Every world shares one clock here, unlike Bukkit, where each world keeps its own time.
     */
    public long getTime() {
	return Bukkit.server.time;
    }
    public boolean hasStorm() {
	return Bukkit.server.storm;
    }
    public int getHighestBlockYAt(Location at) {
	return highest.getOrDefault(at.x + " " + at.z, 64);
    }
    public <T extends Entity> Collection<T> getEntitiesByClass(Class<T> type) {
	return Bukkit.server.entities.stream().filter(e -> type.isInstance(e) && e.location.world == this)
	    .map(type::cast).collect(Collectors.toList());
    }
}
