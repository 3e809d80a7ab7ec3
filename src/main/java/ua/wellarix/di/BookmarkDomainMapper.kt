/*
 * Builds the request for updating a bookmark from a domain BookmarkPage.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.request.BookmarkUpdateRequest
import ua.wellarix.mobile.domain.entity.response.BookmarkPage

class BookmarkDomainMapper(
    private val defaultTitle: String,
) : (BookmarkPage) -> BookmarkUpdateRequest {

    override fun invoke(bookPage: BookmarkPage): BookmarkUpdateRequest {
        // The Int positions are widened to Long, so no value changes.
        return BookmarkUpdateRequest(
            paragraph = bookPage.paragraph.toLong(),
            element = bookPage.element.toLong(),
            character = bookPage.char.toLong(),
            title = bookPage.title ?: defaultTitle,
        )
    }
}
