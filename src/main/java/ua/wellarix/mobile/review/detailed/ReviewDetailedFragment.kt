/*
 * Shows a single review thread in full inside a bottom sheet dialog and acts as the view for a
 * Moxy presenter. Hilt injects the presenter, and the navigation arguments are pushed into it
 * before Moxy takes it. After that, the presenter drives the screen through the title, progress
 * and paged-review callbacks. Taps on the helpful and not-helpful buttons go to the presenter,
 * which calls back here to launch the matching worker. Edits navigate to the update screen, and
 * that screen's result comes back through a fragment result listener that forwards it to the
 * presenter.
 */
package ua.wellarix.mobile.review.detailed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applySystemWindowInsetsToPadding
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ua.wellarix.mobile.base.util.openFullScreen
import ua.wellarix.mobile.review.R
import ua.wellarix.mobile.review.adapter.ReviewAdapter
import ua.wellarix.mobile.review.adapter.ReviewDetailedItemDecoration
import ua.wellarix.mobile.review.adapter.ReviewItemComparator
import ua.wellarix.mobile.review.databinding.FragmentReviewDetailsBinding
import ua.wellarix.mobile.review.entity.FeaturedBookReviewEntity
import ua.wellarix.mobile.worker.ReviewHelpfulWorker
import ua.wellarix.mobile.worker.ReviewNotHelpfulWorker

@AndroidEntryPoint
class ReviewDetailedFragment :
    Hilt_ReviewDetailedFragment(R.layout.fragment_review_details),
    ReviewDetailedView {

    @Inject
    @InjectPresenter
    lateinit var presenter: ReviewDetailedPresenter

    /**
     * Moxy calls this to get the presenter; the review id, product id and product title from the
     * navigation arguments are set first, so the presenter holds them before it starts calling the
     * view.
     */
    @ProvidePresenter
    fun providesPresenter(): ReviewDetailedPresenter {
        presenter.setReviewInfo(args.reviewId, args.productId, args.productTitle)
        return presenter
    }


    private val binding: FragmentReviewDetailsBinding by viewBinding(FragmentReviewDetailsBinding::bind)

    /**
     * Assigned only in setUpReviewsRecyclerView; calling showUserReview before setUpViews has run
     * would throw because this lateinit is still unset.
     */
    private lateinit var reviewsAdapter: ReviewAdapter

    private val args: ReviewDetailedFragmentArgs by navArgs()

    override fun getFragmentId(): Int = R.id.reviewDetailed

    override fun setUpViews() {
        setUpReviewsRecyclerView()
        // Both values reach the presenter as nullable strings, because Bundle.getString returns
        // null for a key that is absent.
        setFragmentResultListener("REVIEW_UPDATE") { _, bundle ->
            presenter.reviewResponse(
                productId = bundle.getString(" REVIEW_UPDATE_PRODUCT_ID"),
                reviewId = bundle.getString(" REVIEW_UPDATE_ID")
            )
        }
        // Pads the list by the bottom system inset, so the last review can scroll clear of the
        // navigation bar.
        binding.rvReviews.applySystemWindowInsetsToPadding(
            bottom = true,
        )
    }

    private fun setUpReviewsRecyclerView() {
        // The callbacks are positional, so their order must match the constructor. A zero
        // notice-line limit together with displayFullReview shows whole review texts, and the
        // first callback makes a review tap a no-op.
        reviewsAdapter = ReviewAdapter(
            diffCallback = ReviewItemComparator,
            reviewNoticeLinesLimit = 0,
            displayFullReview = true,
            helpfulButtonsAvailable = true,
            { }, // review click does nothing here
            { reviewId -> presenter.addReviewAsHelpfulBtnClicked(reviewId) },
            { reviewId -> presenter.removeReviewAsHelpfulBtnClicked(reviewId) },
            { reviewId -> presenter.addReviewAsNotHelpfulBtnClicked(reviewId) },
            { reviewId -> presenter.removeReviewAsNotHelpfulBtnClicked(reviewId) },
            { reviewId -> presenter.openReviewUpdate(reviewId) },
        )

        binding.rvReviews.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            addItemDecoration(ReviewDetailedItemDecoration())
            adapter = reviewsAdapter
        }
    }

    override fun showBookTitle(title: String) {
        // If the string resource reads "Book", a title "Dune" is shown as "Book: Dune".
        binding.tvTitle.text = resources.getString(R.string.book) + ": " + title
    }

    override fun showUserReview(reviews: PagingData<FeaturedBookReviewEntity>) {
        // submitData suspends for as long as this PagingData stays active, so it is launched in
        // the view lifecycle scope, which cancels it when the view is destroyed.
        this.viewLifecycleOwner.lifecycleScope.launch {
            reviewsAdapter.submitData(reviews)
        }
    }

    override fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * These four methods only enqueue work with the fragment's context; requireContext throws if
     * the fragment is no longer attached.
     */
    override fun launchAddReviewAsHelpfulWorker(reviewId: String) =
        ReviewHelpfulWorker.launchAddReviewAsHelpfulWorker(requireContext(), reviewId)

    override fun launchRemoveReviewAsHelpfulWorker(reviewId: String) =
        ReviewHelpfulWorker.launchRemoveReviewAsHelpfulWorker(requireContext(), reviewId)

    override fun launchAddReviewAsNotHelpfulWorker(reviewId: String) =
        ReviewNotHelpfulWorker.launchAddReviewAsNotHelpfulWorker(requireContext(), reviewId)

    override fun launchRemoveReviewAsNotHelpfulWorker(reviewId: String) =
        ReviewNotHelpfulWorker.launchRemoveReviewAsNotHelpfulWorker(requireContext(), reviewId)

    override fun openReviewUpdate(productId: String, productTitle: String) {
        navigate(ReviewDetailedFragmentDirections.reviewDetailedToReviewUpdate(productId, productTitle))
    }

    /**
     * The dialog created by the superclass is cast to BottomSheetDialog, and the sheet returned by
     * openFullScreen becomes this fragment's dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).openFullScreen()
}
