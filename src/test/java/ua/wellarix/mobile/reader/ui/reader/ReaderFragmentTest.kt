/*
 * Uses the reader on book 100101, opened from its book page. The first test turns pages, leaves
 * the book and reopens it to check that the page comes back, then reads the app's SQLite file
 * directly for stored progress and analytics rows. The second test searches the text, then uses a
 * long-press selection both to copy to the clipboard and to share through a chooser intent.
 */
package ua.wellarix.mobile.reader.ui.reader

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import androidx.appcompat.widget.SearchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.R
import ua.wellarix.mobile.data.persistence.WellarixDatabase
import ua.wellarix.mobile.reader.current
import ua.wellarix.mobile.reader.longPress
import ua.wellarix.mobile.reader.nav
import ua.wellarix.mobile.reader.openBook
import ua.wellarix.mobile.reader.progress
import ua.wellarix.mobile.reader.tapPage
import ua.wellarix.mobile.reader.widget
import ua.wellarix.ui.main.detailed.DetailedFragment

/** The reader's jobs from the app's start against the backend stand-in's EPUB. */
class ReaderFragmentTest : AppTest() {
    private val activity = AppHost.launch().get()

    @Test
    fun opensTheDownloadedBookTurnsPagesKeepsThePlaceAndRecordsProgress() {
        openBook(activity, "100101")
        assertTrue(widget(activity).contentDescription.startsWith("The Reading Room"))
        // Two forward taps and one back tap leave the reader on page 2, so the counter reads "2/"
        // followed by the total.
        tapPage(activity, 5 / 6f)
        tapPage(activity, 5 / 6f)
        tapPage(activity, 1 / 6f)
        assertTrue(AppHost.waitFor { progress(activity) == "2/${widget(activity).pageInText().total}" })
        val secondPage = widget(activity).contentDescription
        AppHost.back(activity)
        assertTrue(AppHost.waitFor { current(activity) is DetailedFragment })
        // After back lands on the book page, the settle lets it finish loading before the action
        // button is tapped again.
        AppHost.settle()
        openBook(activity, "100101")
        // Reopening restores page 2 with the same text, which shows that the place was saved when
        // the reader was left.
        assertTrue(AppHost.waitFor { widget(activity).pageInText().pageNo == 2 })
        assertEquals(secondPage, widget(activity).contentDescription)
        val db = SQLiteDatabase.openDatabase(
            activity.getDatabasePath(WellarixDatabase::class.java.name).path, null, SQLiteDatabase.OPEN_READONLY
        )
        // Each query takes the book id as its only parameter and yields the first column of the
        // first row.
        val number = { sql: String -> db.rawQuery(sql, arrayOf("100101")).use { it.moveToFirst(); it.getInt(0) } }
        assertTrue(number("SELECT bookProgress FROM book WHERE bookId = ?") > 0)
        assertTrue(number("SELECT COUNT(*) FROM bookProgressAnalytics WHERE bookId = ?") > 0)
        db.close()
    }

    @Test
    fun searchesTheTextAndCopiesAndSharesASelection() {
        openBook(activity, "100101")
        AppHost.tap(activity, "menu_search")
        AppHost.settle(300)
        (AppHost.views(activity.window.decorView).first { it is SearchView } as SearchView).setQuery("river", true)
        assertTrue(AppHost.waitFor { AppHost.find(activity, "search_panel") != null })
        assertTrue(widget(activity).contentDescription.contains("river"))

        // A long press near the top left selects the word there, and the same selection is used
        // for copying and for sharing.
        longPress(activity, 0.2f, 0.1f)
        val selected = widget(activity).selectedText
        assertTrue(selected.isNotBlank())
        AppHost.tap(activity, "selection_panel_copy")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(selected, clipboard.primaryClip!!.getItemAt(0).text.toString())

        longPress(activity, 0.2f, 0.1f)
        AppHost.tap(activity, "selection_panel_share")
        AppHost.settle(300)
        // Sharing starts a chooser, and its EXTRA_INTENT holds the send intent whose text begins
        // with the selection.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(selected))
    }
}
