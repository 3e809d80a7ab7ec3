/*
 * Maps each stored book-with-bookmarks row to domain book bookmarks with the injected item mapper,
 * giving a list of the same length and order.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.book.DatabaseBookWithBookmarks
import ua.wellarix.mobile.domain.entity.response.BookBookmarks

class DatabaseBookmarksListMapper(
    private val itemMapper: (DatabaseBookWithBookmarks) -> BookBookmarks
) : (List<DatabaseBookWithBookmarks>) -> List<BookBookmarks> {

    override fun invoke(bookmarks: List<DatabaseBookWithBookmarks>): List<BookBookmarks> {
        return bookmarks.map(itemMapper)
    }
}
