/*
 * Shows a paged list of reviews for one product and passes every user action to a Moxy presenter,
 * then carries out the presenter's commands: submitting paging data, starting helpful and
 * not-helpful workers, and navigating. setUpViews builds the adapter, whose callbacks all call
 * presenter methods. The presenter replies through showReviews, refreshReviews and the progress
 * and navigation methods. The adapter is lateinit, so setUpRecyclerView must run before anything
 * touches it.
 */
package ua.wellarix.mobile.review.lister

import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ua.wellarix.mobile.base.util.PagingLoadStateAdapter
import ua.wellarix.mobile.review.R
import ua.wellarix.mobile.review.adapter.ReviewAdapter
import ua.wellarix.mobile.review.adapter.ReviewItemComparator
import ua.wellarix.mobile.review.adapter.ReviewListerItemDecoration
import ua.wellarix.mobile.review.databinding.FragmentReviewListerBinding
import ua.wellarix.mobile.review.entity.FeaturedBookReviewEntity
import ua.wellarix.mobile.worker.ReviewHelpfulWorker
import ua.wellarix.mobile.worker.ReviewNotHelpfulWorker

@AndroidEntryPoint
class ReviewListerFragment : Hilt_ReviewListerFragment(R.layout.fragment_review_lister), ReviewListerView {

  /**
   * Hilt injects this field, and the Moxy binder later assigns the instance returned by
   * providesPresenter back into it.
   */
  @Inject
  @InjectPresenter
  lateinit var presenter: ReviewListerPresenter

  override fun getFragmentId(): Int {
    return R.id.reviewLister
  }

  private val binding by viewBinding(FragmentReviewListerBinding::bind)

  private val args by navArgs<ReviewListerFragmentArgs>()

  private lateinit var adapter: ReviewAdapter

  /**
   * The binder calls this. It seeds the presenter with the product id and title from the
   * navigation arguments before returning it.
   */
  @ProvidePresenter
  fun providesPresenter(): ReviewListerPresenter {
    presenter.setProductInfo(args.productId, args.productTitle)
    return presenter
  }

  override fun setUpViews() {
    // This runs first because the refresh listener, and every later call that uses adapter, would
    // throw UninitializedPropertyAccessException on the lateinit field.
    setUpRecyclerView()
    // Pull-to-refresh reloads through the paging adapter, not through the presenter.
    binding.swipeRefreshLayout.setOnRefreshListener { adapter.refresh() }
    // Result keys as sent by the review update screen
    setFragmentResultListener("REVIEW_UPDATE") { _, bundle ->
      presenter.reviewResponse(
        bundle.getString(" REVIEW_UPDATE_PRODUCT_ID"),
        bundle.getString(" REVIEW_UPDATE_ID"),
      )
    }
  }

  override fun refreshReviews() {
    adapter.refresh()
  }

  private fun setUpRecyclerView() {
    // The arguments are positional: the comparator, the line limit of 5, two flags, then six
    // callbacks that forward to the presenter. The last callback takes no review id.
    adapter = ReviewAdapter(
      ReviewItemComparator,
      REVIEW_NOTICE_MAX_LINES,
      false,
      true,
      { reviewId ->
        presenter.openReviewDetails(reviewId)
      },
      { reviewId ->
        presenter.addReviewAsHelpfulBtnClicked(reviewId)
      },
      { reviewId ->
        presenter.removeReviewAsHelpfulBtnClicked(reviewId)
      },
      { reviewId ->
        presenter.addReviewAsNotHelpfulBtnClicked(reviewId)
      },
      { reviewId ->
        presenter.removeReviewAsNotHelpfulBtnClicked(reviewId)
      },
      {
        presenter.openReviewUpdate()
      }
    )
    binding.recyclerView.apply {
      layoutManager = LinearLayoutManager(requireContext())
      setHasFixedSize(true)
      addItemDecoration(ReviewListerItemDecoration())
      // The qualified this is needed because inside apply a bare adapter would mean the
      // RecyclerView's own property. The footer shows paging load state below the list.
      adapter = this@ReviewListerFragment.adapter.withLoadStateFooter(
        PagingLoadStateAdapter()
      )
    }
  }

  override fun showProgress() {
    binding.swipeRefreshLayout.isRefreshing = true
  }

  override fun hideProgress() {
    // This resets the spinner only when it is currently showing.
    if (binding.swipeRefreshLayout.isRefreshing) {
      binding.swipeRefreshLayout.isRefreshing = false
    }
  }

  override fun showReviews(reviews: PagingData<FeaturedBookReviewEntity>) {
    // submitData suspends while the PagingData is in use. Launching it in the view lifecycle scope
    // cancels it when the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
      adapter.submitData(reviews)
    }
  }

  override fun launchAddReviewAsHelpfulWorker(reviewId: String) {
    ReviewHelpfulWorker.launchAddReviewAsHelpfulWorker(requireContext(), reviewId)
  }

  override fun launchAddReviewAsNotHelpfulWorker(reviewId: String) {
    ReviewNotHelpfulWorker.launchAddReviewAsNotHelpfulWorker(requireContext(), reviewId)
  }

  override fun launchRemoveReviewAsHelpfulWorker(reviewId: String) {
    ReviewHelpfulWorker.launchRemoveReviewAsHelpfulWorker(requireContext(), reviewId)
  }

  override fun launchRemoveReviewAsNotHelpfulWorker(reviewId: String) {
    ReviewNotHelpfulWorker.launchRemoveReviewAsNotHelpfulWorker(requireContext(), reviewId)
  }

  /**
   * Both navigations use directions objects built from the ids the presenter supplies.
   */
  override fun openReviewDetails(reviewId: String, productId: String, productTitle: String) {
    navigate(ReviewListerFragmentDirections.reviewListerToReviewDetailed(reviewId, productId, productTitle))
  }

  override fun openReviewUpdate(productId: String, productTitle: String) {
    navigate(ReviewListerFragmentDirections.reviewListerToReviewUpdate(productId, productTitle))
  }

  companion object {
    /**
     * Passed to ReviewAdapter as its second argument.
     */
    const val REVIEW_NOTICE_MAX_LINES = 5
  }
}
