/*
 * Declares what a presenter can ask the Google purchase screen to do: register receivers, start a
 * billing flow from an Order or BillingFlowParams, report results and close. Each call except
 * setSubscriptions uses Skip, so only setSubscriptions is kept for a view that attaches later.
 */
package ua.wellarix.mobile.purchase.ui.purchase.google

import android.content.Intent
import com.android.billingclient.api.BillingFlowParams
import com.ixrolia.android.Order
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ua.wellarix.mobile.base.mvp.BaseMvpView
import ua.wellarix.mobile.purchase.ui.purchase.entity.GooglePurchaseEntity

interface GooglePurchaseView : BaseMvpView {
    @Skip
    fun registerReceivers()

    @Skip
    fun unregisterReceivers()

    @Skip
    fun openAuthInclusive()

    @Skip
    fun launchBillingFlow(order: Order)

    @Skip
    fun launchBillingFlow(billingFlowParams: BillingFlowParams)

    @Skip
    fun setPurchaseResult(purchaseProductId: String?, purchaseType: String)

    @Skip
    fun purchasedInfoReceived(resultCode: Int?, data: Intent?)

    @Skip
    fun openSubscriptionCancellation()

    @Skip
    fun dismiss()

    @AddToEndSingle
    fun setSubscriptions(subscriptions: List<GooglePurchaseEntity>)
}
