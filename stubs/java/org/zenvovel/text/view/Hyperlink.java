// Stand-in for the reader engine's Hyperlink, which the first commit lacks: a link's type (1 and 2 point
// inside the book, 3 outside) and target, and the element indices it covers.
package org.zenvovel.text.view;

import java.util.ArrayList;
import java.util.List;

public final class Hyperlink {
	public final byte type;
	public final String id;
	private final List<Integer> elementIndexes = new ArrayList<>();

	public Hyperlink(byte type, String id) {
		this.type = type;
		this.id = id;
	}

	public void addElementIndex(int index) {
		elementIndexes.add(index);
	}

	public boolean covers(int elementIndex) {
		return elementIndexes.contains(elementIndex);
	}
}
