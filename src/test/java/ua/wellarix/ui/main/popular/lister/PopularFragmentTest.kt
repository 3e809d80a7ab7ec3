package ua.wellarix.ui.main.popular.lister

import android.content.Context
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.R
import ua.wellarix.ui.main.MainActivity
import ua.wellarix.ui.main.library.lister.LibraryListerFragment

/**
 * The Popular tab from the app's start: its header carousel, its shelves and the rate-us prompt.
 */
class PopularFragmentTest : AppTest() {
    @After
    fun clear() {
        System.clearProperty("remoteconfig.rateUsDialogFrequency")
    }

    private fun prefs(activity: MainActivity) =
        activity.getSharedPreferences("WELLARIX_SHARED_PREFERENCES", Context.MODE_PRIVATE)

    @Test
    fun showsTheHeaderCarouselFromTheFeaturedShelves() {
        val activity = AppHost.launch().get()
        val header = activity.findViewById<ViewPager2>(R.id.view_pager)!!
        assertTrue(AppHost.waitFor { header.adapter?.itemCount == 3 })
        assertTrue(activity.findViewById<android.view.View>(R.id.header_wrapper)!!.isVisible)
        assertNotNull(AppHost.find(activity, "Zakhar Berkut"))
    }

    @Test
    fun showsTheShelvesOfTheFilterAndABookTapOpensItsDetails() {
        val activity = AppHost.launch().get()
        val popular = AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as PopularFragment
        val books = popular.childFragmentManager.findFragmentByTag("f0") as LibraryListerFragment
        val expected = setOf("Ukrainian classics", "Poetry and drama", "Adventure", "Science and engineering")
        assertTrue(AppHost.waitFor { books.formCategoryDetails().map { it.name }.toSet() == expected })
        AppHost.tap(activity, "card_view")
        assertTrue(AppHost.waitFor { AppHost.navHost(activity).navController.currentDestination?.id == R.id.detailed })
    }

    @Test
    fun promptsForAReviewOnlyAtAMultipleOfTheFrequency() {
        // The default frequency (10) against the first opening: no prompt.
        var activity = AppHost.launch().get()
        assertEquals(1L, prefs(activity).getLong("APPLICATION_OPENING_COUNT", 0))
        assertFalse(prefs(activity).getBoolean("RATE_US_OPENED", false))

        // Every opening: the prompt is launched through the review manager, which moves the count
        // off the multiple. (No Play Store answers here, so the review task never completes.)
        System.setProperty("remoteconfig.rateUsDialogFrequency", "1")
        activity = AppHost.launch().get()
        assertTrue(AppHost.waitFor { prefs(activity).getLong("APPLICATION_OPENING_COUNT", 0) == 2L })
    }
}
