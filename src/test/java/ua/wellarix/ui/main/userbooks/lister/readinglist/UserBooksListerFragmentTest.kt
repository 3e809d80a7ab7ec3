/*
 * Exercises the reading list on the first page of My books. Data is set up through MyBooks' direct
 * server calls before the list opens. Results are then checked on screen, on the server or, for
 * paging, through the presenter's own paging source. Rows are found by title and traced up to the
 * recycler's direct child, so a click lands on the row itself. Removal goes through the swipe
 * callback, then DeletionWorker run through runEnqueued, then undo on the snackbar.
 */
package ua.wellarix.ui.main.userbooks.lister.readinglist

import android.view.View
import android.widget.TextView
import androidx.paging.PagingSource
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.R
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity
import ua.wellarix.mobile.reader.openBook
import ua.wellarix.mobile.reader.turnTo
import ua.wellarix.mobile.worker.DeletionWorker
import ua.wellarix.ui.main.detailed.runEnqueued
import ua.wellarix.ui.main.userbooks.MyBooks
import ua.wellarix.ui.main.userbooks.pager.readinglist.UserBooksPagerFragment

/** The reading list (tab 0 of My books) from the app's start, against the backend stand-in. */
class UserBooksListerFragmentTest : AppTest() {
    private val activity = AppHost.launch().get()

    private fun openList(): UserBooksListerFragment =
        MyBooks.page<UserBooksListerFragment>(MyBooks.open(activity), 0)

    private fun recycler(list: UserBooksListerFragment) = list.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!

