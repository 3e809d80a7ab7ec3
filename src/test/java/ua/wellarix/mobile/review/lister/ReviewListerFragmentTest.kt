package ua.wellarix.mobile.review.lister

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ua.wellarix.AppHost
import ua.wellarix.AppTestRunner
import ua.wellarix.R
import ua.wellarix.mobile.review.ReviewSteps
import ua.wellarix.mobile.review.adapter.ReviewAdapter

/** A book's reviews: the first page on its page, and all of them, page by page, in the lister. */
@RunWith(AppTestRunner::class)
class ReviewListerFragmentTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppHost.startServer()
        }
    }

    private val activity = AppHost.launch().get()

    @Test
    fun showsTheFirstPageOnTheBookPageAndAllReviewsInTheLister() {
        (1..11).forEach { ReviewSteps.postReview(ReviewSteps.reader("+38050666%04d".format(it)), "100113", 4, "Review $it") }
        ReviewSteps.openBook(activity, "100113")
        assertTrue(AppHost.waitFor { ReviewSteps.text(activity, "tv_all_reviews") == "All reviews (11)" })
        assertEquals(10, (AppHost.find(activity, "rv_reviews") as RecyclerView).adapter!!.itemCount)
        AppHost.tap(activity, "tv_all_reviews")
        assertTrue(AppHost.waitFor { ReviewSteps.nav(activity).currentDestination?.id == R.id.reviewLister })
        val list = ReviewSteps.shown<ReviewListerFragment>(activity)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        val reviews = (list.adapter as ConcatAdapter).adapters.first() as ReviewAdapter
        assertTrue(AppHost.waitFor { reviews.itemCount == 10 })
        list.scrollToPosition(9)
        assertTrue(AppHost.waitFor { reviews.itemCount == 11 })
        assertEquals((1..11).map { "Review $it" }.toSet(), reviews.snapshot().items.map { it.notice }.toSet())
    }
}
