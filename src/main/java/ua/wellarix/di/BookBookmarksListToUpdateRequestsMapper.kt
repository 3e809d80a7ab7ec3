/*
 * Turns a list of book bookmarks into update requests by applying the injected per-item mapper to
 * each entry, keeping order and size.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.request.BookmarksUpdateRequest
import ua.wellarix.mobile.domain.entity.response.BookBookmarks

class BookBookmarksListToUpdateRequestsMapper(
    private val itemMapper: (BookBookmarks) -> BookmarksUpdateRequest
) : (List<BookBookmarks>) -> List<BookmarksUpdateRequest> {

    override fun invoke(bookmarks: List<BookBookmarks>): List<BookmarksUpdateRequest> {
        return bookmarks.map(itemMapper)
    }
}
