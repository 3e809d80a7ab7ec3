// Stand-in for the reader engine's StringListOption, which the first commit lacks: a list of strings stored
// as one string, items separated by a delimiter.
package org.zenvovel.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StringListOption extends Option {
	private static final String DELIMITER = "\u0000";

	public StringListOption(ConfigInterface c, String group, String name, List<String> values, String defaultValue) {
		super(c, group, name, values != null ? join(values) : defaultValue);
	}

	private static String join(List<String> values) {
		final StringBuilder builder = new StringBuilder();
		for (String v : values) {
			if (builder.length() > 0) {
				builder.append(DELIMITER);
			}
			builder.append(v);
		}
		return builder.toString();
	}

	public List<String> getValue() {
		final String value = loadValue();
		return value.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(value.split(DELIMITER)));
	}

	public void setValue(List<String> values) {
		saveValue(join(values));
	}
}
