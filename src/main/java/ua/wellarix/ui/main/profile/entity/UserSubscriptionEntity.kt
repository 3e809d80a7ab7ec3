/*
 * Holds one user subscription with its dates and store subscription id and token, plus a
 * SubscriptionItemType and a recurring-plan flag; the secondary constructor builds a placeholder
 * that carries only those last two values.
 */
package ua.wellarix.ui.main.profile.entity

import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.ui.main.profile.adapter.SubscriptionItemType
import java.util.Date

data class UserSubscriptionEntity(
    val id: String,
    val libraryId: String,
    val startDate: Date,
    val finishDate: Date,
    val name: String,
    val description: String,
    val storeSubscriptionId: String,
    val storeSubscriptionToken: String,
    val subscriptionType: SubscriptionItemType = SubscriptionItemType.SUBSCRIPTION,
    val isUserSubscribedToRecurringPlan: Boolean = false
) {

    /**
     * Every text field becomes String.EMPTY and both dates are the construction time, so only
     * subscriptionType and isSubscribed carry real data.
     */
    constructor(subscriptionType: SubscriptionItemType, isSubscribed: Boolean) : this(
        id = String.EMPTY,
        libraryId = String.EMPTY,
        startDate = Date(),
        finishDate = Date(),
        name = String.EMPTY,
        description = String.EMPTY,
        storeSubscriptionId = String.EMPTY,
        storeSubscriptionToken = String.EMPTY,
        subscriptionType = subscriptionType,
        isUserSubscribedToRecurringPlan = isSubscribed
    )
}
