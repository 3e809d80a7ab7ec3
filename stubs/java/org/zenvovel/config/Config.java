// Stand-in for the reader engine's Config, which the first commit lacks: options as (group, name) -> string
// values, with a cache in front of the storage that ConfigInterface implements.
package org.zenvovel.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.zenvovel.util.Pair;

public abstract class Config {
	/** Marks an option known to be absent from the storage. */
	private static final String ABSENT = new String("<absent>");
	private final Map<Pair<String, String>, String> cache = new HashMap<>();

	public abstract String readValue(String group, String name) throws Exception;

	public abstract List<String> readGroups() throws Exception;

	public abstract void deleteGroup(String group) throws Exception;

	public abstract Map<String, String> readValues(String group) throws Exception;

	public abstract void writeValue(String group, String name, String value) throws Exception;

	public abstract void deleteValue(String group, String name) throws Exception;

	/** The stored value, or defaultValue when there is none or the storage fails. */
	public String readOption(Pair<String, String> id, String defaultValue) {
		String value;
		synchronized (cache) {
			value = cache.get(id);
		}
		if (value == null) {
			try {
				value = readValue(id.first, id.second);
			} catch (Exception e) {
				return defaultValue;
			}
			if (value == null) {
				value = ABSENT;
			}
			synchronized (cache) {
				cache.put(id, value);
			}
		}
		return value == ABSENT ? defaultValue : value;
	}

	public void writeOption(Pair<String, String> id, String value) {
		synchronized (cache) {
			cache.put(id, value != null ? value : ABSENT);
		}
		try {
			writeValue(id.first, id.second, value);
		} catch (Exception e) {
			// the cached value stays in effect for this process
		}
	}

	public void removeOption(Pair<String, String> id) {
		synchronized (cache) {
			cache.put(id, ABSENT);
		}
		try {
			deleteValue(id.first, id.second);
		} catch (Exception e) {
			// ignore
		}
	}

	/** A change made elsewhere: a null name drops the whole group, a null value removes the option. */
	public void onValueChanged(String group, String name, String value) {
		synchronized (cache) {
			if (name == null) {
				for (Iterator<Pair<String, String>> it = cache.keySet().iterator(); it.hasNext(); ) {
					if (group != null && group.equals(it.next().first)) {
						it.remove();
					}
				}
			} else {
				cache.put(new Pair<>(group, name), value != null ? value : ABSENT);
			}
		}
	}

	/** Every stored option as Pair(Pair(group, name), value). */
	public List<Pair<Pair<String, String>, String>> readAll() throws Exception {
		final List<Pair<Pair<String, String>, String>> all = new ArrayList<>();
		for (String group : readGroups()) {
			for (Map.Entry<String, String> e : readValues(group).entrySet()) {
				all.add(new Pair<>(new Pair<>(group, e.getKey()), e.getValue()));
			}
		}
		return all;
	}
}
