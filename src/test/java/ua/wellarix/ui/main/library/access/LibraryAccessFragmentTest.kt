/*
 * Walks from the menu's Libraries entry to a library's access screen and, once a promo code has
 * subscribed the user, into that library's shelves. The Polytechnic row's text is both the wait
 * condition for the list and the tap target that opens the library. The second test applies the
 * promo code through the user interactor instead of the promo-code screen. It then goes back to
 * the list, so the next tap is routed by the new subscription state.
 */
package ua.wellarix.ui.main.library.access

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.R
import ua.wellarix.ui.main.library.lister.LibraryListerFragment

/**
 * The Libraries list, a library's access screen and, once subscribed, the library's own shelves.
 */
class LibraryAccessFragmentTest : AppTest() {
    private val activity = AppHost.launch().get()

    private val host get() = AppHost.navHost(activity)

    private fun destination() = host.navController.currentDestination?.id

    /**
     * The library's row is found and tapped by this text.
     */
    private val polytechnic = "Textbooks for the students and staff of the Polytechnic"

    private fun openLibraries() {
        AppHost.menu(activity, R.id.visa_item)
        // The destination can change before the list has loaded, so the row's text is waited for
        // separately.
        assertTrue(AppHost.waitFor { destination() == R.id.multipleLibraries })
        assertTrue(AppHost.waitFor { AppHost.find(activity, polytechnic) != null })
    }

    @Test
    fun listsTheLibraries() {
        openLibraries()
        val list = activity.findViewById<RecyclerView>(R.id.rv_libraries)!!
        // Exactly one library is listed.
        assertEquals(1, list.adapter?.itemCount)
    }

    @Test
    fun offersAPromoCodeUntilSubscribedThenOpensTheLibraryShelves() {
        AppHost.signIn(activity, "+380501150003")
        openLibraries()
        AppHost.tap(activity, polytechnic)
        assertTrue(AppHost.waitFor { destination() == R.id.libraryAccess })
        // Settling 1500 ms and checking again shows the access screen does not move on by itself
        // while the user has no subscription.
        AppHost.settle(1500)
        assertEquals(R.id.libraryAccess, destination())
        AppHost.tap(activity, "btn_enter_promo_code")
        assertTrue(AppHost.waitFor { destination() == R.id.promoCode })

        // runBlocking waits for the promo call to finish before any navigation.
        runBlocking { activity.userInteractor.applyPromoCode("POLYTECH", "21") }
        // Pops back to the Libraries list, keeping it, so the next tap on the library is decided
        // afresh.
        host.navController.popBackStack(R.id.multipleLibraries, false)
        AppHost.settle(500)
        AppHost.tap(activity, polytechnic)
        assertTrue(AppHost.waitFor { destination() == R.id.libraryPager })
        val pager = host.childFragmentManager.primaryNavigationFragment!!
        // ViewPager2's FragmentStateAdapter tags its first page "f0". The wait holds until that
        // page's shelves are exactly the engineering shelf.
        assertTrue(AppHost.waitFor {
            (pager.childFragmentManager.findFragmentByTag("f0") as? LibraryListerFragment)
                ?.formCategoryDetails()?.map { it.name } == listOf("Science and engineering")
        })
    }
}
