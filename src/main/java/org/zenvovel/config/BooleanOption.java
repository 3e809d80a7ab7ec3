/*
 * Keeps a boolean option as the text "true" or "false"; any other stored string reads back as
 * false.
 */
package org.zenvovel.config;

public final class BooleanOption extends Option {
	public BooleanOption(ConfigInterface c, String group, String name, boolean value) {
		super(c, group, name, value ? "true" : "false");
	}

	public boolean getValue() {
		final String value = loadValue();
		return "true".equals(value);
	}

	public void setValue(boolean value) {
		saveValue(value ? "true" : "false");
	}
}
