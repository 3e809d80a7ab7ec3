/*
 * Converts a domain page into the reader's fixed position from paragraph, element and character;
 * the page title is not carried over.
 */
package ua.wellarix.di

import org.zenvovel.text.FixedPosition
import ua.wellarix.mobile.domain.entity.response.BookPage

internal class BookPageReaderMapper : (BookPage) -> FixedPosition {

    override fun invoke(bookPage: BookPage): FixedPosition {
        return FixedPosition(bookPage.paragraph, bookPage.element, bookPage.char)
    }
}
