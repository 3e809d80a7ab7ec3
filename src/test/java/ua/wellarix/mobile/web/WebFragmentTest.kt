/*
 * Opens the profile tab, scrolls its list to the FAQ entry and taps it. It then checks that
 * navigation reached webView and that the page's single WebView loaded the FAQ address.
 */
package ua.wellarix.mobile.web

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.R

/**
 * Web pages in WebFragment: the profile's FAQ entry opens its page in the app.
 */
class WebFragmentTest : AppTest() {
    private val activity = AppHost.launch().get()

    private val host get() = AppHost.navHost(activity)

    @Test
    fun opensTheFaqPageFromTheProfile() {
        AppHost.tap(activity, "profile")
        assertTrue(AppHost.waitFor { host.navController.currentDestination?.id == R.id.profile })
        // The entry must be scrolled into view so that a view with its text exists to tap, and
        // settle gives the list time to lay out first.
        activity.findViewById<RecyclerView>(R.id.recycler_view)!!.scrollToPosition(6)
        AppHost.settle(300)
        AppHost.tap(activity, activity.getString(R.string.questions))
        assertTrue(AppHost.waitFor { host.navController.currentDestination?.id == R.id.webView })
        val page = AppHost.views(activity.window.decorView).filterIsInstance<WebView>().single()
        // shadowOf reads the last URL Robolectric recorded for the WebView.
        assertEquals("https://www.notion.so/FAQ-00000000000000000000000000000000", shadowOf(page).lastLoadedUrl)
    }
}
