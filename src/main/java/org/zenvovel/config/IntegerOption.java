/*
 * Keeps an integer as decimal text and reparses only when the stored string differs from the last
 * one seen.
 */
package org.zenvovel.config;

public final class IntegerOption extends Option {
	private String myStringValue;
	private int myValue;

	public IntegerOption(ConfigInterface c, String group, String name, int defaultValue) {
		super(c, group, name, String.valueOf(defaultValue));
	}

	public int getValue() {
		final String valueString = loadValue();
		if (!valueString.equals(myStringValue)) {
			myStringValue = valueString;
			try {
				// Text that is not a number leaves the last parsed value, which is 0 before any
				// parse succeeds.
				myValue = Integer.parseInt(valueString);
			} catch (NumberFormatException e) {
				// ignore
			}
		}
		return myValue;
	}

	public void setValue(int value) {
		myValue = value;
		myStringValue = String.valueOf(value);
		saveValue(myStringValue);
	}
}
