/*
 * Checks that the purchased-books notice opens the first time My books is opened and that its OK
 * button leads on to the pager. After the activity is destroyed and the app is launched again, the
 * notice no longer opens, so its dismissal must last beyond that activity.
 */
package ua.wellarix.ui.main.userbooks.notice

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.R
import ua.wellarix.ui.main.userbooks.MyBooks

/** The purchased-books notice over My books, from the app's start. */
class PurchasedBooksNoticeFragmentTest : AppTest() {
    @Test
    fun theNoticeShowsOnceAndNotAfterItIsDismissed() {
        val controller = AppHost.launch()
        val activity = controller.get()
        // The first open of the tab lands on the notice destination, not on the pager.
        AppHost.tap(activity, "userBooksPager")
        AppHost.settle()
        assertEquals(R.id.purchasedBooksNotice, MyBooks.nav(activity).currentDestination?.id)
        val notice = MyBooks.notice(activity)!!
        assertTrue(AppHost.find(activity, "Books you have bought are found in the Purchased tab.")!!.isShown)
        // The OK button is in the dialog's own view, so it is found through requireDialog and not
        // through the activity.
        notice.requireDialog().findViewById<android.view.View>(R.id.tv_ok)!!.performClick()
        AppHost.settle()
        assertEquals(R.id.userBooksPager, MyBooks.nav(activity).currentDestination?.id)

        // The next start of the app, and the tab opened again, show no notice.
        controller.pause().stop().destroy()
        val again = AppHost.launch().get()
        AppHost.tap(again, "userBooksPager")
        AppHost.settle()
        assertEquals(R.id.userBooksPager, MyBooks.nav(again).currentDestination?.id)
        // Null here means that no notice is open over the pager.
        assertNull(MyBooks.notice(again))
    }
}
