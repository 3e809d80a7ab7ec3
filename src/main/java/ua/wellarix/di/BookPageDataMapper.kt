/*
 * Reads the saved reading position of a stored book as a domain page.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.book.DatabaseBook
import ua.wellarix.mobile.domain.entity.response.BookPage

internal class BookPageDataMapper : (DatabaseBook) -> BookPage {

    override fun invoke(bookPageData: DatabaseBook): BookPage {
        // A missing paragraph, element or character becomes 0, so a row with no saved position
        // maps to 0, 0, 0.
        return BookPage(
            bookPageData.paragraph ?: 0,
            bookPageData.element ?: 0,
            bookPageData.character ?: 0
        )
    }
}
