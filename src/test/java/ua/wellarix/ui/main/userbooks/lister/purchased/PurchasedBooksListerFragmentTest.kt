/*
 * Signs in, records a paid purchase through the test API and opens the Purchased tab of My books.
 * The third pager page (position 2) must list the bought book by title, and tapping it must open
 * the details graph with that book's id. The purchase is recorded before My books opens, so the
 * list's first load includes it.
 */
package ua.wellarix.ui.main.userbooks.lister.purchased

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.R
import ua.wellarix.ui.main.userbooks.MyBooks

/** The purchased tab of My books from the app's start, against the backend stand-in. */
class PurchasedBooksListerFragmentTest : AppTest() {
    private val activity = AppHost.launch().get()

    @Test
    fun listsTheBooksASignedInUserBoughtAndOpensDetails() {
        AppHost.signIn(activity, "+380507770847")
        MyBooks.buy("100105")
        val pager = MyBooks.open(activity)
        AppHost.tap(activity, "Purchased")
        AppHost.settle()
        val list = MyBooks.page<PurchasedBooksListerFragment>(pager, 2)
        // Confirms through getFragmentId that the page at position 2 is the purchased lister.
        assertEquals(R.id.purchasedBooksLister, list.getFragmentId())
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertTrue(AppHost.waitFor { MyBooks.titles(recycler) == listOf("The Kaidash Family") })

        AppHost.tap(activity, "The Kaidash Family")
        // The check is on the parent graph, detailsNavigation, and the exact screen comes from the
        // back-stack argument below.
        assertTrue(AppHost.waitFor { MyBooks.nav(activity).currentDestination?.parent?.id == R.id.detailsNavigation })
        assertEquals("100105", MyBooks.nav(activity).currentBackStackEntry!!.arguments!!.getString("book_id"))
    }
}
