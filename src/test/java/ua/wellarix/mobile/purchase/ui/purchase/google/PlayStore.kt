package ua.wellarix.mobile.purchase.ui.purchase.google

import android.app.Activity
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import ua.wellarix.mobile.purchase.util.ApplicationAwareBillingClient
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/** What the Play Store double was asked and did, for the tests to read. */
object PlayStore {
    val asked = mutableListOf<String>()
    /** The SKU of the last purchase flow launched. */
    var launched: String? = null
    var paying = false
    val ok: BillingResult = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()
}

/**
 * Test double of the Play Store, in front of the app's Play Billing client (Robolectric can't
 * instrument Play Billing's own client class). Its catalogue answers a product query with a monthly
 * subscription for each SKU asked. A purchase flow goes on to the real client, which under
 * Robolectric reaches no store, so nothing is paid; when [PlayStore.paying], the store takes the
 * flow, and the test answers the app's purchase listener as the store does once the user has paid.
 */
@Implements(ApplicationAwareBillingClient::class)
class PlayStoreDouble {
    @RealObject
    private lateinit var real: ApplicationAwareBillingClient

    @Implementation
    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        PlayStore.asked += params.skusList
        listener.onSkuDetailsResponse(PlayStore.ok, params.skusList.map {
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
        if (!PlayStore.paying) reflector(RealClient::class.java, real).launchBillingFlow(activity, params)
    }

    /** The app's client's own method. */
    @ForType(ApplicationAwareBillingClient::class)
    interface RealClient {
        @Direct
        fun launchBillingFlow(activity: Activity, params: BillingFlowParams)
    }
}
