/*
 * Drives the review list for one product on a Moxy view. setProductInfo stores the product id and
 * title. onFirstViewAttach starts a paging flow whose source reads the stored product id on each
 * load, so setProductInfo must run before the first load or requests use String.EMPTY. Loaded
 * pages are mapped to entities and pushed to the view. Load failures become an error message or a
 * sign-out. The helpful and not-helpful buttons only ask the view to launch a worker and vibrate.
 */
package ua.wellarix.mobile.review.lister

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.InjectViewState

import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.entity.response.BookReview
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.auth.NotAuthorizedError
import ua.wellarix.mobile.domain.interactor.ReviewInteractor
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.review.R
import ua.wellarix.mobile.review.entity.FeaturedBookReviewEntity

@InjectViewState
class ReviewListerPresenter @Inject constructor(
    private val reviewInteractor: ReviewInteractor,
    private val mapReviewsDto: (List<BookReview>) -> List<FeaturedBookReviewEntity>,
) : BaseMvpPresenter<ReviewListerView>() {
    private var productId: String = String.EMPTY
    private var productTitle: String = String.EMPTY

    /**
     * Only the three generic failure kinds show a message, and NotAuthorizedError signs the user
     * out. Any other failure is silent here, although load still returns an Error result for it.
     */
    private fun checkFailure(failure: Failure) {
        when (failure) {
            is Failure.UnknownError,
            is Failure.ServerError,
            is Failure.GeneralError,
            -> {
                viewState.showError(R.string.something_went_wrong_error)
            }
            is NotAuthorizedError -> viewState.signOutUser()
            else -> { /* NOP */ }
        }
    }

    private fun loadReviews() {
        launch {
            // Pages hold 10 items, and the next page is requested once the list is within 3 items
            // of its end. cachedIn(this) keeps loaded pages for as long as this coroutine runs.
            Pager(config = PagingConfig(pageSize = 10, prefetchDistance = 3, initialLoadSize = 10),
                pagingSourceFactory = { ReviewsPagingSource() }
            ).flow
                .cachedIn(this)
                .collect {
                    viewState.showReviews(it)
                }
        }
    }

    fun addReviewAsHelpfulBtnClicked(reviewId: String) {
        viewState.launchAddReviewAsHelpfulWorker(reviewId = reviewId)
        viewState.vibrate()
    }

    fun addReviewAsNotHelpfulBtnClicked(reviewId: String) {
        viewState.launchAddReviewAsNotHelpfulWorker(reviewId = reviewId)
        viewState.vibrate()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showToolbar()
        viewState.showBottomBar()
        loadReviews()
    }

    fun openReviewDetails(reviewId: String) {
        viewState.openReviewDetails(reviewId = reviewId, productId = productId, productTitle = productTitle)
    }

    fun openReviewUpdate() {
        viewState.openReviewUpdate(productId = productId, productTitle = productTitle)
    }

    fun removeReviewAsHelpfulBtnClicked(reviewId: String) {
        viewState.launchRemoveReviewAsHelpfulWorker(reviewId = reviewId)
        viewState.vibrate()
    }

    fun removeReviewAsNotHelpfulBtnClicked(reviewId: String) {
        viewState.launchRemoveReviewAsNotHelpfulWorker(reviewId = reviewId)
        viewState.vibrate()
    }

    fun reviewResponse(productId: String?, reviewId: String?) {
        // A null or different productId never matches, so responses for other products are
        // ignored.
        if (productId == this@ReviewListerPresenter.productId) {
            viewState.refreshReviews()
        }
    }

    fun setProductInfo(productId: String, productTitle: String) {
        this.productId = productId
        this.productTitle = productTitle
    }

    inner class ReviewsPagingSource : PagingSource<Int, FeaturedBookReviewEntity>() {
        /**
         * A refresh always restarts at page 1 rather than at the current scroll position.
         */
        override fun getRefreshKey(state: PagingState<Int, FeaturedBookReviewEntity>): Int = 1

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FeaturedBookReviewEntity> {
            // A null key means the initial load. The spinner is shown only for page 1, so appends
            // load silently, but hideProgress runs after every page.
            val page = params.key ?: 1
            if (page == 1) viewState.showProgress()

            // params.loadSize is 10 for both the initial load and appends, given the config above.
            val response = reviewInteractor.loadProductReviews(
                page = page, size = params.loadSize, bookId = productId)
            viewState.hideProgress()

            return when (response) {
                is Either.Left -> {
                    checkFailure(response.a)
                    LoadResult.Error(response.a.throwable)
                }
                is Either.Right -> LoadResult.Page(
                    data = mapReviewsDto(response.b.content),
                    prevKey = null,
                    nextKey = response.b.nextPage()
                )
            }
        }
    }
}
