/*
 * Turns a domain subscription into its database row, copying every field except username.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.user.DatabaseUserSubscription
import ua.wellarix.mobile.domain.entity.response.UserSubscription
import ua.wellarix.mobile.domain.util.EMPTY

class UserSubscriptionDatabaseDataMapper : (UserSubscription) -> DatabaseUserSubscription {
    override fun invoke(userSubscription: UserSubscription): DatabaseUserSubscription {
        return with(userSubscription) {
            // Date.time gives milliseconds since the epoch, which the domain mapper turns back
            // into Date. Username is set to String.EMPTY whatever the input, so this value never
            // comes from the domain object.
            DatabaseUserSubscription(
                subscriptionId = id,
                username = String.EMPTY,
                libraryId = libraryId,
                finishDate = finishDate.time,
                startDate = startDate.time,
                name = name,
                description = description,
                storeSubscriptionId = storeSubscriptionId,
                storeSubscriptionToken = storeSubscriptionToken
            )
        }
    }
}
