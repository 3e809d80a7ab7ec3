/*
 * Maps domain subscriptions to screen entities by applying the injected single-item mapper to each
 * element in order. Size is kept, and an empty list gives an empty list.
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.UserSubscription
import ua.wellarix.ui.main.profile.entity.UserSubscriptionEntity

class UserSubscriptionsPresentationMapper(
    private val mapper: (UserSubscription) -> UserSubscriptionEntity
) : (List<UserSubscription>) -> List<UserSubscriptionEntity> {
    override fun invoke(subscriptions: List<UserSubscription>): List<UserSubscriptionEntity> {
        return subscriptions.map { mapper(it) }
    }
}
