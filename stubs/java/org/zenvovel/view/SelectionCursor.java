// Stand-in for the reader engine's SelectionCursor, which the first commit lacks: the two handles of a text
// selection.
package org.zenvovel.view;

public final class SelectionCursor {
	public enum Which {
		Left, Right
	}

	private SelectionCursor() {
	}
}
