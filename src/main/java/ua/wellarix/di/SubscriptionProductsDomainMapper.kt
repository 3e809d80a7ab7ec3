/*
 * Converts a list of network subscription products by running the injected per-item mapper on each
 * element, keeping the order, so empty input gives empty output.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkSubscriptionProduct
import ua.wellarix.mobile.domain.entity.response.SubscriptionProduct

internal class SubscriptionProductsDomainMapper(
    private val mapper: DomainMapper<NetworkSubscriptionProduct, SubscriptionProduct>
) : DomainMapper<List<NetworkSubscriptionProduct>, List<SubscriptionProduct>> {
    override fun invoke(subscriptions: List<NetworkSubscriptionProduct>): List<SubscriptionProduct> =
        subscriptions.map(mapper)
}
