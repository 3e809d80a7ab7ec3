package ua.wellarix.mobile.reader

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import org.junit.Assert.assertTrue
import ua.wellarix.AppHost
import ua.wellarix.R
import ua.wellarix.mobile.reader.ui.reader.ReaderFragment
import ua.wellarix.mobile.reader.widget.WellarixTextWidget
import ua.wellarix.ui.main.MainActivity

/** The app's navigation controller. */
fun nav(activity: MainActivity): NavController =
    AppHost.navHost(activity).navController

/** The fragment on top of the app's navigation. */
fun current(activity: MainActivity) =
    AppHost.navHost(activity)
        .childFragmentManager.primaryNavigationFragment

/** The reader's text widget. */
fun widget(activity: MainActivity) = AppHost.find(activity, "reader") as WellarixTextWidget

/** Opens a book's page. */
fun openBookPage(activity: MainActivity, bookId: String) {
    nav(activity).navigate(R.id.detailsNavigation, bundleOf("book_id" to bookId))
    assertTrue(AppHost.waitFor { AppHost.find(activity, "tv_publishing") != null })
}

/** Opens a book from its page with the action button and waits until the reader shows its text. */
fun openBook(activity: MainActivity, bookId: String): ReaderFragment {
    openBookPage(activity, bookId)
    AppHost.tap(activity, "btn_action")
    assertTrue(AppHost.waitFor(20000) { nav(activity).currentDestination?.id == R.id.reader })
    assertTrue(AppHost.waitFor { (current(activity) as? ReaderFragment)?.view != null && widget(activity).pageInText().total > 0 })
    return current(activity) as ReaderFragment
}

/** The reader's page counter, "page/total". */
fun progress(activity: MainActivity) = (AppHost.find(activity, "tv_progress") as android.widget.TextView).text.toString()

/** A tap on the page at a share of its width (and height). */
fun tapPage(activity: MainActivity, x: Float, y: Float = 0.5f) = AppHost.touch(widget(activity), x, y)

/** A long press on the page, which selects the word there. */
fun longPress(activity: MainActivity, x: Float, y: Float) = AppHost.press(widget(activity), x, y)

/** Chooses an item of the reader's toolbar menu, as its icon or its overflow entry does. */
fun menu(activity: MainActivity, itemId: Int) = AppHost.menu(activity, itemId)

/** Opens the reader's contents and the pager's tab with that title; returns the tab's page fragment. */
fun infoTab(activity: MainActivity, tab: String): androidx.fragment.app.Fragment {
    menu(activity, R.id.menu_contents)
    assertTrue(AppHost.waitFor { AppHost.find(activity, tab) != null })
    AppHost.tap(activity, tab)
    val position = listOf("Contents", "Bookmarks", "Notes").indexOf(tab)
    lateinit var page: androidx.fragment.app.Fragment
    assertTrue(AppHost.waitFor {
        current(activity)?.childFragmentManager?.findFragmentByTag("f$position")?.also { page = it }?.view != null
    })
    AppHost.settle(500)
    return page
}

/** Turns pages with taps on the page's right (forward) or left third until the reader shows page [pageNo]. */
fun turnTo(activity: MainActivity, pageNo: Int) {
    while (widget(activity).pageInText().pageNo != pageNo) {
        tapPage(activity, if (widget(activity).pageInText().pageNo < pageNo) 5 / 6f else 1 / 6f)
    }
}

/** Taps the row showing [text] inside a panel's view (the pager keeps its other pages laid out too). */
fun tapIn(panel: androidx.fragment.app.Fragment, text: String) {
    var view: android.view.View = AppHost.views(panel.requireView())
        .first { it is android.widget.TextView && it.text.toString() == text }
    while (!view.isClickable) view = view.parent as android.view.View
    view.performClick()
}

/** A reader panel shown as a dialog over the reader (settings, fonts). */
inline fun <reified T : androidx.fragment.app.Fragment> panel(activity: MainActivity): T {
    val host = AppHost.navHost(activity)
    assertTrue(AppHost.waitFor { host.childFragmentManager.fragments.any { it is T && it.view != null } })
    AppHost.settle(300)
    return host.childFragmentManager.fragments.filterIsInstance<T>().first()
}
