/*
 * Base for typed options: it binds a group and name to a ConfigInterface and moves values as
 * strings, while subclasses convert them.
 */
package org.zenvovel.config;

import androidx.annotation.NonNull;

import org.zenvovel.util.Pair;

public abstract class Option {
	private final ConfigInterface config;
	private final Pair<String, String> id;
	public String defaultValue;

	public Option(ConfigInterface c, @NonNull String group, @NonNull String name, String value) {
		config = c;
		id = new Pair<>(group, name);
		// A null default becomes the empty string, so the equals check in saveValue always has a
		// non-null receiver.
		defaultValue = value != null ? value : "";
	}

	public final String loadValue() {
		return config.readOption(id, defaultValue);
	}

	/**
	 * Only values that differ from the default are stored; saving the default removes the entry,
	 * so a BooleanOption with default false keeps no row while it is false.
	 */
	public final void saveValue(String value) {
		if (!defaultValue.equals(value)) {
			config.writeOption(id, value);
		} else {
			config.removeOption(id);
		}
	}
}
