package ua.wellarix.mobile.review.detailed

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ua.wellarix.AppHost
import ua.wellarix.AppTestRunner
import ua.wellarix.mobile.review.ReviewSteps

/** One review opened from the book page in its sheet, with its full text. */
@RunWith(AppTestRunner::class)
class ReviewDetailedFragmentTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppHost.startServer()
        }
    }

    private val activity = AppHost.launch().get()

    @Test
    fun opensASpoilerReviewInItsSheetWithTheFullText() {
        ReviewSteps.openBook(activity, "100102")
        assertTrue(AppHost.waitFor { AppHost.find(activity, "Contains spoilers...more") != null })
        AppHost.tap(activity, "Contains spoilers...more")
        val texts = {
            ReviewSteps.shown<ReviewDetailedFragment>(activity)?.dialog?.window?.decorView
                ?.let(AppHost::views).orEmpty().filterIsInstance<TextView>().filter(AppHost::shown).map { it.text.toString() }
        }
        assertTrue(AppHost.waitFor { "The ending with the boulder is great." in texts() })
        assertTrue("Book: Zakhar Berkut" in texts())
        assertEquals(true, ReviewSteps.shown<ReviewDetailedFragment>(activity)!!.dialog!!.isShowing)
    }
}
