/*
 * Gives a signed-in user a subscription through the POLYTECH promo code, then opens My
 * subscriptions from Profile. It compares the screen with what the promo call returned: the
 * subscription's name and its finish date formatted by toFullDate. The purchase button must then
 * lead to the Google purchase list.
 */
package ua.wellarix.ui.main.profile.subscription

import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.R
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.domain.util.toFullDate
import ua.wellarix.ui.main.profile.ProfileFragmentDirections

/**
 * My subscriptions: the user's active subscriptions with their end dates, and the purchase button.
 */
class SubscriptionListerFragmentTest : AppTest() {
    private val activity = AppHost.launch().get()

    private val host get() = AppHost.navHost(activity)

    private fun destination() = host.navController.currentDestination?.id

    @Test
    fun listsTheSubscriptionWithItsEndDateAndOpensThePurchaseSheet() {
        AppHost.signIn(activity, "+380501990201")
        // The cast fails the test if the code is refused; the Right value supplies the expected
        // name and end date.
        val granted = runBlocking { (activity.userInteractor.applyPromoCode("POLYTECH", null) as Either.Right).b }
        AppHost.tap(activity, "profile")
        assertTrue(AppHost.waitFor { destination() == R.id.profile })
        // Reaches the list through the generated direction, without tapping the menu entry.
        host.navController.navigate(ProfileFragmentDirections.profileToSubscriptionLister())
        assertTrue(AppHost.waitFor {
            activity.findViewById<TextView>(R.id.tv_end_date)?.text?.toString() == granted.finishDate.toFullDate()
        })
        assertTrue(AppHost.find(activity, granted.name) != null)
        AppHost.tap(activity, "btn_subscribe")
        assertTrue(AppHost.waitFor { destination() == R.id.googlePurchaseLister })
    }
}
