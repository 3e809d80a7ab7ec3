package org.zenvovel.config;

import org.zenvovel.util.ColorUtil;

public final class RGBOption extends Option {
	/**
	 * -1 stands for no valid colour.
	 */
	private long argb = -1;
	private String stringValue;

	public RGBOption(ConfigInterface c, String group, String name, long defaultValue) {
		super(c, group, name, String.valueOf(defaultValue));
	}

	public long getValue() {
		final String valueString = loadValue();
		if (!valueString.equals(stringValue)) {
			stringValue = valueString;
			try {
				final long value = Long.parseLong(valueString);
				// Valid values are made fully opaque, e.g. 0x123456 becomes 0xFF123456. Invalid or
				// unparsable values read as -1.
				argb = ColorUtil.isValidArgb(value) ? value | 0xFF000000L : -1;
			} catch (NumberFormatException e) {
				argb = -1;
			}
		}
		return argb;
	}

	/**
	 * Stored exactly as given; the value kept for getValue is made opaque as a read makes it.
	 */
	public void setValue(long value) {
		argb = ColorUtil.isValidArgb(value) ? value | 0xFF000000L : -1;
		stringValue = String.valueOf(value);
		saveValue(stringValue);
	}
}
