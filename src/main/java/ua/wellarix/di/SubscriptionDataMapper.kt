/*
 * Converts a network user subscription into a domain one, replacing each missing string with
 * String.EMPTY and turning the start and finish values into dates with toDate.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkUserSubscription
import ua.wellarix.mobile.domain.entity.response.UserSubscription
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.domain.util.toDate

internal class SubscriptionDataMapper : DataMapper<NetworkUserSubscription, UserSubscription> {
    override fun invoke(subscription: NetworkUserSubscription): UserSubscription = UserSubscription(
        id = subscription.id ?: String.EMPTY,
        libraryId = subscription.libraryId ?: String.EMPTY,
        startDate = subscription.startDate.toDate(),
        finishDate = subscription.finishDate.toDate(),
        name = subscription.name ?: String.EMPTY,
        description = subscription.description ?: String.EMPTY,
        storeSubscriptionId = subscription.storeSubscriptionId ?: String.EMPTY,
        storeSubscriptionToken = subscription.storeSubscriptionToken ?: String.EMPTY,
    )
}
