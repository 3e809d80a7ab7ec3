package ua.wellarix.ui.main.userbooks

import android.content.Context
import androidx.navigation.NavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import ua.wellarix.AppHost
import ua.wellarix.R
import ua.wellarix.ui.main.MainActivity
import ua.wellarix.ui.main.userbooks.notice.PurchasedBooksNoticeFragment
import ua.wellarix.ui.main.userbooks.pager.readinglist.UserBooksPagerFragment

/**
 * The My-books tests' side of the app: the caller's own calls to the stand-in server (with the
 * token the app holds), the My-books tab opened as a user opens it, and its pages and rows.
 */
object MyBooks {
    private val prefs
        get() = RuntimeEnvironment.getApplication()
            .getSharedPreferences("WELLARIX_SHARED_PREFERENCES", Context.MODE_PRIVATE)

    /** One call to the server as the app's current user; returns the status and the body. */
    fun call(method: String, path: String, form: String? = null, json: String? = null): Pair<Int, String> =
        AppHost.call(method, path, prefs.getString("ACCESS_TOKEN", ""), form, json)

    /** A purchase recorded as paid: test code only, the app's own purchase path stays unpaid. */
    fun buy(productId: String) =
        call("POST", "user/product/google", form = "orderId=$productId" + prefs.getString("USERNAME", "")!!.removePrefix("+"))

    fun addToReadingList(productId: String) = call("PUT", "product/readinglist/add?productId=$productId")

    fun readingListOnServer(): String = call("GET", "product/readinglist/paged?page=1&size=50").second

    fun nav(activity: MainActivity): NavController =
        AppHost.navHost(activity).navController

    /** Taps My books in the bottom bar and closes the purchased-books notice if it opens. */
    fun open(activity: MainActivity): UserBooksPagerFragment {
        AppHost.tap(activity, "userBooksPager")
        AppHost.settle()
        notice(activity)?.let { notice ->
            notice.presenter.okBtnClicked()
            AppHost.settle()
        }
        return AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as UserBooksPagerFragment
    }

    fun notice(activity: MainActivity) =
        AppHost.navHost(activity).childFragmentManager.fragments.filterIsInstance<PurchasedBooksNoticeFragment>().firstOrNull()

    /** The pager's page at a tab position (0 reading list, 1 wishlist, 2 purchased) once created. */
    @Suppress("UNCHECKED_CAST")
    fun <T> page(pager: UserBooksPagerFragment, position: Int): T =
        pager.childFragmentManager.findFragmentByTag("f$position") as T

    /** The titles the list shows, top to bottom. */
    fun titles(recycler: RecyclerView): List<String> = AppHost.views(recycler)
        .filter { AppHost.idName(it) == "tv_title" }
        .map { (it as android.widget.TextView).text.toString() }

    /** Swipes the row at [position] toward start as ItemTouchHelper would; returns its movement flags (0: not swipeable). */
    fun swipe(recycler: RecyclerView, position: Int): Int {
        val helper = (0 until recycler.itemDecorationCount).map { recycler.getItemDecorationAt(it) }
            .filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback")
            .apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val holder = recycler.findViewHolderForAdapterPosition(position)!!
        val dirs = callback.getMovementFlags(recycler, holder)
        if (dirs != 0) callback.onSwiped(holder, ItemTouchHelper.START)
        return dirs
    }

    /** Taps Cancel on the "Book removed" snackbar once it shows. */
    fun undo(activity: MainActivity) {
        check(AppHost.waitFor { AppHost.find(activity, "snackbar_action") != null }) { "No snackbar" }
        AppHost.find(activity, "snackbar_action")!!.performClick()
    }
}
