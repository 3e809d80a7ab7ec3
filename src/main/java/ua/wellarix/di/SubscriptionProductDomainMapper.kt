/*
 * Maps a network subscription product to a domain one that carries only its product id, which
 * falls back to String.EMPTY when the response has none.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkSubscriptionProduct
import ua.wellarix.mobile.domain.entity.response.SubscriptionProduct
import ua.wellarix.mobile.domain.util.EMPTY

internal class SubscriptionProductDomainMapper : DomainMapper<NetworkSubscriptionProduct, SubscriptionProduct> {
    override fun invoke(networkSubscriptionProduct: NetworkSubscriptionProduct): SubscriptionProduct =
        SubscriptionProduct(
            productId = networkSubscriptionProduct.productId ?: String.EMPTY
        )
}
