// Stand-in for the reader engine's BookmarkHighlighting, which the first commit lacks: a note painted over its
// text, in its style's background (or the profile's highlighting colour when there is no style).
package org.zenvovel.text.widget;

import org.zenvovel.book.Bookmark;
import org.zenvovel.book.HighlightingStyle;
import org.zenvovel.text.Position;
import org.zenvovel.text.view.Highlighting;

public final class BookmarkHighlighting extends Highlighting {
	public final Bookmark bookmark;
	public final HighlightingStyle style;

	public BookmarkHighlighting(Bookmark bookmark, HighlightingStyle style) {
		this.bookmark = bookmark;
		this.style = style;
	}

	@Override
	public Position getStartPosition() {
		return bookmark;
	}

	@Override
	public Position getEndPosition() {
		return bookmark.getEnd();
	}

	@Override
	public long getBackgroundColor() {
		return style != null ? style.getBackgroundColor() : -1;
	}
}
