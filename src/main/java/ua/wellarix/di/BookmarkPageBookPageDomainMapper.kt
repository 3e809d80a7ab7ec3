/*
 * Reduces a BookmarkPage to a plain BookPage position with the same paragraph, element, char and
 * title. bookmarkId is not carried over.
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.BookPage
import ua.wellarix.mobile.domain.entity.response.BookmarkPage

class BookmarkPageBookPageDomainMapper : (BookmarkPage) -> BookPage {

    override fun invoke(bookmark: BookmarkPage): BookPage {
        return BookPage(
            paragraph = bookmark.paragraph,
            element = bookmark.element,
            char = bookmark.char,
            title = bookmark.title,
        )
    }
}
