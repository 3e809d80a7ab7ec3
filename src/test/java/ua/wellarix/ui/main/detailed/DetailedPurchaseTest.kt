package ua.wellarix.ui.main.detailed

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.R

/**
 * Buying a book: the route reaches the payment SDK, whose stand-in takes no payment, so the book
 * stays unbought.
 */
class DetailedPurchaseTest : AppTest() {
    private val activity = AppHost.launch().get()
    private val host get() = AppHost.navHost(activity)

    @Test
    fun theBuyRouteEndsUnpaidAtThePaymentSdk() {
        AppHost.signIn(activity, "+380505550005")
        host.navController.navigate(R.id.detailsNavigation, bundleOf("book_id" to "100104"))
        assertTrue(AppHost.waitFor { AppHost.find(activity, "tv_publishing") != null })
        val page = host.childFragmentManager.primaryNavigationFragment as DetailedFragment
        // The SDK has no Google Pay here: the page offers no Google Pay button, a buy starts no
        // order, and a payment result relayed by MainActivity finds no payment in progress.
        val buy = page.binding.btnBuyWithGoogle.buyWithGoogle
        assertFalse(buy.isShown)
        buy.performClick()
        shadowOf(activity).callOnActivityResult(100500, Activity.RESULT_OK, Intent())
        AppHost.settle()
        // Opened again from the server, the book is still not bought: only its preview is offered.
        host.navController.popBackStack()
        host.navController.navigate(R.id.detailsNavigation, bundleOf("book_id" to "100104"))
        assertTrue(AppHost.waitFor { AppHost.find(activity, "tv_publishing") != null })
        val again = host.childFragmentManager.primaryNavigationFragment as DetailedFragment
        assertTrue(again !== page && again.presenter.book?.purchased == false)
        assertEquals(null, AppHost.find(activity, "btn_action"))
        assertEquals("Read preview", (AppHost.find(activity, "btn_preview") as TextView).text.toString())
    }
}
