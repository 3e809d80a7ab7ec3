// Stand-in for the Google Play Store, which can't be had here: no store runs under Robolectric, so
// Play Billing would reach nothing. It stands in front of the app's Play Billing client
// (ApplicationAwareBillingClient; Robolectric can't instrument Play Billing's own client class).
// A product query gets a monthly subscription for each SKU asked, and every purchase flow ends
// unpaid with the store's "user cancelled" answer. robolectric.properties installs it for the start
// command and the tests.
package playstore

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import ua.wellarix.mobile.purchase.util.ApplicationAwareBillingClient

/** What the store was asked, and how it answers a purchase flow. */
object PlayStore {
    val asked = mutableListOf<String>()

    /** The SKU of the last purchase flow launched. */
    var launched: String? = null

    /** The user leaves the store's purchase screen: nothing is bought. */
    val userCancels: (ApplicationAwareBillingClient) -> Unit = { client ->
        Handler(Looper.getMainLooper()).post { client.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null) }
    }

    /** The store's answer to a launched purchase flow, given to the app's client. */
    var answer = userCancels

    fun result(code: Int): BillingResult = BillingResult.newBuilder().setResponseCode(code).build()
}

@Implements(ApplicationAwareBillingClient::class)
class PlayStoreShadow {
    @RealObject
    private lateinit var real: ApplicationAwareBillingClient

    @Implementation
    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        PlayStore.asked += params.skusList
        listener.onSkuDetailsResponse(PlayStore.result(BillingResponseCode.OK), params.skusList.map {
            SkuDetails(
                """{"productId":"$it","type":"subs","title":"Plan $it","description":"All books",""" +
                    """"price":"UAH 99.00","price_amount_micros":99000000,"price_currency_code":"UAH","subscriptionPeriod":"P1M"}"""
            )
        })
    }

    @Implementation
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        // zzj(): the flow's SkuDetails (Play Billing 4.0.0 names its getter so).
        PlayStore.launched = params.zzj().single().sku
        PlayStore.answer(real)
    }
}
