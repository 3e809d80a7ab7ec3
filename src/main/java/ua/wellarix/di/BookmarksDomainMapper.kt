/*
 * Builds one update request per domain bookmark page, in input order, by passing each element to
 * the injected transform.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.request.BookmarkUpdateRequest
import ua.wellarix.mobile.domain.entity.response.BookmarkPage

internal class BookmarksDomainMapper(
    private val transform: (BookmarkPage) -> BookmarkUpdateRequest,
) : (List<BookmarkPage>) -> List<BookmarkUpdateRequest> {
    override fun invoke(bookmarks: List<BookmarkPage>): List<BookmarkUpdateRequest> {
        return bookmarks.map(transform)
    }
}
