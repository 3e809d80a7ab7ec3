/*
 * Signs in, opens a book page and drives the review form: its two refusals, a saved review and the
 * book rating that follows it. The first test reaches the form through the clickable span in the
 * ratings count. It sends with no rating, then with an over-long text, then with a valid one, and
 * finally reads the saved review from the page's presenter. The second test posts a three-line
 * review for a reader first, then signs in as that reader to see how their own review is cut.
 */
package ua.wellarix.mobile.review.update

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.widget.RatingBar
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.R
import ua.wellarix.mobile.review.ReviewSteps
import ua.wellarix.ui.main.detailed.DetailedFragment

/**
 * Writing one's own review from the book page: an unset rating and a text over 1500 characters are
 * refused, a rated one is saved and the book's rating follows; one's own review of short lines is cut
 * to its "more" link there.
 */
class ReviewUpdateFragmentTest : AppTest() {
    private val activity = AppHost.launch().get()

    @Test
    fun writesARatedReviewFromTheBookPageAndTheRatingFollows() {
        AppHost.signIn(activity, "+380506660101")
        ReviewSteps.openBook(activity, "100114")
        val ratings = AppHost.find(activity, "tv_ratings_count") as TextView
        assertEquals("(0 ratings) Rate the book", ratings.text.toString())
        (ratings.text as Spanned).getSpans(0, ratings.text.length, ClickableSpan::class.java).single().onClick(ratings)
        assertTrue(AppHost.waitFor { ReviewSteps.nav(activity).currentDestination?.id == R.id.reviewUpdate })
        assertTrue(AppHost.waitFor { AppHost.find(activity, "button_send") != null })
        AppHost.tap(activity, "button_send")
        // With no star chosen, sending shows the rating error, and the next line checks the form
        // stays on reviewUpdate.
        assertTrue(AppHost.waitFor { AppHost.find(activity, "Choose a rating from 1 to 5.") != null })
        assertEquals(R.id.reviewUpdate, ReviewSteps.nav(activity).currentDestination?.id)
        val stars = AppHost.find(activity, "rb_rating") as RatingBar
        // Four DPAD_RIGHT presses set the rating that the book page later shows as 4.0.
        repeat(4) { stars.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
        // 1501 characters is one over the 1500 limit, so this send is refused with the too-long
        // message.
        AppHost.type(activity, "et_review", "a".repeat(1501))
        AppHost.tap(activity, "button_send")
        assertTrue(AppHost.waitFor { AppHost.find(activity, "The review is too long.") != null })
        // A text within the limit, with the spoiler box ticked, is the one that gets saved.
        AppHost.type(activity, "et_review", "Molfar and Mavka, a spell of a book.")
        AppHost.tap(activity, "cb_has_spoilers")
        AppHost.tap(activity, "button_send")
        assertTrue(AppHost.waitFor { ReviewSteps.nav(activity).currentDestination?.id == R.id.detailed })
        // One 4-star rating makes the book's rating 4.0 and its count 1.
        assertTrue(AppHost.waitFor { ReviewSteps.text(activity, "tv_rating") == "4.0" })
        assertEquals("(1 ratings)", ReviewSteps.text(activity, "tv_ratings_count"))
        assertTrue(AppHost.find(activity, "Molfar and Mavka, a spell of a book.") != null)
        // The spoiler flag does not show on screen, so it is read from the presenter's book.
        assertEquals(true, ReviewSteps.shown<DetailedFragment>(activity)!!.presenter.book?.currentUserReview?.hasSpoilers)
    }

    @Test
    fun ownReviewOfThreeShortLinesIsCutToItsMoreLinkOnTheBookPage() {
        // The Kotlin string holds a backslash followed by n, which postReview's JSON body reads as
        // a newline. The server therefore stores three short lines.
        ReviewSteps.postReview(ReviewSteps.reader("+380506660102"), "100114", 4, "Wow\\nOk\\nYes")
        AppHost.signIn(activity, "+380506660102")
        ReviewSteps.openBook(activity, "100114")
        // One's own review shows two lines; short ones leave no text before the link.
        assertTrue(AppHost.waitFor { AppHost.find(activity, "...more") != null })
    }
}
