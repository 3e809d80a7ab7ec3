/*
 * Reads a stored book and its bookmarks back into the domain form. The product id comes from the
 * nested book's id, and the bookmark rows become pages through the injected mapper.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.book.DatabaseBookWithBookmarks
import ua.wellarix.mobile.data.entity.book.DatabaseBookmark
import ua.wellarix.mobile.domain.entity.response.BookBookmarks
import ua.wellarix.mobile.domain.entity.response.BookmarkPage

class DatabaseBookWithBookmarksToBookBookmarksMapper(
    private val bookmarkPagesMapper: (List<DatabaseBookmark>) -> List<BookmarkPage>
) : (DatabaseBookWithBookmarks) -> BookBookmarks {

    override fun invoke(bookmark: DatabaseBookWithBookmarks): BookBookmarks {
        return BookBookmarks(
            productId = bookmark.book.bookId,
            bookmarks = bookmarkPagesMapper(bookmark.bookmarks),
        )
    }
}
