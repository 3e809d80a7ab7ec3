/*
 * Drives the detailed review screen through Moxy's viewState. It holds the review, product and
 * title given by setReviewInfo, loads the review whenever a view attaches, and turns load failures
 * into error messages, sign-out or dismissal. setReviewInfo must run before the first attach,
 * because the load and the title use the stored values, which start empty. The helpful and
 * not-helpful handlers only pass the review id to the view to start background work and vibrate;
 * they keep no state here.
 */
package ua.wellarix.mobile.review.detailed

import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.entity.response.BookReview
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.auth.NotAuthorizedError
import ua.wellarix.mobile.domain.exception.user.ResourceNotFoundError
import ua.wellarix.mobile.domain.interactor.ReviewInteractor
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.review.R
import ua.wellarix.mobile.review.entity.FeaturedBookReviewEntity

@InjectViewState
class ReviewDetailedPresenter @Inject constructor(
    private val reviewInteractor: ReviewInteractor,
    private val mapReviewDto: (BookReview) -> FeaturedBookReviewEntity
) : BaseMvpPresenter<ReviewDetailedView>() {

    /**
     * These stay empty until setReviewInfo runs; reviewResponse can later replace reviewId.
     */
    private var reviewId: String = String.EMPTY
    private var productId: String = String.EMPTY
    private var productTitle: String = String.EMPTY

    private fun checkFailure(failure: Failure) {
        // Failure types not listed here fall into else and produce no message.
        when (failure) {
            is Failure.UnknownError, is Failure.ServerError, is Failure.GeneralError -> {
                viewState.showError(R.string.something_went_wrong_error)
            }
            is ResourceNotFoundError -> {
                viewState.showError(R.string.book_not_found_error)
            }
            is NotAuthorizedError -> {
                viewState.signOutUser()
            }
            else -> Unit
        }
    }

    /**
     * Progress is hidden before the result is checked, so it is hidden on both success and
     * failure.
     */
    private fun loadReview() {
        launch {
            viewState.showProgress()
            val result = reviewInteractor.loadReviewDetails(reviewId)
            viewState.hideProgress()
            when (result) {
                is Either.Left -> {
                    checkFailure(result.a)
                    // Every failure ends with the screen dismissed, including failures that showed
                    // nothing and the sign-out case.
                    viewState.dismiss()
                }
                is Either.Right -> {
                    // The single review is wrapped as a one-item PagingData so the view can show
                    // it through its paging display.
                    viewState.showUserReview(PagingData.from(listOf(mapReviewDto(result.b))))
                }
            }
        }
    }

    fun addReviewAsHelpfulBtnClicked(reviewId: String) {
        viewState.launchAddReviewAsHelpfulWorker(reviewId)
        viewState.vibrate()
    }

    fun addReviewAsNotHelpfulBtnClicked(reviewId: String) {
        viewState.launchAddReviewAsNotHelpfulWorker(reviewId)
        viewState.vibrate()
    }

    override fun attachView(view: ReviewDetailedView?) {
        super.attachView(view)
        // Reloads on every attach, not only the first, so the review is fetched again each time a
        // view attaches.
        loadReview()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The title is set here only on the first attach, while the review reloads on every
        // attach.
        viewState.showBookTitle(productTitle)
    }

    fun openReviewUpdate(reviewId: String) {
        viewState.openReviewUpdate(productId, productTitle)
    }

    fun removeReviewAsHelpfulBtnClicked(reviewId: String) {
        viewState.launchRemoveReviewAsHelpfulWorker(reviewId)
        viewState.vibrate()
    }

    fun removeReviewAsNotHelpfulBtnClicked(reviewId: String) {
        viewState.launchRemoveReviewAsNotHelpfulWorker(reviewId)
        viewState.vibrate()
    }

    fun reviewResponse(productId: String?, reviewId: String?) {
        // Only a response for this screen's product triggers a reload. For example, with stored
        // product "p1", a call ("p1", null) reloads with an empty review id, while ("p2", "r") or
        // (null, "r") is ignored.
        if (productId == this.productId) {
            this.reviewId = reviewId ?: String.EMPTY
            loadReview()
        }
    }

    fun setReviewInfo(reviewId: String, productId: String, productTitle: String) {
        this.reviewId = reviewId
        this.productId = productId
        this.productTitle = productTitle
    }
}
