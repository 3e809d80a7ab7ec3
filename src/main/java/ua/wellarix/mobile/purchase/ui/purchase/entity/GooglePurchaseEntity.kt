/*
 * Describes one billable product with its display text, subscription flags and optional Play
 * Billing SkuDetails.
 */
package ua.wellarix.mobile.purchase.ui.purchase.entity

import com.android.billingclient.api.SkuDetails

/**
 * Only isUserCurrentlySubscribed is var, so subscription state can change in place without copy().
 */
data class GooglePurchaseEntity(
    val id: String,
    val title: String,
    val description: String,
    val price: String,
    val isSubscription: Boolean,
    var isUserCurrentlySubscribed: Boolean,
    val skuDetails: SkuDetails?,
    val freeTrialPeriod: String?
)
