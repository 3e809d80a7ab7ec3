/*
 * Integer option clamped to [minValue, maxValue] at construction, on each read and on each write,
 * and stored as decimal text.
 */
package org.zenvovel.config;

public final class IntegerRangeOption extends Option {
	public final int minValue;
	public final int maxValue;
	private String myStringValue;
	private int myValue;

	public IntegerRangeOption(ConfigInterface c, String group, String name, int minValue,
					   int maxValue, int defaultValue) {
		// The default is clamped before it becomes the option's default, so saving that clamped
		// value removes the stored entry.
		super(c, group, name, String.valueOf(valueInRange(defaultValue, minValue, maxValue)));
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	/**
	 * With min 1 and max 10, 15 gives 10, -3 gives 1 and 5 stays 5; if minValue exceeds maxValue,
	 * the result is always maxValue.
	 */
	private static int valueInRange(int value, int minValue, int maxValue) {
		return Math.min(maxValue, Math.max(minValue, value));
	}

	public int getValue() {
		final String valueString = loadValue();
		if (!valueString.equals(myStringValue)) {
			myStringValue = valueString;
			try {
				myValue = valueInRange(Integer.parseInt(valueString), minValue, maxValue);
			} catch (NumberFormatException e) {
				// ignore
			}
		}
		return myValue;
	}

	public void setValue(int value) {
		myValue = valueInRange(value, minValue, maxValue);
		myStringValue = String.valueOf(myValue);
		saveValue(myStringValue);
	}
}
