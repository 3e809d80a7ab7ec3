/*
 * Screen contract a presenter uses to fill and update a review form: rating, text, spoiler flag,
 * length counter, send-button alpha, closing, and returning the updated ids. Of the methods
 * declared here, only showBookTitle is kept and replayed to views attached later.
 */
package ua.wellarix.mobile.review.update

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ua.wellarix.mobile.base.mvp.BaseMvpView

interface ReviewUpdateView : BaseMvpView {

    @Skip
    fun openAuthInclusive()

    @Skip
    fun closeReview()

    @Skip
    fun setReviewUpdatedResult(productId: String, reviewId: String)

    @Skip
    fun setSendBtnAlpha(alpha: Float)

    @AddToEndSingle
    fun showBookTitle(title: String)

    @Skip
    fun showHasSpoilers()

    @Skip
    fun hideHasSpoilers()

    @Skip
    fun setReviewLimitInfo(currentLength: Int, lengthLimit: Int)

    @Skip
    fun setSpoilersState(hasSpoilers: Boolean)

    @Skip
    fun setReview(review: String)

    @Skip
    fun setRating(rating: Float)

}
