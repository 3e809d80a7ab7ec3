/*
 * Runs the screen for editing a product review, with a rating bar, review text, a spoilers
 * checkbox and a send button. The injected presenter is handed to Moxy through providesPresenter,
 * which first passes it the product id and title from the navigation arguments. The presenter then
 * drives the screen through the ReviewUpdateView callbacks. Listeners attached inside setRating,
 * setReview and setSpoilersState send user edits back to it. A saved review goes back to the
 * caller as a fragment result under REVIEW_UPDATE_REQUEST_KEY.
 */
package ua.wellarix.mobile.review.update

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.review.R
import ua.wellarix.mobile.review.databinding.FragmentReviewUpdateBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class ReviewUpdateFragment : Hilt_ReviewUpdateFragment(R.layout.fragment_review_update), ReviewUpdateView {

    @Inject
    @InjectPresenter
    lateinit var presenter: ReviewUpdatePresenter

    private val binding by viewBinding(FragmentReviewUpdateBinding::bind)

    private val args: ReviewUpdateFragmentArgs by navArgs()

    override fun getFragmentId(): Int = R.id.reviewUpdate

    @ProvidePresenter
    fun providesPresenter(): ReviewUpdatePresenter {
        // The product id and title are set on the presenter before it is returned, so it has them
        // whenever it is first used.
        presenter.setProductInfo(args.productId, args.productTitle)
        return presenter
    }

    override fun setUpViews() {

    }

    override fun setRating(rating: Float) {
        // runCatching swallows any exception from assigning the rating, so the listeners below are
        // still attached.
        runCatching {
            binding.rbRating.rating = rating
        }

        // The fromUser check keeps the programmatic assignment above, and any later ones, from
        // being reported back to the presenter as user edits.
        binding.rbRating.setOnRatingBarChangeListener { _, newRating, fromUser ->
            if (fromUser) {
                presenter.ratingChanged(newRating)
            }
        }

        // The send button is wired here, so it does nothing until the presenter has called
        // setRating at least once.
        binding.buttonSend.setOnClickListener {
            presenter.sendBtnClicked()
        }
    }

    override fun setReview(review: String) {
        // The text is set before the watcher is added, so the initial review is not reported as a
        // user change.
        binding.etReview.setText(review)

        binding.etReview.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is reported as String.EMPTY, so the presenter always receives a
                // non-null string.
                presenter.reviewChanged(s?.toString() ?: String.EMPTY)
            }
        })
    }

    override fun setReviewLimitInfo(currentLength: Int, lengthLimit: Int) {
        // For example, 120 and 500 display as "120/500".
        binding.tvReviewLimit.text = "$currentLength/$lengthLimit"
    }

    override fun showBookTitle(title: String) {
        // The localized heading and the product title are shown on separate lines.
        binding.tvTitle.text = resources.getString(R.string.leave_review) + "\n" + title
    }

    override fun setSendBtnAlpha(alpha: Float) {
        binding.buttonSend.alpha = alpha
    }

    override fun setReviewUpdatedResult(productId: String, reviewId: String) {
        val result = bundleOf(
            REVIEW_UPDATE_ID_KEY to reviewId,
            REVIEW_UPDATE_PRODUCT_ID_KEY to productId
        )

        // A listener registered for REVIEW_UPDATE_REQUEST_KEY receives the new review id and the
        // product id under the two keys below.
        setFragmentResult(REVIEW_UPDATE_REQUEST_KEY, result)
    }

    override fun openAuthInclusive() {
        navigate(ReviewUpdateFragmentDirections.toAuth())
    }

    override fun closeReview() {
        requireActivity().onBackPressed()
    }

    override fun setSpoilersState(hasSpoilers: Boolean) {
        // The checked state is set before the listener is attached, so on the first call this
        // initial value is not sent to the presenter.
        binding.cbHasSpoilers.isChecked = hasSpoilers
        binding.cbHasSpoilers.setOnCheckedChangeListener { _, isChecked ->
            presenter.hasSpoilersStateChanged(isChecked)
        }
    }

    override fun showHasSpoilers() {
        binding.cbHasSpoilers.visibility = View.VISIBLE
    }

    override fun hideHasSpoilers() {
        binding.cbHasSpoilers.visibility = View.GONE
    }

    override fun showProgress() {
        // INVISIBLE keeps the button's space in the layout, so the screen does not shift while the
        // progress indicator shows.
        binding.buttonSend.visibility = View.INVISIBLE
        binding.progressSend.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.buttonSend.visibility = View.VISIBLE
        binding.progressSend.visibility = View.GONE
    }

    companion object {

        // result keys
        const val REVIEW_UPDATE_REQUEST_KEY = "REVIEW_UPDATE"
        const val REVIEW_UPDATE_ID_KEY = " REVIEW_UPDATE_ID"
        const val REVIEW_UPDATE_PRODUCT_ID_KEY = " REVIEW_UPDATE_PRODUCT_ID"
    }

}
