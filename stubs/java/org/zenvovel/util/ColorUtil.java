// Stand-in for the reader engine's ColorUtil, which the first commit lacks: colours kept as longs,
// 0xAARRGGBB, where -1 (or anything outside 32 bits) means "no colour".
package org.zenvovel.util;

public abstract class ColorUtil {
	public static boolean isValidArgb(long argb) {
		return argb >= 0 && argb <= 0xFFFFFFFFL;
	}

	public static long fromRgb(int red, int green, int blue) {
		return 0xFF000000L | ((red & 0xFFL) << 16) | ((green & 0xFFL) << 8) | (blue & 0xFFL);
	}

	public static int red(long argb) {
		return (int) ((argb >> 16) & 0xFF);
	}

	public static int green(long argb) {
		return (int) ((argb >> 8) & 0xFF);
	}

	public static int blue(long argb) {
		return (int) (argb & 0xFF);
	}

	/** The colour as an Android int, fully opaque; black for an invalid value. */
	public static int toInt(long argb) {
		return isValidArgb(argb) ? (int) (argb | 0xFF000000L) : 0xFF000000;
	}
}
