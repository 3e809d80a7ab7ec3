/*
 * Converts stored bookmark rows into domain bookmark pages in the same order using the injected
 * per-item transform; empty input gives empty output.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.book.DatabaseBookmark
import ua.wellarix.mobile.domain.entity.response.BookmarkPage

internal class BookmarksDataMapper(
    private val transform: (DatabaseBookmark) -> BookmarkPage,
) : (List<DatabaseBookmark>) -> List<BookmarkPage> {
    override fun invoke(bookPages: List<DatabaseBookmark>): List<BookmarkPage> {
        return bookPages.map(transform)
    }
}
