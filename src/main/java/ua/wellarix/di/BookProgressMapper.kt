/*
 * Builds a featured-book progress entity from a stored book row, widening each position field to
 * Long.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.book.DatabaseBook
import ua.wellarix.ui.main.popular.entity.FeaturedBookProgressEntity

class BookProgressMapper : (DatabaseBook) -> FeaturedBookProgressEntity {

    override fun invoke(databaseBook: DatabaseBook): FeaturedBookProgressEntity {
        // Each safe call keeps a missing database value as null rather than zero. bookProgress
        // becomes visibleProgress and audioProgress becomes audio.
        return FeaturedBookProgressEntity(
            paragraph = databaseBook.paragraph?.toLong(),
            element = databaseBook.element?.toLong(),
            character = databaseBook.character?.toLong(),
            audio = databaseBook.audioProgress?.toLong(),
            visibleProgress = databaseBook.bookProgress?.toLong(),
        )
    }
}
