/*
 * Drives the categories reached from Popular, a category's paged listing and the category pager.
 * shown returns the host's primary navigation fragment. books takes the PagingDataAdapter that is
 * the first child of that fragment's list's ConcatAdapter, and the tests assert on its itemCount
 * after each navigation. Two tests start on Popular and wait for it to load first. The other two
 * navigate straight into the category graph with generated Args.
 */
package ua.wellarix.ui.main.category.lister

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.R
import ua.wellarix.mobile.domain.enums.LibraryPagerType
import ua.wellarix.ui.main.category.pager.CategoryPagerFragmentArgs

/**
 * Categories from Popular's toolbar, a category's paged listing, and the category pager.
 */
class CategoryListerFragmentTest : AppTest() {
    private val activity = AppHost.launch().get()

    private val host get() = AppHost.navHost(activity)

    /**
     * The primary navigation fragment is the destination now shown, so the result changes as the
     * test navigates.
     */
    private fun shown(): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    private fun books(fragment: Fragment): PagingDataAdapter<*, *> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Only the first child of the ConcatAdapter is the books' adapter, and any later children
        // are not counted.
        return (list.adapter as ConcatAdapter).adapters[0] as PagingDataAdapter<*, *>
    }

    private fun destination() = host.navController.currentDestination?.id

    @Test
    fun opensACategoryFromTheCategoriesListAndABookFromIt() {
        // Waits for Popular to load before its toolbar menu is used.
        AppHost.settle(2000)
        AppHost.menu(activity, R.id.categories_item)
        assertTrue(AppHost.waitFor { destination() == R.id.categories })
        AppHost.settle(500)
        // The categories of Popular's books, each once, by name.
        val list = shown().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Names are read from the laid-out child rows, in screen order, so only rows on screen are
        // counted; all four fit.
        assertEquals(
            listOf("Adventure", "Poetry and drama", "Science and engineering", "Ukrainian classics"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_category_name)!!.text.toString() }
        )
        AppHost.tap(activity, "Adventure")
        assertTrue(AppHost.waitFor { destination() == R.id.categoryLister })
        // Adventure holds one book here, so an item count of one means its page has loaded.
        assertTrue(AppHost.waitFor { books(shown()).itemCount == 1 })
        // Tapping the book's illustration opens its book page.
        AppHost.tap(activity, "iv_illustration")
        assertTrue(AppHost.waitFor { destination() == R.id.detailed })
    }

    @Test
    fun theCategorysNameLeavesTheToolbarWithTheCategory() {
        val title = { activity.supportActionBar!!.title.toString() }
        val appName = activity.getString(R.string.app_name)
        AppHost.settle(2000)
        // Tapping the category name on Popular opens the category and puts its name in the toolbar
        // title.
        AppHost.tap(activity, "Ukrainian classics")
        assertTrue(AppHost.waitFor { title() == "Ukrainian classics" })
        // Going back to Popular restores the app name, so the title does not keep the category's
        // name.
        AppHost.back(activity)
        assertTrue(AppHost.waitFor { destination() == R.id.popular && title() == appName })
        AppHost.tap(activity, "Ukrainian classics")
        assertTrue(AppHost.waitFor { title() == "Ukrainian classics" })
        // Moving to userBooksPager clears the title as well.
        AppHost.tap(activity, "userBooksPager")
        assertTrue(AppHost.waitFor { title() == appName })
    }

    @Test
    fun requestsTheNextPageUntilTheLastOne() {
        AppHost.signIn(activity, "+380501150001")
        // The promo code gives the account library 21, whose category is opened below.
        runBlocking { activity.userInteractor.applyPromoCode("POLYTECH", "21") }
        // Science and engineering in the Polytechnic library: 12 books, pages of 10.
        host.navController.navigate(
            R.id.categoryNavigation,
            CategoryListerFragmentArgs(LibraryPagerType.BOOK, "21", "14", "Science and engineering").toBundle()
        )
        assertTrue(AppHost.waitFor { destination() == R.id.categoryLister })
        val adapter = books(shown())
        // 12 books in pages of 10: the first page brings 10, and the next request brings the last
        // 2.
        assertTrue(AppHost.waitFor { adapter.itemCount == 12 })
        // A second later the count is still 12, so nothing is added after the last page.
        AppHost.settle(1000)
        assertEquals(12, adapter.itemCount)
    }

    @Test
    fun theCategoryPagerShowsTheCategorysBooksAndAudiobooksInTabs() {
        // No action leads to the pager; it is reached inside its graph, from the category's listing.
        host.navController.navigate(
            R.id.categoryNavigation, CategoryListerFragmentArgs(LibraryPagerType.BOOK, "8", "13", "Adventure").toBundle()
        )
        // The pager is navigated to after the lister, so it is entered inside the category graph.
        host.navController.navigate(R.id.categoryPager, CategoryPagerFragmentArgs("13", "Adventure", "8").toBundle())
        assertTrue(AppHost.waitFor { destination() == R.id.categoryPager })
        // The pager's tabs are its child fragments. f0 and f1 are the tags that ViewPager2's
        // FragmentStateAdapter gives positions 0 and 1 under its default item ids.
        val tabs = shown().childFragmentManager
        assertTrue(AppHost.waitFor { tabs.findFragmentByTag("f0")?.let { books(it).itemCount } == 1 })
        // Tapping the audiobooks tab creates f1 and loads its list.
        AppHost.tap(activity, activity.getString(R.string.audiobooks))
        assertTrue(AppHost.waitFor { tabs.findFragmentByTag("f1")?.let { books(it).itemCount } == 1 })
    }
}
