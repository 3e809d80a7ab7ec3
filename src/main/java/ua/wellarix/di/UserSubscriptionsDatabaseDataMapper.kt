/*
 * Maps a list of domain subscriptions to database rows by applying the injected single-item mapper
 * to each element in order. An empty list gives an empty list.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.user.DatabaseUserSubscription
import ua.wellarix.mobile.domain.entity.response.UserSubscription

class UserSubscriptionsDatabaseDataMapper(
    private val mapper: (UserSubscription) -> DatabaseUserSubscription
) : (List<UserSubscription>) -> List<DatabaseUserSubscription> {
    override fun invoke(subscriptions: List<UserSubscription>): List<DatabaseUserSubscription> {
        return subscriptions.map { mapper(it) }
    }
}
