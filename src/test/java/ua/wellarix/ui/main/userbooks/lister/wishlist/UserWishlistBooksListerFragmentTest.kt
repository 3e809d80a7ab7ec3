/*
 * Signs in, puts two books on the server's wish list, then opens the wish-list tab of My books and
 * checks that the rows match the server. It then checks a swipe removal, its undo and a tap that
 * opens the details screen.
 */
package ua.wellarix.ui.main.userbooks.lister.wishlist

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.R
import ua.wellarix.ui.main.userbooks.MyBooks

/** The wish-list tab of My books from the app's start, against the backend stand-in. */
class UserWishlistBooksListerFragmentTest : AppTest() {
    /**
     * The activity is launched when the test instance is built, before the test method runs. JUnit
     * builds a new instance for each test method.
     */
    private val activity = AppHost.launch().get()

    @Test
    fun listsTheWishlistRemovesWithUndoAndOpensDetails() {
        AppHost.signIn(activity, "+380504440004")
        MyBooks.call("PUT", "product/wishlist/add?productId=100103")
        MyBooks.call("PUT", "product/wishlist/add?productId=100104")
        val pager = MyBooks.open(activity)
        AppHost.tap(activity, "Wish list")
        AppHost.settle()
        // The fragment at pager page 1 is taken as the wish-list lister, and its rows are polled
        // with waitFor, not read once.
        val list = MyBooks.page<UserWishlistBooksListerFragment>(pager, 1)
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        val both = listOf("The Forest Song", "Shadows of Forgotten Ancestors")
        // The expected order is the add order, so book 100103 is row 0, the row that the swipe
        // below removes.
        assertTrue(AppHost.waitFor { MyBooks.titles(recycler) == both })
        // Each call fetches the wish list from the server again, and the id checks below look for
        // book ids in the second part of the result.
        val onServer = { MyBooks.call("GET", "product/wishlist").second }
        // The swipe-to-delete hint drags the first row and puts it back: nothing is removed.
        AppHost.run(1000)
        assertEquals(both, MyBooks.titles(recycler))
        assertTrue("100103" in onServer())

        MyBooks.swipe(recycler, 0)
        // The check passes only when the server and the list agree, so it cannot pass early if the
        // row goes before the server entry does.
        assertTrue(AppHost.waitFor { "100103" !in onServer() && MyBooks.titles(recycler) == both.drop(1) })
        MyBooks.undo(activity)
        // Undo must bring back both the server entry and the row in its first place.
        assertTrue(AppHost.waitFor { "100103" in onServer() && MyBooks.titles(recycler) == both })

        AppHost.tap(activity, "Shadows of Forgotten Ancestors")
        assertTrue(AppHost.waitFor { MyBooks.nav(activity).currentDestination?.parent?.id == R.id.detailsNavigation })
        // The tapped title leads into the details graph with that book's id, 100104, as book_id.
        assertEquals("100104", MyBooks.nav(activity).currentBackStackEntry!!.arguments!!.getString("book_id"))
    }
}
