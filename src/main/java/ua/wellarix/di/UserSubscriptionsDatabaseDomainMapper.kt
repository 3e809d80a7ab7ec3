/*
 * Maps database rows back to domain subscriptions by applying the injected single-item mapper to
 * each element, keeping order and size. An empty list stays empty.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.user.DatabaseUserSubscription
import ua.wellarix.mobile.domain.entity.response.UserSubscription

class UserSubscriptionsDatabaseDomainMapper(
    private val mapper: (DatabaseUserSubscription) -> UserSubscription
) : (List<DatabaseUserSubscription>) -> List<UserSubscription> {
    override fun invoke(subscriptions: List<DatabaseUserSubscription>): List<UserSubscription> {
        return subscriptions.map { mapper(it) }
    }
}
