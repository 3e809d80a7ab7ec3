// Stand-in for the reader engine's BookmarkEntity, which the first commit lacks: a bookmark to be opened.
package org.zenvovel.text.entity;

import org.zenvovel.book.Bookmark;

public final class BookmarkEntity extends Entity {
	public final Bookmark bookmark;

	public BookmarkEntity(Bookmark bookmark) {
		this.bookmark = bookmark;
	}
}
