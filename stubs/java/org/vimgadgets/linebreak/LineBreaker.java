// Stand-in for the vimgadgets line-breaking library (a Unicode line-break wrapper), which no registry serves:
// marks, for each char, whether a line may break after it. Values as TextCursor reads them:
// 0 = must break, 1 = may break, 2 = no break. A line may break after a space, after a hyphen or dash
// followed by a letter or digit, and around ideographs; it must break after a line separator and at the end.
package org.vimgadgets.linebreak;

public final class LineBreaker {
	public static final byte MUSTBREAK = 0;
	public static final byte ALLOWBREAK = 1;
	public static final byte NOBREAK = 2;

	private final String language;

	public LineBreaker(String language) {
		this.language = language;
	}

	public void setLineBreaks(char[] data, int offset, int length, byte[] breaks) {
		for (int i = 0; i < length; ++i) {
			final char c = data[offset + i];
			final char next = i + 1 < length ? data[offset + i + 1] : 0;
			final byte value;
			if (i + 1 == length || c == '\n' || c == '\r' || c == '\u2028' || c == '\u2029') {
				value = MUSTBREAK;
			} else if (c == '\u00a0' || c == '\u202f' || c == '\u2060' || next == '\u00a0' || next == '\u202f') {
				value = NOBREAK;
			} else if (Character.isWhitespace(c)) {
				value = Character.isWhitespace(next) ? NOBREAK : ALLOWBREAK;
			} else if ((c == '-' || c == '\u2010' || c == '\u2013' || c == '\u2014') && Character.isLetterOrDigit(next)) {
				value = ALLOWBREAK;
			} else if (isIdeograph(c) || isIdeograph(next)) {
				value = Character.isLetterOrDigit(next) || isIdeograph(next) ? ALLOWBREAK : NOBREAK;
			} else {
				value = NOBREAK;
			}
			breaks[i] = value;
		}
	}

	private static boolean isIdeograph(char c) {
		return Character.isIdeographic(c)
				|| Character.UnicodeBlock.of(c) == Character.UnicodeBlock.HIRAGANA
				|| Character.UnicodeBlock.of(c) == Character.UnicodeBlock.KATAKANA;
	}
}
