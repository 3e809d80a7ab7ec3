package ua.wellarix.ui.main.userbooks.lister.readinglist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ua.wellarix.AppHost
import ua.wellarix.AppTestRunner
import ua.wellarix.R
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity
import ua.wellarix.mobile.worker.DeletionWorker
import ua.wellarix.mobile.worker.DownloadWorker
import ua.wellarix.ui.main.userbooks.MyBooks

/** The reading list (tab 0 of My books) from the app's start, against the backend stand-in. */
@RunWith(AppTestRunner::class)
class UserBooksListerFragmentTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppHost.startServer()
        }
    }

    private val activity = AppHost.launch().get()

    private fun openList(): UserBooksListerFragment =
        MyBooks.page<UserBooksListerFragment>(MyBooks.open(activity), 0)

    private fun recycler(list: UserBooksListerFragment) = list.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!

    private fun row(list: UserBooksListerFragment, title: String): View =
        AppHost.views(recycler(list)).first { it is TextView && it.text == title }
            .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.parent === recycler(list) } }

    private fun swipe(list: UserBooksListerFragment, position: Int): Int {
        val recycler = recycler(list)
        val helper = (0 until recycler.itemDecorationCount).map { recycler.getItemDecorationAt(it) }
            .filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback")
            .apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val holder = recycler.findViewHolderForAdapterPosition(position)!!
        val dirs = callback.getMovementFlags(recycler, holder)
        if (dirs != 0) callback.onSwiped(holder, ItemTouchHelper.START)
        return dirs
    }



    @Test
    fun theSyncRowUploadsAndShowsTheNewSyncDate() {
        MyBooks.addToReadingList("100101")
        val list = openList()
        assertTrue(AppHost.waitFor { "Tap to sync" in MyBooks.titles(recycler(list)) })
        row(list, "Tap to sync").performClick()
        assertTrue(AppHost.waitFor { MyBooks.titles(recycler(list)).any { it.startsWith("Synced ") } })
        assertTrue(runBlocking { activity.userInteractor.loadUserLastSyncDate() } is Either.Right)
    }


}
