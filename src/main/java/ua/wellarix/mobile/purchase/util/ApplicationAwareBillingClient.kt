/*
 * Wraps one BillingClient built from the application context and forwards its purchase updates to
 * at most one registered listener. Launching a billing flow and querying SKU details run at once
 * when the client is ready. Otherwise they start a connection and issue the call from its
 * callback. Registered as a lifecycle observer, the wrapper drops the listener and ends the
 * connection on ON_DESTROY.
 */
package ua.wellarix.mobile.purchase.util

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

class ApplicationAwareBillingClient(applicationContext: Context) : LifecycleObserver,
    PurchasesUpdatedListener {

    /**
     * A null value means purchase updates arriving from the billing client are dropped.
     */
    private var onPurchasesUpdateListener: PurchasesUpdatedListener? = null

    /**
     * Passing this instance as the listener routes every purchase update through
     * onPurchasesUpdated below.
     */
    private val billingClient = BillingClient.newBuilder(applicationContext)
        .enablePendingPurchases()
        .setListener(this)
        .build()

    /**
     * Runs when the observed lifecycle reaches ON_DESTROY. The listener is cleared first, so
     * nothing is forwarded while the connection ends.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onProcessDestroy() {
        onPurchasesUpdateListener = null
        billingClient.endConnection()
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        onPurchasesUpdateListener?.onPurchasesUpdated(result, purchases)
    }

    /**
     * Replaces any listener already held rather than adding a second one.
     */
    fun registerPurchasesUpdateListener(listener: PurchasesUpdatedListener) {
        onPurchasesUpdateListener = listener
    }

    fun unregisterPurchasesUpdateListener(listener: PurchasesUpdatedListener) {
        onPurchasesUpdateListener = null
    }

    /**
     * When the client is not ready, the flow is launched from inside the connection callbacks, so
     * it runs only after the connection attempt reports back, not at call time.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        if (billingClient.isReady) {
            billingClient.launchBillingFlow(activity, params)
        } else {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    billingClient.launchBillingFlow(activity, params)
                }

                override fun onBillingServiceDisconnected() {
                    billingClient.launchBillingFlow(activity, params)
                }
            })
        }
    }

    /**
     * A synchronous pass-through; unlike the other calls, it does not start a connection first.
     */
    fun queryPurchases(type: String): Purchase.PurchasesResult {
        return billingClient.queryPurchases(type)
    }

    /**
     * Uses the same ready-or-connect pattern as launchBillingFlow. The listener receives its
     * result asynchronously in either case.
     */
    fun querySkuDetailsAsync(details: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        if (billingClient.isReady) {
            billingClient.querySkuDetailsAsync(details, listener)
        } else {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    billingClient.querySkuDetailsAsync(details, listener)
                }

                override fun onBillingServiceDisconnected() {
                    billingClient.querySkuDetailsAsync(details, listener)
                }
            })
        }
    }
}
