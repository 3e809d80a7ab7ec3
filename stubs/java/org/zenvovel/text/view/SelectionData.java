// Stand-in for the reader engine's SelectionData, which the first commit lacks: the selected text, its start
// and end positions (the end is just past the last selected char) and its rectangles on the page.
package org.zenvovel.text.view;

import android.graphics.Rect;

import java.util.List;

import org.zenvovel.text.Position;
import org.zenvovel.text.Snippet;

public final class SelectionData extends Snippet {
	public final List<Rect> rects;

	public SelectionData(Position start, Position end, String text, List<Rect> rects) {
		super(start, end, text);
		this.rects = rects;
	}
}
