// Stand-in for the reader engine's StringOption, which the first commit lacks: a string-valued option.
package org.zenvovel.config;

public final class StringOption extends Option {
	public StringOption(ConfigInterface c, String group, String name, String defaultValue) {
		super(c, group, name, defaultValue);
	}

	public String getValue() {
		return loadValue();
	}

	public void setValue(String value) {
		saveValue(value != null ? value : "");
	}
}
