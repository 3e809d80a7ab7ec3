package ua.wellarix.ui.main.detailed

import androidx.core.os.bundleOf
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.ixrolia.android.Ixrolia
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.R

/**
 * Buying a book: the page offers it at its price, the payment SDK opens its Google Pay screen, the
 * user backs out of it, and the book stays unbought.
 */
class DetailedPurchaseTest : AppTest() {
    private val activity = AppHost.launch().get()
    private val host get() = AppHost.navHost(activity)

    @Test
    fun theBookIsOfferedAtItsPriceAndItsPaymentEndsUnpaid() {
        AppHost.signIn(activity, "+380505550005")
        host.navController.navigate(R.id.detailsNavigation, bundleOf("book_id" to "100104"))
        assertTrue(AppHost.waitFor { AppHost.find(activity, "tv_publishing") != null })
        val page = host.childFragmentManager.primaryNavigationFragment as DetailedFragment
        assertEquals("79.00 UAH", (AppHost.find(activity, "tv_price") as TextView).text.toString())
        val buy = page.binding.btnBuyWithGoogle.buyWithGoogle
        assertTrue(buy.isShown)
        buy.performClick()
        assertFalse(buy.isShown)
        assertTrue(Ixrolia.GOOGLE_PAY_SCREEN in AppHost.startedScreens(activity).map { it.action })
        assertTrue(AppHost.waitFor { buy.isShown })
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
