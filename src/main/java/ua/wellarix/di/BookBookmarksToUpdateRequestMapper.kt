/*
 * Builds one bookmarks update request from a book's bookmarks. The product id is copied as is, and
 * the page list is converted by the injected list mapper.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.request.BookmarkUpdateRequest
import ua.wellarix.mobile.data.entity.request.BookmarksUpdateRequest
import ua.wellarix.mobile.domain.entity.response.BookBookmarks
import ua.wellarix.mobile.domain.entity.response.BookmarkPage

class BookBookmarksToUpdateRequestMapper(
    private val updateRequestsMapper: (List<BookmarkPage>) -> List<BookmarkUpdateRequest>
) : (BookBookmarks) -> BookmarksUpdateRequest {

    override fun invoke(bookmark: BookBookmarks): BookmarksUpdateRequest {
        return BookmarksUpdateRequest(
            productId = bookmark.productId,
            bookmarks = updateRequestsMapper(bookmark.bookmarks)
        )
    }
}
