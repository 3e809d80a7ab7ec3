// Stand-in for the reader engine's Highlighting, which the first commit lacks: a range of the text painted with
// a background (notes, touch feedback). The range runs from the start element to the end element; an end
// with char index 0 that differs from the start leaves its own element out.
package org.zenvovel.text.view;

import org.zenvovel.text.Position;

public abstract class Highlighting {
	/** null when the range is not known. */
	public abstract Position getStartPosition();

	public abstract Position getEndPosition();

	/** Background as 0xRRGGBB, or -1 for the colour profile's highlighting colour. */
	public long getBackgroundColor() {
		return -1;
	}

	/** Whether the element (paragraph, element) lies in the range. */
	public boolean covers(int paragraph, int element) {
		final Position start = getStartPosition();
		if (start == null) {
			return false;
		}
		Position end = getEndPosition();
		if (end == null) {
			end = start;
		}
		if (compare(paragraph, element, start) < 0) {
			return false;
		}
		final int toEnd = compare(paragraph, element, end);
		return toEnd < 0 || (toEnd == 0 && (end.getCharIndex() > 0 || compare(paragraph, element, start) == 0));
	}

	private static int compare(int paragraph, int element, Position p) {
		if (paragraph != p.getParagraphIndex()) {
			return paragraph < p.getParagraphIndex() ? -1 : 1;
		}
		return Integer.compare(element, p.getElementIndex());
	}
}
