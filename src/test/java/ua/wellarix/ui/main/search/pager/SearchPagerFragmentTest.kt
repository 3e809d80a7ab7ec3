/*
 * Searches books by keyword, once from Popular's search button and once by navigating to the
 * search graph for one library. results reads the PagingDataAdapter of the first pager page's
 * list, so its itemCount counts loaded items, not rows on screen. search sets the query on the
 * first SearchView in the window and submits it in the same call.
 */
package ua.wellarix.ui.main.search.pager

import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.R
import ua.wellarix.mobile.domain.enums.LibraryPagerType

/**
 * Search by keyword within a library, from Popular's search button or a library's destination.
 */
class SearchPagerFragmentTest : AppTest() {
    private val activity = AppHost.launch().get()

    private val host get() = AppHost.navHost(activity)

    /**
     * The search pager's first page, tag "f0"; null until it is created.
     */
    private fun bookPage() = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.findFragmentByTag("f0")

    /**
     * The safe cast yields null while the list or its paging adapter is not there yet.
     */
    private fun results(): PagingDataAdapter<*, *>? =
        bookPage()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as? PagingDataAdapter<*, *>

    private fun search(keyword: String) {
        AppHost.views(activity.window.decorView).filterIsInstance<SearchView>().first().setQuery(keyword, true)
    }

    @Test
    fun findsBooksByKeywordAndShowsTheEmptyStateWhenNothingMatches() {
        // Settles before tapping search, so Popular's toolbar is in place.
        AppHost.settle(1000)
        AppHost.tap(activity, "search")
        assertTrue(AppHost.waitFor { host.navController.currentDestination?.id == R.id.searchPager })
        AppHost.settle(500)
        search("franko")
        // "franko" matches exactly one book, Zakhar Berkut.
        assertTrue(AppHost.waitFor { results()?.itemCount == 1 })
        assertNotNull(AppHost.find(activity, "Zakhar Berkut"))
        search("no such book")
        // A keyword with no match empties the adapter, and the page shows its empty-state view
        // with "Nothing found".
        assertTrue(AppHost.waitFor { results()?.itemCount == 0 && AppHost.find(activity, "Nothing found") != null })
        assertTrue(bookPage()!!.requireView().findViewById<android.view.View>(R.id.empty_state)!!.isVisible)
    }

    @Test
    fun requestsTheNextPageUntilTheLastOne() {
        AppHost.signIn(activity, "+380501150002")
        runBlocking { activity.userInteractor.applyPromoCode("POLYTECH", "21") }
        host.navController.navigate(R.id.searchNavigation, SearchPagerFragmentArgs(LibraryPagerType.BOOK, "21").toBundle())
        assertTrue(AppHost.waitFor { host.navController.currentDestination?.id == R.id.searchPager })
        AppHost.settle(500)
        // "Engineering" in the Polytechnic library: 11 books, pages of 10.
        search("engineering")
        // 11 matches in pages of 10 need a second page load to reach 11. After settling, the count
        // must still be 11, so nothing is loaded past the last page.
        assertTrue(AppHost.waitFor { results()?.itemCount == 11 })
        AppHost.settle(1000)
        assertEquals(11, results()?.itemCount)
    }
}
