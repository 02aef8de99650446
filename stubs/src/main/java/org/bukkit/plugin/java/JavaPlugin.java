// Stand-in for Bukkit's plugin base class.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    public Server server;
    public File dataFolder;
    private Config config;

    public void onEnable() {
    }
    public void onDisable() {
    }
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	return false;
    }
    public Server getServer() {
	return server;
    }
    public Config getConfig() {
	if (config == null) {
	    File file = new File(dataFolder, "config.yml");
	    try (InputStream in = file.exists() ? new FileInputStream(file) : null) {
		config = new Config(getClass().getResourceAsStream("/config.yml"), in);
	    } catch (IOException e) {
		throw new UncheckedIOException(e);
	    }
	}
	return config;
    }
    public void saveConfig() {
	dataFolder.mkdirs();
	try (Writer out = new FileWriter(new File(dataFolder, "config.yml"))) {
	    out.write(new Yaml().dumpAsMap(getConfig()));
	} catch (IOException e) {
	    throw new UncheckedIOException(e);
	}
    }

    public static class Config extends LinkedHashMap<String, Object> {
	private Map<String, Object> defaults;

	Config(InputStream defaults, InputStream file) {
	    this.defaults = new Yaml().load(defaults);
	    Map<String, Object> values = file == null ? null : new Yaml().load(file);
	    if (values != null) {
		putAll(values);
	    }
	}
	public Config options() {
	    return this;
	}
	public Config copyDefaults(boolean copy) {
	    if (copy) {
		defaults.forEach(this::putIfAbsent);
	    }
	    return this;
	}
	/**
	 * Missing keys give false or 0 here even when the jar's defaults have them, unlike Bukkit,
	 * which falls back to the defaults.
	 */
	public boolean getBoolean(String path) {
	    return Boolean.TRUE.equals(get(path));
	}
	public int getInt(String path) {
	    return ((Number) getOrDefault(path, 0)).intValue();
	}
	public void set(String path, Object value) {
	    put(path, value);
	}
    }
}
