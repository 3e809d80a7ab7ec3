/*
 * Converts a list of billing SkuDetails into purchase entities by applying the injected
 * single-item mapper to each one, keeping the order of the list.
 */
package ua.wellarix.di

import com.android.billingclient.api.SkuDetails
import ua.wellarix.mobile.purchase.ui.purchase.entity.GooglePurchaseEntity

internal class SkuDetailsListPresentationMapper(
    private val mapper: PresentationMapper<SkuDetails, GooglePurchaseEntity>,
) : PresentationMapper<List<SkuDetails>, List<GooglePurchaseEntity>> {
    override fun invoke(list: List<SkuDetails>): List<GooglePurchaseEntity> = list.map(mapper)
}
