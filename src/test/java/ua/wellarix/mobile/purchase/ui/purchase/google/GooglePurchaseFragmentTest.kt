/*
 * Opens the Google subscription sheet from Profile and the subscription list, with Play Billing
 * answered by the PlayStore object. Its `asked` field records the SKUs the app queried, `launched`
 * records the SKU whose billing flow started, and `answer` is what the store does when a flow
 * starts. These fields are shared static state, so resetStore clears them before each test. The
 * unpaid case checks that the list comes back and the server holds no subscription. The paid case
 * hands a purchase to the billing client's listener and waits for the first row to read "Active".
 */
package ua.wellarix.mobile.purchase.ui.purchase.google

import android.view.View
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import playstore.PlayStore
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.R
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.ui.main.profile.ProfileFragmentDirections
import ua.wellarix.ui.main.profile.subscription.SubscriptionListerFragmentDirections

/**
 * The subscription sheet from Profile → Subscriptions: the store's products for the server's SKUs,
 * and a purchase through Play Billing, unpaid and paid.
 */
class GooglePurchaseFragmentTest : AppTest() {
    private val activity = AppHost.launch().get()
    private val host get() = AppHost.navHost(activity)
    /**
     * The order matters: `asked` is compared to this exact list, and row 0 buys the first SKU.
     */
    private val skus = listOf("wellarix.subscription.monthly", "wellarix.subscription.yearly")

    @Before
    fun resetStore() {
        PlayStore.asked.clear()
        PlayStore.launched = null
        // The default answer is a cancellation, so any test that does not override it takes the
        // unpaid path.
        PlayStore.answer = PlayStore.userCancels
    }

    private fun openSheet(phone: String): GooglePurchaseFragment {
        AppHost.signIn(activity, phone)
        AppHost.tap(activity, "profile")
        assertTrue(AppHost.waitFor { host.navController.currentDestination?.id == R.id.profile })
        host.navController.navigate(ProfileFragmentDirections.profileToSubscriptionLister())
        AppHost.settle()
        host.navController.navigate(SubscriptionListerFragmentDirections.subscriptionsToGoogleSubscriptions())
        // The recycler fills asynchronously, so the wait continues until the sheet exists and both
        // product rows are bound.
        assertTrue(AppHost.waitFor { sheet() != null && rows().size == 2 })
        return sheet()!!
    }

    private fun sheet() = host.childFragmentManager.fragments.filterIsInstance<GooglePurchaseFragment>().firstOrNull()

    /**
     * Reads only the laid-out child views, not the adapter's items, and returns an empty list when
     * the sheet or its view is missing.
     */
    private fun rows() = (sheet()?.view?.findViewById<RecyclerView>(R.id.rv_subscriptions))
        ?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } } ?: emptyList()

    private fun buyButton(row: Int) = rows()[row].findViewById<TextView>(R.id.btn_buy)!!

    @Test
    fun listsTheStoresProductsForTheServersSkusAndAnUnpaidPurchaseEndsBackOnTheList() {
        openSheet("+380505550003")
        assertEquals(skus, PlayStore.asked)
        // Each row's title is "Plan " followed by its SKU, as the store object reports the
        // products.
        assertEquals(skus.map { "Plan $it" }, rows().map { it.findViewById<TextView>(R.id.tv_title)!!.text.toString() })
        val sheet = sheet()!!.requireView()
        buyButton(0).performClick()
        // The store answers that the user cancelled; the app re-reads the store's purchases, finds
        // none and shows the list again, with nothing sent to the server.
        assertTrue(AppHost.waitFor { PlayStore.launched == skus[0] && !sheet.findViewById<View>(R.id.progress)!!.isShown })
        assertTrue(sheet.findViewById<View>(R.id.rv_subscriptions)!!.isShown)
        assertEquals("Subscribe", buyButton(0).text.toString())
        // A Left from a lookup with the flag set to true shows that no subscription reached the
        // server.
        assertTrue(runBlocking { activity.userInteractor.findActiveWellarixSubscription(true) } is Either.Left)
    }

    @Test
    fun aPaidPurchaseIsSentToTheServerAndTheSubscriptionShows() {
        // Test code only: the store takes the flow, and the test answers as the store does once the user has paid.
        PlayStore.answer = {}
        val sheet = openSheet("+380505550004")
        buyButton(0).performClick()
        assertTrue(AppHost.waitFor { PlayStore.launched != null })
        assertEquals(skus[0], PlayStore.launched)
        val purchase = Purchase(
            """{"orderId":"GPA.5550004","packageName":"ua.wellarix","productId":"${skus[0]}",""" +
                """"purchaseTime":1,"purchaseState":0,"purchaseToken":"token-5550004","autoRenewing":true}""", "signature"
        )
        // Calls the sheet's billing listener with an OK result and the purchase, which is what the
        // store does once payment completes.
        sheet.billingClient.onPurchasesUpdated(PlayStore.result(BillingClient.BillingResponseCode.OK), mutableListOf(purchase))
        // The longer 20 s wait covers the server call plus the reload of the rows that follows.
        assertTrue(AppHost.waitFor(20000) { rows().size == 2 && buyButton(0).text.toString() == "Active" })
    }
}
