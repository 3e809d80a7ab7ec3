// Stand-in for the reader engine's CursorManager, which the first commit lacks: the paragraph cursors of one
// model (with the search hits words are marked with), made on demand and kept in a bounded cache.
package org.zenvovel.text.view;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.zenvovel.text.TextInterface;
import org.zenvovel.text.TextMark;

public final class CursorManager {
	public final TextInterface.Model model;
	public final List<TextMark> marks;
	private final Map<Integer, ParagraphCursor> cursors = new LinkedHashMap<Integer, ParagraphCursor>(64, .75f, true) {
		@Override
		protected boolean removeEldestEntry(Map.Entry<Integer, ParagraphCursor> eldest) {
			return size() > 256;
		}
	};

	public CursorManager(TextInterface.Model model, List<TextMark> marks) {
		this.model = model;
		this.marks = marks;
	}

	public ParagraphCursor get(int index) {
		synchronized (cursors) {
			final ParagraphCursor cached = cursors.get(index);
			if (cached != null) {
				return cached;
			}
		}
		final ParagraphCursor cursor = new ParagraphCursor(this, index);
		synchronized (cursors) {
			cursors.put(index, cursor);
		}
		return cursor;
	}
}
