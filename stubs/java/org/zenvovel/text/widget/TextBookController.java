// Stand-in for the reader engine's TextBookController, which the first commit lacks: what the text widget asks
// the app about the open book (position, bookmarks, highlighting styles, visited links).
package org.zenvovel.text.widget;

import android.content.Context;

import java.util.List;

import org.zenvovel.book.Book;
import org.zenvovel.book.Bookmark;
import org.zenvovel.book.HighlightingStyle;
import org.zenvovel.text.Position;

public abstract class TextBookController {
	public final Context context;
	public final Book book;

	public TextBookController(Context context, Book book) {
		this.context = context;
		this.book = book;
	}

	/** The position to open the book at, or null for its start. */
	public abstract Position position();

	public abstract void storePosition(Position position);

	public abstract void iterateVisibleBookmarks(BookmarksConsumer consumer);

	public abstract void saveBookmark(Bookmark bookmark);

	public abstract void deleteBookmark(Bookmark bookmark);

	public abstract boolean isHyperlinkVisited(String id);

	public abstract void markHyperlinkAsVisited(String id);

	public abstract List<Bookmark> hiddenBookmarks();

	public abstract int defaultHighlightingStyleId();

	public abstract List<HighlightingStyle> highlightingStyles();

	public interface BookmarksConsumer {
		void accept(List<Bookmark> bookmarks);
	}
}
