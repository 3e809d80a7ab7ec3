/*
 * Declares the view contract for the review list on top of BaseMvpView. The Moxy strategy
 * annotations decide whether each call is stored and replayed for views that attach later, or only
 * reaches views attached at that moment.
 */
package ua.wellarix.mobile.review.lister

import androidx.paging.PagingData
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ua.wellarix.mobile.base.mvp.BaseMvpView
import ua.wellarix.mobile.review.entity.FeaturedBookReviewEntity

interface ReviewListerView : BaseMvpView {

    /**
     * Only the newest PagingData stays queued, so a view that attaches later receives the current
     * reviews again.
     */
    @AddToEndSingle
    fun showReviews(reviews: PagingData<FeaturedBookReviewEntity>)

    /**
     * Skip calls are never queued, so a call made while no view is attached is lost.
     */
    @Skip
    fun refreshReviews()

    @Skip
    fun openReviewDetails(reviewId: String, productId: String, productTitle: String)

    @Skip
    fun openReviewUpdate(productId: String, productTitle: String)

    @Skip
    fun launchRemoveReviewAsNotHelpfulWorker(reviewId: String)

    @Skip
    fun launchAddReviewAsNotHelpfulWorker(reviewId: String)

    @Skip
    fun launchRemoveReviewAsHelpfulWorker(reviewId: String)

    @Skip
    fun launchAddReviewAsHelpfulWorker(reviewId: String)
}
