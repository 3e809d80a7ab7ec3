/*
 * Opens the Popular filter from the toolbar menu and, after each choice, checks the two switches,
 * the value stored under FEATURED_LIBRARY_ID, and, back on Popular, which shelves load. The second
 * test's trace ties the stored values to the switch states: Subscription alone stores "9",
 * Purchase alone stores "8" and both store "4". The filter never leaves both switches off.
 */
package ua.wellarix.ui.main.popular.filter

import android.content.Context
import android.widget.Switch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.R
import ua.wellarix.ui.main.MainActivity
import ua.wellarix.ui.main.library.lister.LibraryListerFragment

/**
 * The Popular filter (subscription only, purchase only, or both), opened from Popular's toolbar.
 */
class PopularFilterFragmentTest : AppTest() {
    private val activity = AppHost.launch().get()

    private val host get() = AppHost.navHost(activity)

    /**
     * Reads the filter choice from the app's shared preferences; null until a choice has been
     * stored.
     */
    private fun stored() = activity.getSharedPreferences("WELLARIX_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        .getString("FEATURED_LIBRARY_ID", null)

    /**
     * Checked states of every Switch in the window in view-tree order; by the trace below, the
     * first is Subscription and the second Purchase.
     */
    private fun switches() = AppHost.views(activity.window.decorView).filterIsInstance<Switch>().map { it.isChecked }

    private fun openFilter() {
        AppHost.menu(activity, R.id.filters_item)
        assertTrue(AppHost.waitFor { host.navController.currentDestination?.id == R.id.popularFilter })
        AppHost.settle(500)
    }

    /**
     * Popular's shelf names, read from its first pager page (tag "f0"); the cast throws if that
     * page is not there.
     */
    private fun shelves(): Set<String> {
        val popular = host.childFragmentManager.primaryNavigationFragment!!
        val books = popular.childFragmentManager.findFragmentByTag("f0") as LibraryListerFragment
        return books.formCategoryDetails().map { it.name }.toSet()
    }

    @Test
    fun aChosenFilterIsSavedAndTheShelvesReloadForIt() {
        openFilter()
        // With both switches on, tapping Subscription turns it off and leaves purchase only,
        // stored as "8".
        AppHost.tap(activity, "Subscription")
        AppHost.settle(500)
        assertEquals("8", stored())
        AppHost.back(activity)
        assertTrue(AppHost.waitFor { host.navController.currentDestination?.id == R.id.popular })
        // Purchase only: the engineering shelf is in the subscription alone.
        assertTrue(AppHost.waitFor { shelves() == setOf("Ukrainian classics", "Poetry and drama", "Adventure") })
    }

    @Test
    fun unselectingTheOnlyFilterSwitchesToTheOtherAndSelectingBothMeansEither() {
        openFilter()
        // Both switches start on. Tapping Purchase leaves Subscription alone ("9"). Tapping
        // Subscription, now the only one on, switches to Purchase alone ("8") instead of leaving
        // none on. Tapping Subscription again turns both on ("4").
        assertEquals(listOf(true, true), switches())
        AppHost.tap(activity, "Purchase")
        AppHost.settle(500)
        assertEquals("9", stored())
        assertEquals(listOf(true, false), switches())
        AppHost.tap(activity, "Subscription")
        AppHost.settle(500)
        assertEquals("8", stored())
        assertEquals(listOf(false, true), switches())
        AppHost.tap(activity, "Subscription")
        AppHost.settle(500)
        assertEquals("4", stored())
        assertEquals(listOf(true, true), switches())
    }
}
