/*
 * Opens a book page, taps the link of its spoiler-marked review and checks that the review's sheet
 * shows the full text and the book's title. The sheet is a dialog with its own window, so its text
 * views are read from that window's decor view, not from the activity's.
 */
package ua.wellarix.mobile.review.detailed

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.mobile.review.ReviewSteps

/** One review opened from the book page in its sheet, with its full text. */
class ReviewDetailedFragmentTest : AppTest() {
    private val activity = AppHost.launch().get()

    @Test
    fun opensASpoilerReviewInItsSheetWithTheFullText() {
        ReviewSteps.openBook(activity, "100102")
        assertTrue(AppHost.waitFor { AppHost.find(activity, "Contains spoilers...more") != null })
        AppHost.tap(activity, "Contains spoilers...more")
        // A lambda, so each check re-reads the sheet. While the fragment or its dialog is not
        // there yet, the chain yields null and orEmpty turns that into an empty list.
        val texts = {
            ReviewSteps.shown<ReviewDetailedFragment>(activity)?.dialog?.window?.decorView
                ?.let(AppHost::views).orEmpty().filterIsInstance<TextView>().filter(AppHost::shown).map { it.text.toString() }
        }
        assertTrue(AppHost.waitFor { "The ending with the boulder is great." in texts() })
        assertTrue("Book: Zakhar Berkut" in texts())
        assertEquals(true, ReviewSteps.shown<ReviewDetailedFragment>(activity)!!.dialog!!.isShowing)
    }
}
