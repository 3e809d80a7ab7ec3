/*
 * Stores an enum constant by its name and converts it back on read, caching the last stored string
 * so the name is looked up only when it changes.
 */
package org.zenvovel.config;

public final class EnumOption<T extends Enum<T>> extends Option {
	private final Class<T> enumClass;
	private T value;
	private String stringValue;

	public EnumOption(ConfigInterface c, String group, String name, T defaultValue) {
		super(c, group, name, String.valueOf(defaultValue));
		// getDeclaringClass rather than getClass, so constants with their own bodies still resolve
		// to the enum type; a null default fails here.
		enumClass = defaultValue.getDeclaringClass();
		value = defaultValue;
	}

	public synchronized T getValue() {
		final String valueString = loadValue();
		if (!valueString.equals(stringValue)) {
			stringValue = valueString;
			try {
				// An unknown name keeps the previous value, which starts as the default.
				value = Enum.valueOf(enumClass, valueString);
			} catch (Throwable e) {
				// ignore
			}
		}
		return value;
	}

	public synchronized void setValue(T value) {
		if (value == null) {
			return;
		}
		this.value = value;
		stringValue = String.valueOf(value);
		saveValue(stringValue);
	}
}
