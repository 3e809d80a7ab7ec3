/*
 * Seeds reviews on the server through other readers' accounts, then drives the book page and the
 * review lister. The first test posts eleven reviews, so the book page holds one page of ten and
 * the lister must load a second page when scrolled. The second test taps the vote buttons and runs
 * the work each tap enqueued. It then compares the button's label with the helpfulCount the server
 * reports for the one review.
 */
package ua.wellarix.mobile.review.lister

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.R
import ua.wellarix.mobile.review.ReviewSteps
import ua.wellarix.mobile.review.adapter.ReviewAdapter
import ua.wellarix.mobile.worker.ReviewHelpfulWorker
import ua.wellarix.mobile.worker.ReviewNotHelpfulWorker
import ua.wellarix.ui.main.detailed.runEnqueued

/** A book's reviews: the first page on its page, and all of them, page by page, in the lister; a guest's helpful votes there. */
class ReviewListerFragmentTest : AppTest() {
    private val activity = AppHost.launch().get()

    @Test
    fun showsTheFirstPageOnTheBookPageAndAllReviewsInTheLister() {
        (1..11).forEach { ReviewSteps.postReview(ReviewSteps.reader("+38050666%04d".format(it)), "100113", 4, "Review $it") }
        ReviewSteps.openBook(activity, "100113")
        assertTrue(AppHost.waitFor { ReviewSteps.text(activity, "tv_all_reviews") == "All reviews (11)" })
        // The book page's list holds only the first page: 10 of the 11 reviews.
        assertEquals(10, (AppHost.find(activity, "rv_reviews") as RecyclerView).adapter!!.itemCount)
        AppHost.tap(activity, "tv_all_reviews")
        assertTrue(AppHost.waitFor { ReviewSteps.nav(activity).currentDestination?.id == R.id.reviewLister })
        val list = ReviewSteps.shown<ReviewListerFragment>(activity)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The lister's RecyclerView uses a ConcatAdapter, and the reviews' adapter is its first
        // child.
        val reviews = (list.adapter as ConcatAdapter).adapters.first() as ReviewAdapter
        assertTrue(AppHost.waitFor { reviews.itemCount == 10 })
        // Index 9 is the last item of the first page of ten. Reaching it should make the adapter
        // load the second page, which brings the count to 11.
        list.scrollToPosition(9)
        assertTrue(AppHost.waitFor { reviews.itemCount == 11 })
        // Compared as sets, so the server's order does not matter. Eleven distinct notices must
        // all be loaded.
        assertEquals((1..11).map { "Review $it" }.toSet(), reviews.snapshot().items.map { it.notice }.toSet())
    }

    /** Taps a vote button and runs the work it enqueued. */
    private fun vote(button: String, tag: String, worker: Class<out ListenableWorker>) {
        // A lambda, so WorkManager is queried again on each call. Subtracting the ids known before
        // the tap leaves only the work this tap added, not work from earlier votes under the same
        // tag.
        val ids = { WorkManager.getInstance(activity).getWorkInfosByTag(tag).get().map { it.id } }
        val before = ids()
        AppHost.tap(activity, button)
        assertTrue(AppHost.waitFor { (ids() - before.toSet()).isNotEmpty() })
        runEnqueued(activity, tag, worker)
    }

    @Test
    fun votesAReviewAndTakesTheVoteBackAndTheServerRefusesARepeatedVote() {
        val other = ReviewSteps.reader("+380506660201")
        ReviewSteps.postReview(other, "100115", 5, "Clear worked examples.")
        // Reads helpfulCount from the first match on the server's first page. The book has only
        // the one review posted above, so that count is this review's.
        val votes = { AppHost.call("GET", "product/review?page=1&size=10&productId=100115", other).second
            .let { Regex("\"helpfulCount\":(\\d+)").find(it)!!.groupValues[1].toInt() } }
        ReviewSteps.openBook(activity, "100115")
        AppHost.tap(activity, "tv_all_reviews")
        // The review must be listed before its vote buttons exist to tap.
        assertTrue(AppHost.waitFor { AppHost.find(activity, "Clear worked examples.") != null })
        vote("btn_helpful", "REVIEW_HELPFUL_WORKER", ReviewHelpfulWorker::class.java)
        // The label is checked right after the run, while the server's count is awaited.
        assertEquals("Helpful (1)", ReviewSteps.text(activity, "btn_helpful"))
        assertTrue(AppHost.waitFor { votes() == 1 })
        // The same vote sent again: the server refuses it, the worker reports why, and the one vote stays.
        assertEquals(ListenableWorker.Result.failure(), runEnqueued(activity, "REVIEW_HELPFUL_WORKER", ReviewHelpfulWorker::class.java))
        // The worker's refusal reason reaches the app as a broadcast with a MESSAGE extra, and the
        // last one sent belongs to this refused run.
        assertEquals("Review already marked as helpful", shadowOf(activity.application).broadcastIntents.last().getStringExtra("MESSAGE"))
        assertEquals(1, votes())
        // Not helpful after a helpful vote takes that vote back: the label loses its count and the
        // server's count returns to 0.
        vote("btn_not_helpful", "REVIEW_NOT_HELPFUL_WORKER", ReviewNotHelpfulWorker::class.java)
        assertEquals("Helpful", ReviewSteps.text(activity, "btn_helpful"))
        assertTrue(AppHost.waitFor { votes() == 0 })
        // From 0, a not-helpful vote and then a helpful one leave the server at 1.
        vote("btn_not_helpful", "REVIEW_NOT_HELPFUL_WORKER", ReviewNotHelpfulWorker::class.java)
        vote("btn_helpful", "REVIEW_HELPFUL_WORKER", ReviewHelpfulWorker::class.java)
        assertTrue(AppHost.waitFor { votes() == 1 })
        // Tapping helpful on a review already marked helpful takes the vote back to 0. Running the
        // same enqueued work again, by contrast, was refused.
        vote("btn_helpful", "REVIEW_HELPFUL_WORKER", ReviewHelpfulWorker::class.java)
        assertTrue(AppHost.waitFor { votes() == 0 })
    }
}
