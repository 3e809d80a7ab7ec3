// Stand-in for the reader engine's FixedHSpaceElement, which the first commit lacks: a space of a fixed number
// of space widths.
package org.zenvovel.text.view;

public final class FixedHSpaceElement extends Element {
	public final short length;

	private FixedHSpaceElement(short length) {
		this.length = length;
	}

	public static Element getElement(short length) {
		return new FixedHSpaceElement(length);
	}
}
