/*
 * Runs the screen for editing a user's existing review of a product: it loads the review, tracks
 * rating, text and spoiler flag as the user edits, and submits the update. setProductInfo must be
 * called before the first view attach, because onFirstViewAttach shows the title and loads the
 * review by productId. The loaded review is kept in reviewState. The edit callbacks change it in
 * place, sendBtnClicked maps and sends it, and attachView replays it onto a re-attached view.
 * Interactor calls return Either, and each Left goes through checkFailure to an error message or
 * an auth action.
 */
package ua.wellarix.mobile.review.update

import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.entity.request.BookReviewUpdate
import ua.wellarix.mobile.domain.entity.response.BookReview
import ua.wellarix.mobile.domain.enums.NotificationType
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.auth.ForbiddenError
import ua.wellarix.mobile.domain.exception.auth.NotAuthorizedError
import ua.wellarix.mobile.domain.exception.review.ReviewLengthLimitReachedError
import ua.wellarix.mobile.domain.exception.review.ReviewRatingNotInRangeError
import ua.wellarix.mobile.domain.exception.user.ResourceNotFoundError
import ua.wellarix.mobile.domain.interactor.ReviewInteractor
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.review.R
import ua.wellarix.mobile.review.entity.FeaturedBookReviewEntity

@InjectViewState
class ReviewUpdatePresenter @Inject constructor(
    private val reviewInteractor: ReviewInteractor,
    private val mapReviewDto: (BookReview) -> FeaturedBookReviewEntity,
    private val mapReviewUpdateDto: (FeaturedBookReviewEntity) -> BookReviewUpdate
) : BaseMvpPresenter<ReviewUpdateView>() {

    /**
     * The presenter only reports this limit to the view. Text over the limit is left to
     * updateReview, whose ReviewLengthLimitReachedError is handled in checkFailure.
     */
    private val MAX_REVIEW_LENGTH = 1500

    /**
     * Null until the first load succeeds. While it is null, the edit callbacks change nothing and
     * sending returns early.
     */
    private var reviewState: FeaturedBookReviewEntity? = null
    /**
     * Empty until setProductInfo is called. It is used both for loading and as the productId
     * stamped onto the review before sending.
     */
    private var productId: String = String.EMPTY
    private var productTitle: String = String.EMPTY

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showToolbar()
        viewState.showBottomBar()
        viewState.showBookTitle(productTitle)
        loadProductReview()
    }

    /**
     * onFirstViewAttach runs only once, so a view attached later gets the kept review pushed to it
     * again here.
     */
    override fun attachView(view: ReviewUpdateView?) {
        super.attachView(view)
        reviewState?.run(::reviewLoaded)
    }

    /**
     * Hides the keyboard before calling super, so the command is issued while this view is still
     * attached.
     */
    override fun detachView(view: ReviewUpdateView?) {
        viewState.hideKeyboard()
        super.detachView(view)
    }

    private fun loadProductReview() {
        launch {
            viewState.showProgress()
            val result = reviewInteractor.loadProductReviewDetails(productId)
            // Progress is hidden before branching, so both success and failure leave it hidden.
            viewState.hideProgress()
            when (result) {
                is Either.Left -> checkFailure(result.a)
                is Either.Right -> reviewLoaded(mapReviewDto(result.b))
            }
        }
    }

    private fun reviewLoaded(review: FeaturedBookReviewEntity) {
        reviewState = review
        viewState.setRating(review.rating)
        viewState.setReview(review.notice)
        // The spoiler toggle is offered only when the text is non-empty, matching the rule in
        // reviewChanged.
        reviewState?.let {
            if (it.notice.isNotEmpty()) {
                viewState.showHasSpoilers()
            } else {
                viewState.hideHasSpoilers()
            }
        }
        viewState.setSpoilersState(review.hasSpoilers)
        // For example, a 120-character notice is shown as 120 of 1500.
        viewState.setReviewLimitInfo(review.notice.length, MAX_REVIEW_LENGTH)
        checkSendBtnState()
    }

    /**
     * The send button is only dimmed, never disabled. Alpha is 0.3 when validateRating returns
     * Left and 1 on Right, and with no loaded review a rating of 0f is validated.
     */
    private fun checkSendBtnState() {
        launch {
            val isValidRating = reviewInteractor.validateRating(reviewState?.rating ?: 0f)
            when (isValidRating) {
                is Either.Left -> viewState.setSendBtnAlpha(0.3f)
                is Either.Right -> viewState.setSendBtnAlpha(1f)
            }
        }
    }

    fun setProductInfo(productId: String, productTitle: String) {
        this.productId = productId
        this.productTitle = productTitle
    }

    fun hasSpoilersStateChanged(hasSpoilers: Boolean) {
        // Only the state is updated; the view already shows the value it reported.
        reviewState?.hasSpoilers = hasSpoilers
    }

    fun ratingChanged(rating: Float) {
        reviewState?.rating = rating
        checkSendBtnState()
    }

    fun reviewChanged(review: String) {
        // Clearing the text also clears the spoiler flag in both the state and the view, so an
        // empty review is never sent marked as having spoilers.
        reviewState?.notice = review

        if (review.isNotEmpty()) {
            viewState.showHasSpoilers()
        } else {
            reviewState?.hasSpoilers = false
            viewState.setSpoilersState(false)
            viewState.hideHasSpoilers()
        }

        viewState.setReviewLimitInfo(review.length, MAX_REVIEW_LENGTH)
    }

    fun sendBtnClicked() {
        launch {
            // Sending does nothing until a review has loaded.
            val review = reviewState ?: return@launch
            review.productId = productId
            viewState.hideKeyboard()
            viewState.showProgress()
            val result = reviewInteractor.updateReview(
                mapReviewUpdateDto(
                    review
                )
            )
            viewState.hideProgress()
            when (result) {
                is Either.Left -> checkFailure(result.a)
                is Either.Right -> {
                    viewState.showMessage(R.string.thanks_for_feedback)
                    // Hands the product and the server's new reviewId back to whoever opened the
                    // screen before it closes.
                    viewState.setReviewUpdatedResult(
                        productId = productId,
                        reviewId = result.b.reviewId
                    )
                    // The notification id is the product id parsed as an Int. For example, "42"
                    // cancels notification 42 on the review channel, and a non-numeric id skips
                    // cancellation.
                    productId.toIntOrNull()?.let {
                        viewState.cancelNotification(
                            NotificationType.REVIEW.channelTag,
                            it
                        )
                    }
                    viewState.closeReview()
                }
            }
        }
    }

    /**
     * Generic failures share one message and auth failures trigger sign-out or re-authentication.
     * Any other failure type is ignored without feedback.
     */
    private fun checkFailure(failure: Failure) {
        when (failure) {
            is Failure.UnknownError -> viewState.showError(R.string.something_went_wrong_error)
            is Failure.ServerError -> viewState.showError(R.string.something_went_wrong_error)
            is Failure.GeneralError -> viewState.showError(R.string.something_went_wrong_error)
            is ResourceNotFoundError -> viewState.showError(R.string.book_not_found_error)
            is ReviewRatingNotInRangeError -> viewState.showError(R.string.rating_error)
            is ReviewLengthLimitReachedError -> viewState.showError(R.string.review_length_limit_reached)
            is NotAuthorizedError -> viewState.signOutUser()
            is ForbiddenError -> viewState.openAuthInclusive()
            else -> Unit
        }
    }
}
