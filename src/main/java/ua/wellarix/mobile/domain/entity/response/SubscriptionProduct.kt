/*
 * Identifies a subscription product solely by its product identifier string.
 */
package ua.wellarix.mobile.domain.entity.response

data class SubscriptionProduct(
    val productId: String,
)
