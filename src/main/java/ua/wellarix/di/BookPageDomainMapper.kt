/*
 * Copies a note's page position and title into a domain page.
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.BookPage
import ua.wellarix.mobile.note.entity.NotePageEntity

internal class BookPageDomainMapper : (NotePageEntity) -> BookPage {

    override fun invoke(bookPageEntity: NotePageEntity): BookPage {
        // The title is the fourth positional argument; BookPageDataMapper passes only three, so
        // BookPage's fourth parameter has a default.
        return BookPage(
            bookPageEntity.paragraph,
            bookPageEntity.element,
            bookPageEntity.char,
            bookPageEntity.title
        )
    }
}
