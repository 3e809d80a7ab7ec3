/*
 * Maps each domain bookmark page to a book page through the injected function, returning a list of
 * the same length and order.
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.BookPage
import ua.wellarix.mobile.domain.entity.response.BookmarkPage

internal class BookmarksPageBookPageDomainMapper(
    private val transform: (BookmarkPage) -> BookPage,
) : (List<BookmarkPage>) -> List<BookPage> {
    override fun invoke(bookmarks: List<BookmarkPage>): List<BookPage> {
        return bookmarks.map(transform)
    }
}
