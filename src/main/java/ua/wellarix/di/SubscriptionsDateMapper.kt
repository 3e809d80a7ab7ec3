/*
 * Maps a list of network user subscriptions to domain subscriptions by applying the injected
 * single-subscription mapper to every element and keeping their order.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkUserSubscription
import ua.wellarix.mobile.domain.entity.response.UserSubscription

internal class SubscriptionsDateMapper(
    private val mapper: DataMapper<NetworkUserSubscription, UserSubscription>
) : DataMapper<List<NetworkUserSubscription>, List<UserSubscription>> {
    override fun invoke(subscriptions: List<NetworkUserSubscription>): List<UserSubscription> = subscriptions.map(mapper)
}
