// Stand-in for the Bukkit API: YAML values over bundled defaults.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	final Map<String, Object> values, defaults;
	boolean copyDefaults;

	public FileConfiguration(String values, InputStream defaults) {
		this.values = new Yaml().load(values);
		this.defaults = new Yaml().load(defaults);
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}

	public String getString(String key) {
		// Reads only top-level keys, unlike Bukkit, which splits dotted paths into nested
		// sections.
		return Objects.toString(values.getOrDefault(key, defaults.get(key)), null);
	}

	public String saveToString() {
		Map<String, Object> all = new LinkedHashMap<>(copyDefaults ? defaults : Map.of());
		all.putAll(values);
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options).dump(all);
	}
}
