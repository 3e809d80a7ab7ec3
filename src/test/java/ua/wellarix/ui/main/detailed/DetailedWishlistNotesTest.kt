/*
 * Drives the book details page through its wishlist button and its featured-notes section,
 * checking the presenter's book state on screen and what the server then holds. A wishlist change
 * reaches the server only when the test runs the enqueued WishlistWorker through runEnqueued, so
 * each tap is followed by a run with the matching action before the server is queried. The refusal
 * test sends the worker's failure broadcast itself and runs no worker. Each test reaches the page
 * through open, which waits until the book's publishing field is shown.
 */
package ua.wellarix.ui.main.detailed

import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.R
import ua.wellarix.mobile.worker.NoteHelpfulWorker
import ua.wellarix.mobile.worker.WishlistWorker
import ua.wellarix.ui.main.userbooks.MyBooks

/**
 * The book page's wishlist (with its revert on a refusal) and its featured notes with helpful
 * votes, against the backend stand-in.
 */
class DetailedWishlistNotesTest : AppTest() {
    /**
     * JUnit builds a new instance for each test, so each test launches its own activity.
     */
    private val activity = AppHost.launch().get()
    /**
     * A getter, so each use looks up the nav host fragment the activity holds at that moment.
     */
    private val host get() = AppHost.navHost(activity)

    /**
     * Navigates into the details graph with the book id as its argument and waits for
     * "tv_publishing" as the sign the book has been bound. It then casts the primary navigation
     * fragment, which throws if another fragment is on top.
     */
    private fun open(bookId: String): DetailedFragment {
        host.navController.navigate(R.id.detailsNavigation, bundleOf("book_id" to bookId))
        assertTrue(AppHost.waitFor { AppHost.find(activity, "tv_publishing") != null })
        return host.childFragmentManager.primaryNavigationFragment as DetailedFragment
    }

    /**
     * Pops back to Popular, keeping it, and settles before opening the book again, so the details
     * page is built anew.
     */
    private fun reopen(bookId: String): DetailedFragment {
        host.navController.popBackStack(R.id.popular, false)
        AppHost.settle(300)
        return open(bookId)
    }

    /** Another reader, as the server knows them: a guest's token. */
    private fun anotherReadersToken() =
        Regex("\"accessToken\":\"([^\"]+)\"").find(AppHost.call("POST", "auth/guest/signIn", form = "locale=en").second)!!.groupValues[1]

    private fun detailed() = host.childFragmentManager.primaryNavigationFragment as DetailedFragment

    /** The failure broadcast as WishlistWorker sends it when the server refuses. */
    private fun refusal(bookId: String, message: java.io.Serializable) = activity.sendBroadcast(
        android.content.Intent("ua.wellarix.WishlistBroadcast").putExtra("PRODUCT_ID", bookId).putExtra("MESSAGE", message)
    )

    @Test
    fun addsTheBookToTheWishlistAndRemovesIt() {
        AppHost.signIn(activity, "+380504440005")
        val page = open("100105")
        // Reads the wishlist with the app's current token and only checks that the id appears
        // somewhere in the body text.
        val onServer = { "100105" in MyBooks.call("GET", "product/wishlist").second }
        // Waits for WISHLIST_WORKER work for this book with the given action, then runs it. The
        // default -1 means input without the key never matches. The asserts show that 0 follows
        // the add tap and 1 follows the remove tap.
        val run = { action: Int ->
            runEnqueued(activity, "WISHLIST_WORKER", WishlistWorker::class.java) {
                it.getString("PRODUCT_ID") == "100105" && it.getInt("WISHLIST_ACTION", -1) == action
            }
        }
        // The tap flips the presenter's flag at once, before the worker has run.
        AppHost.tap(activity, "btn_wishlist")
        assertEquals(true, page.presenter.book?.wishlisted)
        run(0)
        assertTrue(onServer())
        AppHost.tap(activity, "btn_wishlist")
        assertEquals(false, page.presenter.book?.wishlisted)
        run(1)
        assertFalse(onServer())
    }

    @Test
    fun aRefusalRevertsTheButtonUnlessTheServerAlreadyMatches() {
        val page = open("100107")
        AppHost.tap(activity, "btn_wishlist")
        assertEquals(true, page.presenter.book?.wishlisted)
        // An "already wishlisted" refusal means the server already matches the button, so after
        // settling the flag must still be true.
        refusal("100107", "Product already wishlisted")
        AppHost.settle(300)
        assertEquals(true, page.presenter.book?.wishlisted)
        // Any other message, here an exception, reverts the flag to false and the button text back
        // to the label ending in "Wish list".
        refusal("100107", java.io.IOException("refused"))
        assertTrue(AppHost.waitFor { page.presenter.book?.wishlisted == false })
        assertTrue(page.binding.btnWishlist.text.endsWith("Wish list"))
    }

    @Test
    fun showsFeaturedNotesAndVotesThemHelpful() {
        // The note is written as another reader, with that reader's token, so it appears on this
        // user's page as featured.
        val token = anotherReadersToken()
        AppHost.call("PUT", "product/book/note/update", token, json = """{"productId":"100104","notes":[{"startParagraph":1,
            "startElement":0,"startCharacter":0,"endParagraph":1,"endElement":3,"endCharacter":0,"addTime":1,
            "text":"Ivan and Marichka"}]}""")
        open("100104")
        assertTrue(AppHost.waitFor { AppHost.find(activity, "Ivan and Marichka") != null })
        // The helpful tap enqueues NOTE_HELPFUL_WORKER work, and runEnqueued runs the newest such
        // work with this test's session.
        AppHost.tap(activity, "btn_helpful")
        runEnqueued(activity, "NOTE_HELPFUL_WORKER", NoteHelpfulWorker::class.java)
        // Polls the featured notes with the author's token for up to 20000 ms until the helpful
        // count reads 1.
        assertTrue(AppHost.waitFor(20000) {
            AppHost.call("GET", "product/book/note/featured?productId=100104", token).second.contains("\"helpfulCount\":1")
        })
    }
}
