/*
 * Converts a list of stored progress-analytics records into update objects by applying the
 * injected per-record function to each; output order and size match the input, and empty stays
 * empty.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.book.DatabaseBookProgressAnalytics
import ua.wellarix.mobile.domain.entity.request.ProgressAnalyticsUpdate

internal class DatabaseProgressesAnalyticsDomainMapper(
    private val transform: (DatabaseBookProgressAnalytics) -> ProgressAnalyticsUpdate,
) : (List<DatabaseBookProgressAnalytics>) -> List<ProgressAnalyticsUpdate> {
    override fun invoke(
        bookProgresses: List<DatabaseBookProgressAnalytics>,
    ): List<ProgressAnalyticsUpdate> {
        return bookProgresses.map(transform)
    }
}
