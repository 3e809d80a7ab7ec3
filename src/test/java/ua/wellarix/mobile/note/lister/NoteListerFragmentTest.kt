/*
 * Follows notes through the reader for a signed-in account. One note is put on the server first,
 * and another is made on page 2 by long-pressing a word and saving the selection, which shows a
 * highlight there. The Notes tab must list both, share a note's text and jump back to its page.
 * After both notes are deleted, the server's list must be empty and the page must lose its
 * highlight.
 */
package ua.wellarix.mobile.note.lister

import android.content.Intent
import android.graphics.Point
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.mobile.note.R
import ua.wellarix.mobile.reader.infoTab
import ua.wellarix.mobile.reader.longPress
import ua.wellarix.mobile.reader.openBook
import ua.wellarix.mobile.reader.tapPage
import ua.wellarix.mobile.reader.turnTo
import ua.wellarix.mobile.reader.widget
import ua.wellarix.ui.main.userbooks.MyBooks

/** The reader's notes, from the app's start against the backend stand-in's EPUB. */
class NoteListerFragmentTest : AppTest() {
    private val activity = AppHost.launch().get()

    @Test
    fun notesAreRestoredMadeFromASelectionHighlightedListedJumpedToSharedAndClearedOnTheServer() {
        AppHost.signIn(activity, "+380507770002")
        MyBooks.call("PUT", "product/book/note/update", json = """{"productId":"100101","notes":[{"startParagraph":9,
            "startElement":0,"startCharacter":0,"endParagraph":9,"endElement":2,"endCharacter":3,"addTime":1,"text":"Kept"}]}""")
        openBook(activity, "100101")
        turnTo(activity, 2)
        // Presses at 20% across and 10% down the page; word below is the same point in pixels,
        // width / 5 and height / 10, so the new highlight can be looked up there.
        longPress(activity, 0.2f, 0.1f)
        val selected = widget(activity).selectedText
        AppHost.tap(activity, "selection_panel_bookmark")
        val word = widget(activity).let { Point(it.width / 5, it.height / 10) }
        assertTrue(AppHost.waitFor { widget(activity).findHighlighting(word) != null })
        turnTo(activity, 1)
        // The selection hid the toolbar; a tap in the page's middle brings it back.
        tapPage(activity, 0.5f)

        val notes = infoTab(activity, "Notes") as NoteListerFragment
        // The one kept on the server was restored when the book opened; the list runs in text order.
        assertTrue(AppHost.waitFor { notes.adapter.itemCount == 2 })
        val row = notes.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(0)
        row.findViewById<android.view.View>(R.id.btn_share)!!.performClick()
        AppHost.settle(300)
        // The started intent carries the send intent in its EXTRA_INTENT extra; the shared text
        // must begin with the words that were selected.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(selected))
        row.performClick()
        assertTrue(AppHost.waitFor { widget(activity).pageInText().pageNo == 2 })
        // After the jump, the highlight must still sit at the same point on page 2.
        assertNotNull(widget(activity).findHighlighting(word))

        val list = infoTab(activity, "Notes") as NoteListerFragment
        assertTrue(AppHost.waitFor { list.adapter.itemCount == 2 })
        list.adapter.noteDeleted(0)
        assertTrue(AppHost.waitFor { list.adapter.itemCount == 1 })
        list.adapter.noteDeleted(0)
        assertTrue(AppHost.waitFor { list.adapter.itemCount == 0 })
        assertTrue(AppHost.waitFor { MyBooks.call("GET", "product/book/note?productId=100101").second == "[]" })
        // Going back leaves the list for the page, where the highlight must disappear along with
        // the deleted note.
        AppHost.back(activity)
        assertTrue(AppHost.waitFor { widget(activity).findHighlighting(word) == null })
    }
}
