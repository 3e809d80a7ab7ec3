/*
 * Builds a purchase entity from one billing SkuDetails, copying its sku, title, description, price
 * and free-trial period and keeping a reference to the SkuDetails itself.
 */
package ua.wellarix.di

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import ua.wellarix.mobile.purchase.ui.purchase.entity.GooglePurchaseEntity

internal class SkuDetailsPresentationMapper : PresentationMapper<SkuDetails, GooglePurchaseEntity> {
    /**
     * isSubscription is true only when the type equals SUBS, and isUserCurrentlySubscribed always
     * starts false here.
     */
    override fun invoke(skuDetails: SkuDetails) = GooglePurchaseEntity(
        id = skuDetails.sku,
        title = skuDetails.title,
        description = skuDetails.description,
        price = skuDetails.price,
        isSubscription = skuDetails.type == BillingClient.SkuType.SUBS,
        isUserCurrentlySubscribed = false,
        skuDetails = skuDetails,
        freeTrialPeriod = skuDetails.freeTrialPeriod
    )
}
