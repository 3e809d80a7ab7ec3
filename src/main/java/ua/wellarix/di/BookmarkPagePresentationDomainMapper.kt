/*
 * Maps a domain BookmarkPage to its presentation entity, keeping bookmarkId and all positions.
 */
package ua.wellarix.di

import ua.wellarix.mobile.bookmark.entity.BookmarkPageEntity
import ua.wellarix.mobile.domain.entity.response.BookmarkPage
import ua.wellarix.mobile.domain.util.EMPTY

class BookmarkPagePresentationDomainMapper : (BookmarkPage) -> BookmarkPageEntity {

    override fun invoke(bookPage: BookmarkPage): BookmarkPageEntity {
        // A null title becomes String.EMPTY here. A later pass through BookmarkPageDomainMapper
        // therefore yields String.EMPTY rather than null.
        return BookmarkPageEntity(
            bookmarkId = bookPage.bookmarkId,
            paragraph = bookPage.paragraph,
            element = bookPage.element,
            char = bookPage.char,
            title = bookPage.title ?: String.EMPTY,
        )
    }
}
