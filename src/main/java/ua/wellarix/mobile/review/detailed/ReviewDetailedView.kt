/*
 * Declares what the detailed-review screen can be told to do: show a title and paged reviews,
 * start helpful or not-helpful vote workers, open a review update and close. AddToEndSingle calls
 * can be replayed to a view that attaches later. Skip calls reach only the views attached at call
 * time.
 */
package ua.wellarix.mobile.review.detailed

import androidx.paging.PagingData
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ua.wellarix.mobile.base.mvp.BaseMvpView
import ua.wellarix.mobile.review.entity.FeaturedBookReviewEntity

interface ReviewDetailedView : BaseMvpView {

    @AddToEndSingle
    fun showBookTitle(title: String)

    @Skip
    fun openReviewUpdate(productId: String, productTitle: String)

    @AddToEndSingle
    fun showUserReview(reviews: PagingData<FeaturedBookReviewEntity>)

    @Skip
    fun launchRemoveReviewAsNotHelpfulWorker(reviewId: String)

    @Skip
    fun launchAddReviewAsNotHelpfulWorker(reviewId: String)

    @Skip
    fun launchRemoveReviewAsHelpfulWorker(reviewId: String)

    @Skip
    fun launchAddReviewAsHelpfulWorker(reviewId: String)

    @Skip
    fun dismiss()
}
