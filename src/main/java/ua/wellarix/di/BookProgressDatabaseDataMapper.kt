/*
 * Builds domain reading progress from a stored book row.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.book.DatabaseBook
import ua.wellarix.mobile.domain.entity.response.BookProgress

internal class BookProgressDatabaseDataMapper : (DatabaseBook) -> BookProgress {

    override fun invoke(databaseBook: DatabaseBook): BookProgress {
        // Each stored value is widened with toLong, and a null column stays null instead of
        // defaulting to 0 as in BookPageDataMapper; for example, a null audioProgress gives audio
        // null.
        return BookProgress(
            databaseBook.paragraph?.toLong(),
            databaseBook.element?.toLong(),
            databaseBook.character?.toLong(),
            databaseBook.audioProgress?.toLong(),
            databaseBook.bookProgress?.toLong(),
        )
    }
}
