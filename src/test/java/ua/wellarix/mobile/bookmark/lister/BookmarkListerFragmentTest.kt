/*
 * Follows bookmarks through the reader for a signed-in account. One bookmark is put on the server
 * before the book opens, and another is added on page 3. The Bookmarks tab must list both and jump
 * to a bookmark's page. Once both are deleted from the list, the server's list must be empty too.
 */
package ua.wellarix.mobile.bookmark.lister

import org.junit.Assert.assertTrue
import org.junit.Test
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.mobile.reader.R
import ua.wellarix.mobile.reader.infoTab
import ua.wellarix.mobile.reader.openBook
import ua.wellarix.mobile.reader.tapIn
import android.widget.TextView
import ua.wellarix.mobile.reader.turnTo
import ua.wellarix.mobile.reader.widget
import ua.wellarix.ui.main.userbooks.MyBooks

/** The reader's bookmarks, from the app's start against the backend stand-in. */
class BookmarkListerFragmentTest : AppTest() {
    private val activity = AppHost.launch().get()

    @Test
    fun bookmarksAreRestoredToggledListedJumpedToAndClearedOnTheServer() {
        AppHost.signIn(activity, "+380507770001")
        // Seeded before openBook, so the book has to fetch this bookmark from the server when it
        // opens.
        MyBooks.call("PUT", "product/book/bookmark/update",
            json = """{"productId":"100101","bookmarks":[{"paragraph":9,"element":0,"character":0,"title":"Kept"}]}""")
        openBook(activity, "100101")
        // Turning away to page 1 afterwards is what lets the jump below prove it moved the page
        // back to 3.
        turnTo(activity, 3)
        AppHost.tap(activity, "menu_bookmark")
        // The info window says so for a moment, then hides (its text stays).
        assertTrue(AppHost.waitFor { activity.findViewById<TextView>(R.id.info_view)?.text == "Page bookmarked" })
        turnTo(activity, 1)

        val bookmarks = infoTab(activity, "Bookmarks") as BookmarkListerFragment
        // The one kept on the server was restored when the book opened.
        assertTrue(AppHost.waitFor { bookmarks.adapter.itemCount == 2 })
        assertTrue(AppHost.views(bookmarks.requireView()).any { (it as? TextView)?.text == "Kept" })
        tapIn(bookmarks, "The Reading Room")
        assertTrue(AppHost.waitFor { widget(activity).pageInText().pageNo == 3 })

        val list = infoTab(activity, "Bookmarks") as BookmarkListerFragment
        // Deletes index 0 twice and waits for each count, so the two rows go one after the other;
        // the server is then polled until it has received both deletions.
        list.adapter.bookmarkDeleted(0)
        assertTrue(AppHost.waitFor { list.adapter.itemCount == 1 })
        list.adapter.bookmarkDeleted(0)
        assertTrue(AppHost.waitFor { list.adapter.itemCount == 0 })
        assertTrue(AppHost.waitFor { MyBooks.call("GET", "product/book/bookmark?productId=100101").second == "[]" })
    }
}
