/*
 * Copies a stored progress-analytics record field by field into a progress-analytics update
 * object, without altering or defaulting any value.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.book.DatabaseBookProgressAnalytics
import ua.wellarix.mobile.domain.entity.request.ProgressAnalyticsUpdate

internal class DatabaseProgressAnalyticsDomainMapper :
    (DatabaseBookProgressAnalytics) -> ProgressAnalyticsUpdate {
    override fun invoke(
        databaseBookProgressAnalytics: DatabaseBookProgressAnalytics,
    ): ProgressAnalyticsUpdate {
        return ProgressAnalyticsUpdate(
            productId = databaseBookProgressAnalytics.bookId,
            localProgressId = databaseBookProgressAnalytics.progressId,
            libraryId = databaseBookProgressAnalytics.libraryId,
            addTime = databaseBookProgressAnalytics.addTime,
            overallLength = databaseBookProgressAnalytics.overallLength,
            characters = databaseBookProgressAnalytics.characters,
            audio = databaseBookProgressAnalytics.audio,
        )
    }
}
