/*
 * Maps a stored bookmark row to the domain BookmarkPage.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.book.DatabaseBookmark
import ua.wellarix.mobile.domain.entity.response.BookmarkPage

class BookmarkDataMapper : (DatabaseBookmark) -> BookmarkPage {

    override fun invoke(databaseBookmark: DatabaseBookmark): BookmarkPage {
        // Missing paragraph, element or character positions default to 0. bookmarkId and title are
        // copied as they are, so the page's title can still be null.
        return BookmarkPage(
            bookmarkId = databaseBookmark.bookmarkId,
            paragraph = databaseBookmark.paragraph ?: 0,
            element = databaseBookmark.element ?: 0,
            char = databaseBookmark.character ?: 0,
            title = databaseBookmark.title,
        )
    }
}
