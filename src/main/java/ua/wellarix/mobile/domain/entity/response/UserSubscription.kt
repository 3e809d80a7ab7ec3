/*
 * Holds one user subscription: its library, start and finish dates, display text and store
 * subscription identifiers.
 */
package ua.wellarix.mobile.domain.entity.response

import java.util.Date

data class UserSubscription(
    val id: String,
    val libraryId: String,
    val startDate: Date,
    val finishDate: Date,
    val name: String,
    val description: String,
    val storeSubscriptionId: String,
    val storeSubscriptionToken: String,
)
