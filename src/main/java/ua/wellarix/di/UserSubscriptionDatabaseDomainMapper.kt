/*
 * Rebuilds a domain subscription from a database row, filling nullable columns with defaults so
 * the domain object holds no nulls.
 */
package ua.wellarix.di

import java.util.Date

import ua.wellarix.mobile.data.entity.user.DatabaseUserSubscription
import ua.wellarix.mobile.domain.entity.response.UserSubscription
import ua.wellarix.mobile.domain.util.EMPTY

class UserSubscriptionDatabaseDomainMapper : (DatabaseUserSubscription) -> UserSubscription {
    override fun invoke(databaseUserSubscription: DatabaseUserSubscription): UserSubscription {
        return with(databaseUserSubscription) {
            // A null startDate becomes Date(0L), the epoch instant, while finishDate is used
            // directly. Null strings become String.EMPTY. A row from the data mapper round-trips
            // except for username, which the domain type lacks.
            UserSubscription(
                id = subscriptionId,
                libraryId = libraryId,
                startDate = Date(startDate ?: 0L),
                finishDate = Date(finishDate),
                name = name ?: String.EMPTY,
                description = description ?: String.EMPTY,
                storeSubscriptionId = storeSubscriptionId ?: String.EMPTY,
                storeSubscriptionToken = storeSubscriptionToken ?: String.EMPTY
            )
        }
    }
}