    /**
     * Finds the first TextView whose text equals the title, then walks up the parents until one
     * whose parent is the recycler: that is the row's item view. first throws
     * NoSuchElementException when no view matches.
     */
    private fun row(list: UserBooksListerFragment, title: String): View =
        AppHost.views(recycler(list)).first { it is TextView && it.text == title }
            .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.parent === recycler(list) } }

    @Test
    fun theSyncRowUploadsAReadingRecordAndShowsTheNewSyncDate() {
        // Reading a book and turning a page before the list opens gives the list a "Tap to sync"
        // row. Tapping it must replace that row with a "Synced " date and make
        // loadUserLastSyncDate return Right.
        openBook(activity, "100101")
        turnTo(activity, 2)
        MyBooks.nav(activity).popBackStack(R.id.popular, false)
        val list = openList()
        assertTrue(AppHost.waitFor { "Tap to sync" in MyBooks.titles(recycler(list)) })
        row(list, "Tap to sync").performClick()
        assertTrue(AppHost.waitFor { MyBooks.titles(recycler(list)).any { it.startsWith("Synced ") } })
        assertTrue(runBlocking { activity.userInteractor.loadUserLastSyncDate() } is Either.Right)
    }

    @Test
    fun theReadingListShowsProgressAndOpensTheReaderOrThePlayer() {
        AppHost.signIn(activity, "+380504440001")
        runBlocking { activity.userInteractor.applyPromoCode("WELLARIX30", "9") }
        MyBooks.addToReadingList("100101")
        MyBooks.addToReadingList("100201")
        // Sets the first book's visible progress to 42, which its row must show as "42%".
        MyBooks.call("PUT", "product/progress/update/batch",
            json = """[{"productId":"100101","paragraph":3,"element":0,"character":0,"visibleProgress":42}]""")
        val list = openList()
        assertTrue(AppHost.waitFor { MyBooks.titles(recycler(list)).containsAll(listOf("Kobzar", "Kobzar (audio)")) })
        assertTrue(AppHost.views(row(list, "Kobzar")).any { it is TextView && it.text == "42%" })

        row(list, "Kobzar").performClick()
        // Opening a book from the list hands the reader a book_path to a non-empty file, so the
        // wait is up to 20000 ms.
        assertTrue(AppHost.waitFor(20000) { MyBooks.nav(activity).currentDestination?.id == R.id.reader })
        val args = MyBooks.nav(activity).currentBackStackEntry!!.arguments!!
        assertEquals("100101", args.getString("book_id"))
        assertTrue(File(args.getString("book_path")!!).length() > 0)

        MyBooks.nav(activity).popBackStack(R.id.userBooksPager, false)
        AppHost.settle()
        val pager = AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as UserBooksPagerFragment
        // The page is looked up again through the pager after returning, instead of reusing the
        // earlier list reference.
        val again = MyBooks.page<UserBooksListerFragment>(pager, 0)
        assertTrue(AppHost.waitFor { "Kobzar (audio)" in MyBooks.titles(recycler(again)) })
        row(again, "Kobzar (audio)").performClick()
        assertTrue(AppHost.waitFor(20000) { MyBooks.nav(activity).currentDestination?.id == R.id.player })
        val book = MyBooks.nav(activity).currentBackStackEntry!!.arguments!!.getParcelable<AudioBookEntity>("book")!!
        assertTrue(book.toString().contains("100201"))
    }

    @Test
    fun theMediatorAsksForThePageAfterTheLastLoadedOneUntilTheServerSaysLast() {
        AppHost.signIn(activity, "+380504440002")
        runBlocking { activity.userInteractor.applyPromoCode("POLYTECH", "21") }
        // 13 ids: 100101 plus the 12 from 100106 to 100117.
        val ids = listOf("100101") + (100106..100117).map { it.toString() }
        ids.forEach { MyBooks.addToReadingList(it) }
        val list = openList()
        // Waits until the last id added is in the adapter's snapshot.
        assertTrue(AppHost.waitFor { list.adapter.snapshot().items.any { it.productId == "100117" } })
        // The pages stored for the list, read through the list's own paging source: the screen's
        // rows past the first page come only with a layout pass (Paging 3.3.6 may also leave the
        // list's wrapper adapter short after a generation arrives mid-diff).
        val stored = {
            runBlocking { list.presenter.bookInteractor.loadUserBooksPagingSource().load(PagingSource.LoadParams.Refresh(null, 50, false)) }
                .let { (it as PagingSource.LoadResult.Page).data.map { row -> row.info.bookId } }
        }
        // Loading 50 at once returns all 13 stored rows. They come newest first, the reverse of
        // adding: 100117 first and 100101 last.
        assertTrue(AppHost.waitFor(20000) { stored().size == 13 })
        assertEquals(ids.reversed(), stored())
    }

    @Test
    fun swipingABookOffRemovesItEverywhereAndUndoPutsItBack() {
        AppHost.signIn(activity, "+380504440003")
        MyBooks.addToReadingList("100101")
        // A cached file named after the book id, which the deletion worker must remove.
        val file = File(activity.cacheDir, "100101saved.epub").apply { writeText("epub") }
        val list = openList()
        assertTrue(AppHost.waitFor { "Kobzar" in MyBooks.titles(recycler(list)) })
        // Position 0 returns zero movement flags, so it is not swiped. The swipe at 1 removes
        // Kobzar from the screen and from the server.
        assertEquals(0, MyBooks.swipe(recycler(list), 0))
        MyBooks.swipe(recycler(list), 1)
        assertTrue(AppHost.waitFor { "Kobzar" !in MyBooks.titles(recycler(list)) })
        assertTrue(AppHost.waitFor { "100101" !in MyBooks.readingListOnServer() })
        // Runs the deletion work queued for this book; afterwards the cached file must be gone.
        runEnqueued(activity, "DELETION_WORKER", DeletionWorker::class.java) { it.getString("BOOK_ID") == "100101" }
        assertFalse(file.exists())

        // Undo after deletion puts the book back on the server and in the list; the deleted file
        // is not checked again.
        MyBooks.undo(activity)
        assertTrue(AppHost.waitFor { "100101" in MyBooks.readingListOnServer() })
        assertTrue(AppHost.waitFor { "Kobzar" in MyBooks.titles(recycler(list)) })
    }
}
