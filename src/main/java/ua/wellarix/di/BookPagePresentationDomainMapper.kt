/*
 * Converts a domain page back into the note page entity, the reverse of BookPageDomainMapper.
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.BookPage
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.note.entity.NotePageEntity

internal class BookPagePresentationDomainMapper : (BookPage) -> NotePageEntity {

    override fun invoke(bookPage: BookPage): NotePageEntity {
        // A null title becomes String.EMPTY, so the note entity always receives a non-null title,
        // while position fields copy unchanged.
        return NotePageEntity(
            paragraph = bookPage.paragraph,
            element = bookPage.element,
            char = bookPage.char,
            title = bookPage.title ?: String.EMPTY
        )
    }
}
