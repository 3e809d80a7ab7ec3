/*
 * Turns a presentation bookmark entity back into a BookPage with the same paragraph, element, char
 * and title. The result holds no bookmarkId.
 */
package ua.wellarix.di

import ua.wellarix.mobile.bookmark.entity.BookmarkPageEntity
import ua.wellarix.mobile.domain.entity.response.BookPage

class BookmarkPageDomainMapper : (BookmarkPageEntity) -> BookPage {

    override fun invoke(bookPageEntity: BookmarkPageEntity): BookPage {
        return BookPage(
            paragraph = bookPageEntity.paragraph,
            element = bookPageEntity.element,
            char = bookPageEntity.char,
            title = bookPageEntity.title,
        )
    }
}
