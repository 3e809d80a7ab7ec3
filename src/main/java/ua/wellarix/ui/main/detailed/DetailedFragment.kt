/*
 * Renders the detail screen for one book or audiobook as the passive view of DetailedPresenter. It
 * forwards button taps, fragment results and local broadcasts from the download, deletion,
 * wishlist and purchase-info senders to the presenter. The presenter answers through the
 * DetailedView calls, which show or hide sections, navigate or start workers. Purchases take two
 * routes: Play Billing results arrive through onPurchasesUpdated, and Ixrolia Google Pay results
 * arrive through the GooglePayCallback and PayCallback methods; both end in presenter calls. The
 * description first shows in full, is measured on the next pre-draw, and is cut to ten lines with
 * a clickable more link when longer.
 */
package ua.wellarix.ui.main.detailed

import android.annotation.SuppressLint
import android.app.Activity.RESULT_CANCELED
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import coil.imageLoader
import coil.request.ImageRequest

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.ixrolia.android.Ixrolia
import com.ixrolia.android.GooglePayCall
import com.ixrolia.android.Order
import com.ixrolia.android.Receipt
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.snackbar.Snackbar

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ua.wellarix.R
import ua.wellarix.databinding.FragmentDetailedBinding
import ua.wellarix.mobile.base.util.CenteredImageSpan
import ua.wellarix.mobile.base.util.HorizontalRecyclerViewSnapHelper
import ua.wellarix.mobile.base.util.HorizontalScrollItemDecoration
import ua.wellarix.mobile.base.util.fromHtml
import ua.wellarix.mobile.base.util.linkify
import ua.wellarix.mobile.base.util.setUpDefaultSettings
import ua.wellarix.mobile.domain.enums.BookLinkFormat
import ua.wellarix.mobile.domain.enums.LibraryPagerType
import ua.wellarix.mobile.domain.enums.LibraryPaymentType
import ua.wellarix.mobile.domain.enums.LibraryType
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.domain.util.SPACE
import ua.wellarix.mobile.note.adapter.NoteAdapter
import ua.wellarix.mobile.note.adapter.NoteItemComparator
import ua.wellarix.mobile.note.entity.NoteEntity
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity
import ua.wellarix.mobile.purchase.util.ApplicationAwareBillingClient
import ua.wellarix.mobile.review.adapter.ReviewAdapter
import ua.wellarix.mobile.review.adapter.ReviewItemComparator
import ua.wellarix.mobile.review.entity.FeaturedBookReviewEntity
import ua.wellarix.mobile.worker.DeletionWorker
import ua.wellarix.mobile.worker.DownloadWorker
import ua.wellarix.mobile.worker.NoteHelpfulWorker
import ua.wellarix.mobile.worker.ReviewHelpfulWorker
import ua.wellarix.mobile.worker.ReviewNotHelpfulWorker
import ua.wellarix.mobile.worker.WishlistWorker
import ua.wellarix.ui.main.detailed.adapter.CategoryDetailsAdapter
import ua.wellarix.ui.main.detailed.adapter.CategoryDetailsItemDecoration
import ua.wellarix.ui.main.detailed.entity.DetailedCategoryEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType
import ua.wellarix.util.showPopup

/**
 * Implements DetailedView and is also the listener for Play Billing purchase updates and both
 * Ixrolia callbacks, so every payment outcome on this screen passes through here to the presenter.
 */
@AndroidEntryPoint
class DetailedFragment : Hilt_DetailedFragment(R.layout.fragment_detailed), DetailedView,
    PurchasesUpdatedListener, Ixrolia.GooglePayCallback, Ixrolia.PayCallback {

    /**
     * Navigation arguments for this destination; read only in providesPresenter to seed the
     * presenter with the book being shown.
     */
    private val args: DetailedFragmentArgs by navArgs()
    /**
     * Internal rather than private because addDescriptionMoreButton, also internal, works directly
     * on the description TextView through it.
     */
    internal val binding: FragmentDetailedBinding by viewBinding()

    /**
     * Hilt injects this instance and providesPresenter hands the same object to Moxy, so both
     * frameworks share one presenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: DetailedPresenter

    /**
     * Registered as the purchases-updated listener in registerReceivers and removed in
     * unregisterReceivers; onPurchasesUpdated also uses it to query subscriptions again.
     */
    @Inject
    lateinit var billingClient: ApplicationAwareBillingClient

    /**
     * Starts Google Pay in launchBillingFlow(order) and finishes it in purchasedInfoReceived, with
     * this fragment passed as the callback both times.
     */
    @Inject
    lateinit var ixrolia: Ixrolia

    /**
     * Created in setUpViews; any render call that reaches an adapter before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var categoriesAdapter: CategoryDetailsAdapter
    private lateinit var reviewsAdapter: ReviewAdapter
    private lateinit var userReviewAdapter: ReviewAdapter
    private lateinit var notesAdapter: NoteAdapter

    //Broadcast receiver for handling wishlist responses
    private val wishlistBroadcast = object : BroadcastReceiver() {

        // A null intent or a missing extra reaches the presenter as an empty string, never as
        // null.
        override fun onReceive(context: Context?, intent: Intent?) {
            presenter.wishlistBroadcastReceived(
                intent?.getStringExtra("PRODUCT_ID") ?: String.EMPTY,
                intent?.getStringExtra("MESSAGE") ?: String.EMPTY
            )
        }
    }

    //Broadcast receiver for handling download responses
    private val downloadBroadcast = object : BroadcastReceiver() {

        // A broadcast without IS_PREVIEW counts as a full, non-preview download.
        override fun onReceive(context: Context?, intent: Intent?) {
            presenter.bookDownloadResponse(
                intent?.getStringExtra("BOOK_ID") ?: String.EMPTY,
                intent?.getStringExtra("BOOK_PATH") ?: String.EMPTY,
                intent?.getStringExtra("BOOK_ERROR") ?: String.EMPTY,
                intent?.getBooleanExtra("IS_PREVIEW", false) ?: false
            )
        }
    }

    //Broadcast receiver for handling download progress event
    private val downloadProgressBroadcast = object : BroadcastReceiver() {

        // A missing progress extra reads as 0, and a missing id as an empty string.
        override fun onReceive(context: Context?, intent: Intent?) {
            presenter.bookDownloadProgressResponse(
                intent?.getStringExtra("ua.wellarix.ProductDownloadingProgressBroadcast.Id") ?: String.EMPTY,
                intent?.getIntExtra("ua.wellarix.ProductDownloadingProgressBroadcast.Progress", 0) ?: 0
            )
        }
    }

    //Broadcast receiver for handling deletion responses
    private val deletionBroadcast = object : BroadcastReceiver() {

        // A missing BOOK_DELETED extra reports the book as not deleted.
        override fun onReceive(context: Context?, intent: Intent?) {
            presenter.bookDeletedResponse(
                intent?.getStringExtra("BOOK_ID") ?: String.EMPTY,
                intent?.getBooleanExtra("BOOK_DELETED", false) ?: false
            )
        }
    }

    //Broadcast receiver for handling GooglePay purchase info updates
    private val purchaseBroadcast = object : BroadcastReceiver() {

        // Unlike the other receivers, the values stay nullable: a null intent passes null for
        // both, and purchasedInfoReceived later maps a null result code to RESULT_CANCELED.
        override fun onReceive(context: Context?, intent: Intent?) {
            presenter.purchaseInfoReceived(
                intent?.getIntExtra("ua.wellarix.PurchaseInfoState.Updated.ResultCode", -1),
                intent?.getParcelableExtra<Intent>("ua.wellarix.PurchaseInfoState.Updated.Data")
            )
        }
    }

    override fun getFragmentId(): Int = R.id.detailed

    /**
     * Registers five receivers, each on its own action, plus the billing listener;
     * unregisterReceivers removes the same five and the listener, so the two must stay in step
     * when one is added or removed.
     */
    override fun registerReceivers() {
        billingClient.registerPurchasesUpdateListener(this)
        registerLocalReceiver(wishlistBroadcast, IntentFilter("ua.wellarix.WishlistBroadcast"))
        registerLocalReceiver(downloadBroadcast, IntentFilter("ua.wellarix.DownloadBroadcast"))
        registerLocalReceiver(
            downloadProgressBroadcast, IntentFilter("ua.wellarix.ProductDownloadingProgressBroadcast")
        )
        registerLocalReceiver(deletionBroadcast, IntentFilter("ua.wellarix.DeletionBroadcast"))
        registerLocalReceiver(purchaseBroadcast, IntentFilter("ua.wellarix.PurchaseInfoState.Updated"))
    }

    /**
     * RECEIVER_NOT_EXPORTED keeps other apps from delivering broadcasts to these receivers;
     * requireContext throws if the fragment is not attached at this point.
     */
    private fun registerLocalReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        ContextCompat.registerReceiver(requireContext(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    @ProvidePresenter
    fun providesPresenter(): DetailedPresenter {
        // The injected presenter gets the book info before Moxy starts using it. Absent nullable
        // arguments become empty strings, and the library type defaults to WELLARIX_PURCHASE_PAY.
        presenter.setBookInfo(
            args.bookId,
            args.bookTitle ?: String.EMPTY,
            args.bookAuthor ?: String.EMPTY,
            args.bookImage ?: String.EMPTY,
            args.bookType,
            args.libraryType ?: LibraryType.WELLARIX_PURCHASE_PAY.type
        )

        return presenter
    }

    /**
     * The four recycler views are built first so their adapters exist before any click or
     * presenter render call can reach them.
     */
    override fun setUpViews() {
        setUpCategoriesRecyclerView()
        setUpUserReviewRecyclerView()
        setUpNotesRecyclerView()
        setUpReviewsRecyclerView()
        binding.veil.setUpDefaultSettings()

        // A pull-to-refresh reloads through loadItemsToPurchase(true); hideProgress is what clears
        // the refreshing spinner afterwards.
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.loadItemsToPurchase(true) }
        binding.btnWishlist.setOnClickListener { presenter.wishlistBtnClicked() }
        binding.btnAction.setOnClickListener { presenter.actionBtnClicked() }
        binding.btnShare.setOnClickListener { presenter.shareBtnClicked() }
        binding.btnBuyWithGoogle.buyWithGoogle.setOnClickListener { presenter.purchaseBtnClicked() }
        binding.btnPreview.setOnClickListener { presenter.previewBtnClicked() }
        binding.tvCrossProduct.setOnClickListener { presenter.crossProductClicked() }
        binding.cdDownloading.setOnClickListener { presenter.downloadingBtnClicked() }
        binding.tvAllReviews.setOnClickListener { presenter.allReviewsBtnClicked() }
        binding.ivBookVisa.setOnClickListener { presenter.visaBtnClicked() }
        binding.ivAudioVisa.setOnClickListener { presenter.visaBtnClicked() }

        // The purchase id may be null, and the type string is turned into a LibraryPaymentType
        // before the presenter sees it.
        setFragmentResultListener("PURCHASE_RESULT") { _, bundle: Bundle ->
            presenter.purchaseResponse(
                bundle.getString("PURCHASE_ID"),
                LibraryPaymentType.fromTypeValue(bundle.getString("PURCHASE_TYPE"))
            )
        }

        // The reader and player preview results use different keys but land in the same presenter
        // method with the product id.
        setFragmentResultListener("READER_PREVIEW_RESULT_REQUEST_KEY") { _, bundle: Bundle ->
            presenter.previewResponse(bundle.getString("PRODUCT_ID"))
        }

        setFragmentResultListener("PLAYER_PREVIEW_RESULT_REQUEST_KEY") { _, bundle: Bundle ->
            presenter.previewResponse(bundle.getString("PRODUCT_ID"))
        }

        setFragmentResultListener("REVIEW_UPDATE") { _, bundle: Bundle ->
            presenter.reviewResponse(
                bundle.getString(" REVIEW_UPDATE_PRODUCT_ID"),
                bundle.getString(" REVIEW_UPDATE_ID"),
            )
        }
    }

    /**
     * Category chips are clicked through to the presenter with both id and name, which later go to
     * openCategoryLister.
     */
    private fun setUpCategoriesRecyclerView() {
        categoriesAdapter = CategoryDetailsAdapter { id, name ->
            presenter.categoryClicked(id, name)
        }

        binding.rvCategories.setHasFixedSize(true)
        // Flexbox layout wraps chips onto several lines; setBookCategories invalidates these
        // decorations after new data so spacing is recomputed.
        binding.rvCategories.addItemDecoration(CategoryDetailsItemDecoration())

        binding.rvCategories.apply {
            layoutManager = FlexboxLayoutManager(requireContext())
            adapter = categoriesAdapter
        }
    }

    /**
     * Public reviews show at most five notice lines, with helpful and not-helpful buttons enabled;
     * each button forwards the review identifier to the matching presenter method.
     */
    private fun setUpReviewsRecyclerView() {
        reviewsAdapter = ReviewAdapter(
            diffCallback = ReviewItemComparator,
            reviewNoticeLinesLimit = 5,
            displayFullReview = false,
            helpfulButtonsAvailable = true,
            reviewDetailsBtnClicked = { identifier -> presenter.openReviewDetails(identifier) },
            addReviewAsHelpfulBtnClicked = { identifier ->
                presenter.addReviewAsHelpfulBtnClicked(identifier)
            },
            removeReviewAsHelpfulBtnClicked = { identifier ->
                presenter.removeReviewAsHelpfulBtnClicked(identifier)
            },
            addReviewAsNotHelpfulBtnClicked = { identifier ->
                presenter.addReviewAsNotHelpfulBtnClicked(identifier)
            },
            removeReviewAsNotHelpfulBtnClicked = { identifier ->
                presenter.removeReviewAsNotHelpfulBtnClicked(identifier)
            },
            updateReviewBtnClicked = {
                presenter.openReviewUpdate()
            }
        )

        // A horizontal, fixed-size list; the snap helper attached below makes it settle on one
        // review card after a fling.
        binding.rvReviews.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            addItemDecoration(
                HorizontalScrollItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.base_padding),
                    resources.getDimensionPixelSize(R.dimen.base_padding),
                    resources.getDimensionPixelSize(R.dimen.base_padding_small),
                    resources.getDimensionPixelSize(R.dimen.base_padding),
                )
            )
            adapter = reviewsAdapter
        }

        val snapHelper = HorizontalRecyclerViewSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvReviews)
    }

    /**
     * The current user's own review uses the same adapter, but helpful buttons are disabled and
     * their callbacks are empty, and the notice is cut to two lines.
     */
    private fun setUpUserReviewRecyclerView() {
        userReviewAdapter = ReviewAdapter(
            diffCallback = ReviewItemComparator,
            reviewNoticeLinesLimit = USER_REVIEW_NOTICE_MAX_LINES,
            displayFullReview = false,
            helpfulButtonsAvailable = false,
            reviewDetailsBtnClicked = { identifier -> presenter.openReviewDetails(identifier) },
            addReviewAsHelpfulBtnClicked = { },
            removeReviewAsHelpfulBtnClicked = { },
            addReviewAsNotHelpfulBtnClicked = { },
            removeReviewAsNotHelpfulBtnClicked = { },
            updateReviewBtnClicked = { presenter.openReviewUpdate() }
        )

        binding.rvUserReview.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            // Same decoration as the other horizontal lists except 0 in the third position, where
            // rvReviews and rvNotes pass the small padding.
            addItemDecoration(
                HorizontalScrollItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.base_padding),
                    resources.getDimensionPixelSize(R.dimen.base_padding),
                    0,
                    resources.getDimensionPixelSize(R.dimen.base_padding),
                )
            )
            adapter = userReviewAdapter
        }

        val snapHelper = HorizontalRecyclerViewSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvUserReview)
    }

    /**
     * Note click and removal do nothing on this screen; only sharing and the helpful toggles reach
     * the presenter.
     */
    private fun setUpNotesRecyclerView() {
        notesAdapter = NoteAdapter(
            diffCallback = NoteItemComparator,
            noteClicked = { },
            noteShared = { note ->
                presenter.noteShared(note)
            },
            noteRemoved = { },
            addNoteAsHelpfulBtnClicked = { identifier ->
                presenter.addNoteAsHelpfulBtnClicked(identifier)
            },
            removeNoteAsHelpfulBtnClicked = { identifier ->
                presenter.removeNoteAsHelpfulBtnClicked(identifier)
            },
            noteLinesLimit = 5,
            displayFullNote = true,
            displayHelpfulState = true,
        )

        binding.rvNotes.setHasFixedSize(true)
        binding.rvNotes.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvNotes.addItemDecoration(
            HorizontalScrollItemDecoration(
                resources.getDimensionPixelSize(R.dimen.base_padding),
                resources.getDimensionPixelSize(R.dimen.base_padding),
                resources.getDimensionPixelSize(R.dimen.base_padding_small),
                resources.getDimensionPixelSize(R.dimen.base_padding),
            )
        )
        binding.rvNotes.adapter = notesAdapter

        val snapHelper = HorizontalRecyclerViewSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvNotes)
    }

    override fun setBookTitle(title: String) {
        binding.tvBookName.text = title
    }

    override fun setBookAuthor(author: String) {
        binding.tvAuthor.text = author
    }

    /**
     * BOOK uses the plain cover view; every other type uses the audiobook cover plus its audio
     * badge. The visa icon is shown only next to whichever cover is visible, and Coil loads the
     * image into that view asynchronously.
     */
    override fun setBookImage(image: String, bookType: PresentationBookType, isVisa: Boolean) {
        if (bookType == PresentationBookType.BOOK) {
            binding.ivBook.apply {
                context.imageLoader.enqueue(
                    ImageRequest.Builder(context)
                        .data(image)
                        .target(binding.ivBook)
                        .build()
                )
            }
            binding.ivBook.isVisible = true
            binding.ivBookVisa.isVisible = isVisa
            binding.ivAudioBook.isVisible = false
            binding.ivAudio.isVisible = false
            binding.ivAudioVisa.isVisible = false
        } else {
            binding.ivAudioBook.apply {
                context.imageLoader.enqueue(
                    ImageRequest.Builder(context)
                        .data(image)
                        .target(binding.ivAudioBook)
                        .build()
                )
            }
            binding.ivBook.isVisible = false
            binding.ivBookVisa.isVisible = false
            binding.ivAudioBook.isVisible = true
            binding.ivAudio.isVisible = true
            binding.ivAudioVisa.isVisible = isVisa
        }
    }

    /**
     * After the adapter takes the new list, decorations are invalidated so spacing matches the new
     * chips.
     */
    override fun setBookCategories(categories: List<DetailedCategoryEntity>) {
        categoriesAdapter.setCategories(categories)
        binding.rvCategories.invalidateItemDecorations()
    }

    /**
     * Builds "label: value" and styles only the value. With label "Pages" and length "320" the
     * string is "Pages: 320", 10 characters, so the styled part starts at 10 minus 3, index 7.
     */
    override fun setLength(length: String) {
        val str = resources.getString(R.string.pages) + resources.getString(R.string.colon) +
                String.SPACE + length
        binding.tvPages.text = formSecondaryInfoSpannableString(str, str.length - length.length)
        binding.tvPages.isVisible = true
    }

    override fun setLanguage(language: String) {
        val str = resources.getString(R.string.language) + resources.getString(R.string.colon) +
                String.SPACE + language
        binding.tvLanguage.text = formSecondaryInfoSpannableString(str, str.length - language.length)
        binding.tvLanguage.isVisible = true
    }

    override fun setPublishing(publishing: String) {
        val str = resources.getString(R.string.publishing) + resources.getString(R.string.colon) +
                String.SPACE + publishing
        binding.tvPublishing.text = formSecondaryInfoSpannableString(str, str.length - publishing.length)
        binding.tvPublishing.isVisible = true
    }

    @SuppressLint("SetTextI18n")
    override fun setReadActionBtnText(
        isWellarixSubscription: Boolean,
        isBookReadinglisted: Boolean
    ) {
        // Reading-listed books get the continue text; a subscription adds the subscription icon in
        // front. The free-trial label is hidden because it only belongs to the subscribe button.
        val btnTxt = if (isBookReadinglisted) resources.getString(R.string.continue_reading)
        else resources.getString(R.string.read)
        binding.btnAction.text = if (isWellarixSubscription) {
            formIconSpannable(btnTxt, R.drawable.ic_subscription)
        } else btnTxt
        binding.tvFreeTrial.isVisible = false
        binding.btnAction.isVisible = true
    }

    @SuppressLint("SetTextI18n")
    override fun setListenBtnText(
        isWellarixSubscription: Boolean,
        isBookReadinglisted: Boolean
    ) {
        // Same rules as setReadActionBtnText with the listening strings.
        val btnTxt = if (isBookReadinglisted) resources.getString(R.string.continue_listening)
        else resources.getString(R.string.listen)
        binding.btnAction.text = if (isWellarixSubscription) {
            formIconSpannable(btnTxt, R.drawable.ic_subscription)
        } else btnTxt
        binding.tvFreeTrial.isVisible = false
        binding.btnAction.isVisible = true
    }

    @SuppressLint("StringFormatInvalid")
    override fun setSubscribeActionBtnText(subscriptionPrice: String, freeTrialDays: Int?) {
        // The button reads subscription, the for word, and the price, with the subscription icon
        // in front.
        binding.btnAction.text = formIconSpannable(
            resources.getString(R.string.subscription) + " " + resources.getString(
                R.string.for_part
            ) +
                    " " + subscriptionPrice, R.drawable.ic_subscription
        )
        binding.tvFreeTrial.text = freeTrialDays.toString() + " " + resources.getString(R.string.free_trial)
        // The trial label is built in every case but is visible only when freeTrialDays is
        // non-null.
        binding.tvFreeTrial.isVisible = freeTrialDays != null
        binding.btnAction.isVisible = true
    }

    /**
     * Shows the average to one decimal using the default locale; setting the rating bar is wrapped
     * so a failure there does not stop the rest of the block.
     */
    override fun showBookRating(rating: Float, ratingsCount: Long, userRated: Boolean) {
        binding.tvRating.text = String.format("%.1f", rating)
        runCatching { binding.rbRating.rating = rating }

        val rateBookStr = resources.getString(R.string.rate_book)
        // When the user has not rated yet, a space and the rate text are appended, and only that
        // trailing rate text becomes a link.
        val updateReviewStr = if (!userRated) " $rateBookStr"
        else String.EMPTY
        val ratingStr = "(" + resources.getString(R.string.ratings, ratingsCount) + ")" +
                updateReviewStr
        val spannableString = SpannableString(ratingStr)
        if (!userRated) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(span: View) {
                    presenter.openReviewUpdate()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.typeface = ResourcesCompat.getFont(
                        requireContext(),
                        R.font.roboto_medium_font
                    )
                    ds.color = ContextCompat.getColor(
                        requireContext(),
                        R.color.color_hemingway
                    )
                    ds.isUnderlineText = true
                }
            }
            // The span covers the last rateBookStr.length characters. With "(12 ratings) Rate
            // book" and rate text "Rate book", it covers the final 9 characters and leaves out the
            // space before them.
            spannableString.setSpan(
                clickableSpan, spannableString.length - rateBookStr.length,
                spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvRatingsCount.text = spannableString
        // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the link
        // would be drawn but not clickable.
        binding.tvRatingsCount.movementMethod = LinkMovementMethod.getInstance()
        binding.ratingWrapper.isVisible = true
    }

    override fun showBookProgress(progress: Int) {
        binding.tvProgress.text = "$progress%"
        binding.progressBar.progress = progress
        binding.progressWrapper.isVisible = true
    }

    /**
     * The count is shown only when it is above zero: 0 gives just the label, 3 gives "label (3)".
     * The outline wishlist icon marks the not-yet-wishlisted state.
     */
    override fun bindNotWishlistedBtnState(wishlistedCount: Long) {
        binding.btnWishlist.text = formIconSpannable(
            resources.getString(R.string.wish_list) + if (wishlistedCount > 0) {
                " ($wishlistedCount)"
            } else String.EMPTY,
            R.drawable.ic_wishlist
        )
    }

    /**
     * Same text rule as bindNotWishlistedBtnState but with the filled wishlisted icon.
     */
    override fun bindWishlistedBtnState(wishlistedCount: Long) {
        binding.btnWishlist.text = formIconSpannable(
            resources.getString(R.string.wish_list) + if (wishlistedCount > 0) {
                " ($wishlistedCount)"
            } else String.EMPTY,
            R.drawable.ic_wishlisted
        )
    }

    override fun showNotes(notes: PagingData<NoteEntity>) {
        // submitData suspends for as long as this paging generation is in use, so it runs in the
        // view lifecycle scope and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { notesAdapter.submitData(notes) }
        binding.notesWrapper.isVisible = true
    }

    override fun showReviews(reviews: PagingData<FeaturedBookReviewEntity>, totalReviewsCount: Long) {
        viewLifecycleOwner.lifecycleScope.launch { reviewsAdapter.submitData(reviews) }
        binding.tvAllReviews.text = resources.getString(R.string.all_reviews, totalReviewsCount)
        binding.reviewsWrapper.isVisible = true
    }

    override fun showCurrentUserReview(reviews: PagingData<FeaturedBookReviewEntity>) {
        viewLifecycleOwner.lifecycleScope.launch { userReviewAdapter.submitData(reviews) }
        binding.userReviewWrapper.isVisible = true
    }

    /**
     * The argument is a string resource id, not text.
     */
    override fun showCrossProduct(name: Int) {
        binding.tvCrossProduct.text = resources.getString(name)
        binding.tvCrossProduct.isVisible = true
    }

    override fun showPurchaseBtn(price: Float) {
        // The price goes into the R.string.uah format resource.
        binding.tvPrice.text = resources.getString(R.string.uah, price)
        binding.purchaseWrapper.isVisible = true
    }

    override fun showBookAddedToWishlistMessage(wishlistedCount: Long) {
        // Two lines: the book and added-to-wishlist text, then the added-to text carrying
        // wishlistedCount.
        showSuccessMessage(
            resources.getString(R.string.book) + String.SPACE +
                    resources.getString(R.string.added_to_wishlist) +
                    "\n" + resources.getString(R.string.added_to, wishlistedCount),
            R.drawable.ic_wishlisted_red
        )
    }

    override fun showBookRemovedFromWishlistMessage() {
        showSuccessMessage(
            resources.getString(R.string.book) + String.SPACE +
                    resources.getString(R.string.removed_from_wishlist),
            R.drawable.ic_wishlist_red
        )
    }

    override fun hideBookRating() {
        binding.ratingWrapper.isVisible = false
    }

    override fun hideCurrentUserReview() {
        binding.userReviewWrapper.isVisible = false
    }

    override fun hideNotes() {
        binding.notesWrapper.isVisible = false
    }

    override fun hideReviews() {
        binding.reviewsWrapper.isVisible = false
    }

    override fun hideCrossProduct() {
        binding.tvCrossProduct.isVisible = false
    }

    override fun hideLength() {
        binding.tvPages.isVisible = false
    }

    override fun hideLanguage() {
        binding.tvLanguage.isVisible = false
    }

    override fun hidePublishing() {
        binding.tvPublishing.isVisible = false
    }

    override fun hidePurchaseBtn() {
        binding.purchaseWrapper.isVisible = false
    }

    override fun hideBookProgress() {
        binding.progressWrapper.isVisible = false
    }

    /**
     * The free-trial label goes with the action button so it is never left visible by itself.
     */
    override fun hideActionBtn() {
        binding.tvFreeTrial.isVisible = false
        binding.btnAction.isVisible = false
    }

    override fun showListenPreviewBtn() {
        binding.btnPreview.text = resources.getString(R.string.listen_preview)
        binding.btnPreview.isVisible = true
    }

    override fun showReadPreviewBtn() {
        binding.btnPreview.text = resources.getString(R.string.read_preview)
        binding.btnPreview.isVisible = true
    }

    override fun hidePreviewBtn() {
        binding.btnPreview.isVisible = false
    }

    override fun shareBook(bookId: String, bookTitle: String) {
        // The share text is formed from the note_share_notice resource with the title and id.
        val shareMessage = resources.getString(R.string.note_share_notice, bookTitle, bookId)
        shareText(bookTitle, shareMessage)
    }

    override fun shareText(selectedText: String, productId: String, productTitle: String) {
        val shareMessage = selectedText +
                "\n\n" +
                resources.getString(R.string.note_share_notice, productTitle, productId)
        shareText(productTitle, shareMessage)
    }

    override fun showGuestWarningSnackBar() {
        // The snackbar is shown on the parent fragment's view and anchored to the bottom
        // navigation; if the parent or its view is null, nothing is shown.
        parentFragment?.view?.let { view ->
            Snackbar.make(view, R.string.guest_sign_in_warning, Snackbar.LENGTH_LONG)
                .setActionTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_blue
                    )
                )
                .setAction(R.string.sign_in) { presenter.signInBtnClicked() }
                .apply { setAnchorView(R.id.main_bottom_navigation) }
                .show()
        }
    }

    override fun openReader(bookId: String, libraryId: String, bookLocalPath: String, isPreview: Boolean) {
        navigate(DetailedFragmentDirections.detailedToReader(bookId, libraryId, bookLocalPath, isPreview))
    }

    override fun openPlayer(book: AudioBookEntity) {
        navigate(DetailedFragmentDirections.detailedToPlayer(book))
    }

    override fun openAuthInclusive() {
        navigate(DetailedFragmentDirections.toAuth())
    }

    override fun openPromoCodeEditor() {
        navigate(DetailedFragmentDirections.detailedToPromoCode())
    }

    override fun openLibraryAccess(libraryType: String) {
        navigate(DetailedFragmentDirections.detailedToLibraryAccess(libraryType))
    }

    override fun openGooglePurchase(
        productId: String,
        productTitle: String,
        productPrice: Float,
        isAvailableWithSubscription: Boolean
    ) {
        navigate(
            DetailedFragmentDirections.detailedToGoogleSubscriptions(
                productId, productTitle, productPrice, isAvailableWithSubscription
            )
        )
    }

    override fun openProductDetails(productId: String, libraryId: String) {
        // Opens another instance of this same detail destination for the related product.
        navigate(DetailedFragmentDirections.detailedToDetailed(productId, libraryType = libraryId))
    }

    override fun openReviewsLister(productId: String, productTitle: String) {
        navigate(DetailedFragmentDirections.detailedToReviewLister(productId, productTitle))
    }

    override fun openReviewDetails(reviewId: String, productId: String, productTitle: String) {
        navigate(DetailedFragmentDirections.detailedToReviewDetailed(reviewId, productId, productTitle))
    }

    override fun openReviewUpdate(productId: String, productTitle: String) {
        navigate(DetailedFragmentDirections.detailedToReviewUpdate(productId, productTitle))
    }

    override fun openCategoryLister(
        categoryId: String,
        categoryName: String,
        libraryPagerType: Int,
        libraryId: String
    ) {
        // The presenter passes the pager type as an int position, which is converted back to
        // LibraryPagerType here.
        navigate(
            DetailedFragmentDirections.detailedToCategoryLister(
                LibraryPagerType.fromPosition(libraryPagerType),
                libraryId,
                categoryId,
                categoryName
            )
        )
    }

    /**
     * Must run only after the TextView is laid out, because layout is null before that;
     * showDescriptionPreview calls it from a pre-draw listener. lineVisibleEnd is the character
     * index where the tenth line (index 9) ends.
     */
    internal fun addDescriptionMoreButton(description: String) {
        val lineVisibleEnd = binding.tvDescription.layout.getLineVisibleEnd(DESCRIPTION_MAX_LINES - 1)

        binding.tvDescription.maxLines = DESCRIPTION_MAX_LINES
        val btnTxt = resources.getString(R.string.more)
        val buffString = " $btnTxt"
        // Room is kept for "..." and " more". With lineVisibleEnd 500 and more text "more", the
        // cut is at 500 minus 5 minus 3, 492; then "..." and "more" are appended, giving 499
        // characters.
        if (description.length >= lineVisibleEnd - buffString.length - 3) { // 3 is "..." symbols length
            val string = fromHtml(description).subSequence(
                0,
                lineVisibleEnd - buffString.length - 3
            ).toString() + "..." + btnTxt
            val spannableString = SpannableString(string)
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(span: View) {
                    presenter.descriptionMoreBtnClicked()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The span can be redrawn after the fragment is detached; then context is null
                    // and the default link style is kept.
                    val context = context ?: return
                    ds.typeface = ResourcesCompat.getFont(
                        context,
                        R.font.roboto_medium_font
                    )
                    ds.color = ContextCompat.getColor(
                        context,
                        R.color.color_hemingway
                    )
                    ds.isUnderlineText = true
                }
            }
            // lastIndexOf finds the appended more text at the very end, even if the description
            // itself contains the same word earlier.
            spannableString.setSpan(
                clickableSpan,
                string.lastIndexOf(btnTxt),
                string.lastIndexOf(btnTxt) + btnTxt.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvDescription.text = spannableString
        } else {
            binding.tvDescription.text = fromHtml(description)
        }
    }

    override fun descriptionMoreBtnClick(description: String) {
        // Fades from opaque to clear in 200 ms and back in reverse, 400 ms in all.
        val animation = AlphaAnimation(1f, 0f)
        animation.duration = 200
        animation.repeatCount = 1
        animation.repeatMode = Animation.REVERSE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {}

            // The repeat fires while the text is fully faded, so the swap to the full description
            // is hidden from the user.
            override fun onAnimationRepeat(animation: Animation) {
                showFullDescription(description)
            }

        })
        binding.tvDescription.startAnimation(animation)
    }

    override fun showDescriptionPreview(description: String) {
        // The full text is set first so the TextView can report its real line count at the next
        // pre-draw.
        binding.tvDescription.text = fromHtml(description)
        binding.tvDescription.linkify()

        OneShotPreDrawListener.add(binding.tvDescription) {
            // Longer than ten lines gets the truncated text with a more link; otherwise the full
            // text is set again. Links are reapplied at the end because the text was replaced.
            if (binding.tvDescription.lineCount > DESCRIPTION_MAX_LINES) {
                addDescriptionMoreButton(description)
            } else {
                binding.tvDescription.text = fromHtml(description)
            }
            binding.tvDescription.linkify()
        }
    }

    override fun showFullDescription(description: String) {
        // 200 lifts the ten-line cap that addDescriptionMoreButton sets on the view.
        binding.tvDescription.maxLines = 200
        binding.tvDescription.text = fromHtml(description)
        binding.tvDescription.linkify()
    }

    /**
     * Removes the loading veil and ends pull-to-refresh in one call, so the same method finishes
     * both the first load and a refresh.
     */
    override fun hideProgress() {
        binding.veil.unVeil()
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun showRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun showActionBtnProgress() {
        // isInvisible keeps the button's space so nothing moves while the spinner shows;
        // hideActionBtnProgress makes it visible again.
        binding.btnAction.isInvisible = true
        binding.progressAction.isVisible = true
    }

    override fun hideActionBtnProgress() {
        binding.btnAction.isVisible = true
        binding.progressAction.isVisible = false
    }

    override fun showPurchaseBtnProgress() {
        binding.btnBuyWithGoogle.buyWithGoogle.isInvisible = true
        binding.buyProgressAction.isVisible = true
    }

    override fun hidePurchaseBtnProgress() {
        binding.btnBuyWithGoogle.buyWithGoogle.isVisible = true
        binding.buyProgressAction.isVisible = false
    }

    override fun showPreviewProgress() {
        binding.previewProgressAction.isVisible = true
        binding.btnPreview.isInvisible = true
    }

    override fun hidePreviewProgress() {
        binding.btnPreview.isVisible = true
        binding.previewProgressAction.isVisible = false
    }

    override fun showDownloadingProgress(progress: Int) {
        // cdDownloading is a custom control that switches between not downloaded, downloading with
        // progress, downloaded and hidden states.
        binding.cdDownloading.setDownloadingState(progress)
    }

    override fun showDeletionConfirmationPopup() {
        // The popup asks for confirmation; only confirming calls deleteDownloadingBtnClicked.
        binding.cdDownloading.showPopup(R.string.remove_download) { presenter.deleteDownloadingBtnClicked() }
    }

    override fun showBookNotDownloadedState() {
        binding.cdDownloading.setNotDownloadedState()
    }

    override fun showBookDownloadedState() {
        binding.cdDownloading.setDownloadedState()
    }

    override fun hideDownloadingState() {
        binding.cdDownloading.setNotVisibleState()
    }

    /**
     * The download control is hidden under the loading veil; hideProgress does not bring it back,
     * so a later presenter call has to set its state.
     */
    override fun showProgress() {
        hideDownloadingState()
        binding.veil.veil()
    }

    override fun launchDownloadWorker(bookId: String, bookTitle: String, bookLink: String, fileType: String, isPreview: Boolean) {
        // Nothing runs when the fragment is detached, and an unknown file type is downloaded as
        // EPUB.
        val context = context ?: return
        val type = BookLinkFormat.fromFormatValue(fileType) ?: BookLinkFormat.EPUB
        DownloadWorker.launchDownloadWorker(context, bookId, bookTitle, bookLink, type, isPreview)
    }

    override fun launchDeletionWorker(bookId: String) {
        val context = context ?: return
        DeletionWorker.launchDeletionWorker(context, bookId)
    }

    override fun launchAddToWishlistWorker(bookId: String) {
        // As with the download and deletion launchers, a detached fragment silently skips the
        // wishlist work.
        context?.let { safeContext -> WishlistWorker.launchAddToWishlistWorker(safeContext, bookId) }
    }

    override fun launchRemoveFromWishlistWorker(bookId: String) {
        context?.let { safeContext -> WishlistWorker.launchRemoveFromWishlistWorker(safeContext, bookId) }
    }

    override fun launchAddNoteAsHelpfulWorker(noteId: String) {
        // These helpful and not-helpful launchers use requireContext, so unlike the download and
        // wishlist ones they throw when the fragment is detached.
        NoteHelpfulWorker.launchAddNoteAsHelpfulWorker(requireContext(), noteId)
    }

    override fun launchAddReviewAsHelpfulWorker(reviewId: String) {
        ReviewHelpfulWorker.launchAddReviewAsHelpfulWorker(requireContext(), reviewId)
    }

    override fun launchAddReviewAsNotHelpfulWorker(reviewId: String) {
        ReviewNotHelpfulWorker.launchAddReviewAsNotHelpfulWorker(requireContext(), reviewId)
    }

    override fun launchRemoveNoteAsHelpfulWorker(noteId: String) {
        NoteHelpfulWorker.launchRemoveNoteAsHelpfulWorker(requireContext(), noteId)
    }

    override fun launchRemoveReviewAsHelpfulWorker(reviewId: String) {
        ReviewHelpfulWorker.launchRemoveReviewAsHelpfulWorker(requireContext(), reviewId)
    }

    override fun launchRemoveReviewAsNotHelpfulWorker(reviewId: String) {
        ReviewNotHelpfulWorker.launchRemoveReviewAsNotHelpfulWorker(requireContext(), reviewId)
    }

    /**
     * Both Ixrolia payment callbacks end in handlePurchase: success passes the receipt, failure
     * passes a null receipt with the exception.
     */
    override fun onPaidProcessed(receipt: Receipt?) {
        presenter.handlePurchase(receipt)
    }

    override fun onPaidFailure(e: Ixrolia.Exception?) {
        presenter.handlePurchase(null, e)
    }

    override fun purchasedInfoReceived(
        resultCode: Int?,
        data: Intent?
    ) {
        // Without stored Google Pay call info, the result is ignored. If Ixrolia does not accept
        // the result, the purchase is reported as having no receipt.
        val info = presenter.googlePayCallInfo()
        info?.let {
            // This fragment is passed as the PayCallback, so the final outcome returns through
            // onPaidProcessed or onPaidFailure.
            if (!ixrolia.googlePayComplete(
                    resultCode ?: RESULT_CANCELED,
                    data,
                    it,
                    this
                )
            ) {
                presenter.handlePurchase(null)
            }
        }
    }

    /**
     * The Play Billing result comes back through onPurchasesUpdated, as long as the listener from
     * registerReceivers is still registered.
     */
    override fun launchBillingFlow(billingFlowParams: BillingFlowParams) {
        billingClient.launchBillingFlow(requireActivity(), billingFlowParams)
    }

    override fun launchBillingFlow(order: Order) {
        // The initialization result comes back through onGooglePayInitialized on this fragment.
        ixrolia.googlePayInitialize(order, requireActivity(), 100500, this)
    }

    override fun onGooglePayInitialized(result: GooglePayCall?) {
        presenter.onGooglePayInitialized(result)
    }

    /**
     * Any exception here is swallowed, such as requireContext failing when the fragment is
     * detached or a receiver that is not registered.
     */
    override fun unregisterReceivers() {
        runCatching {
            billingClient.unregisterPurchasesUpdateListener(this)
            requireContext().unregisterReceiver(wishlistBroadcast)
            requireContext().unregisterReceiver(downloadBroadcast)
            requireContext().unregisterReceiver(downloadProgressBroadcast)
            requireContext().unregisterReceiver(deletionBroadcast)
            requireContext().unregisterReceiver(purchaseBroadcast)
        }
    }

    override fun onPurchasesUpdated(
        result: BillingResult,
        purchasesList: List<Purchase>?
    ) {
        // Only an OK code with at least one purchase goes to handlePurchases. An error, a
        // cancellation or an empty list instead queries current subscriptions and passes those on.
        if (result.responseCode == BillingClient.BillingResponseCode.OK && !purchasesList.isNullOrEmpty()) {
            presenter.handlePurchases(purchasesList)
        } else {
            presenter.handleSubscriptionPurchases(billingClient.queryPurchases("subs").purchasesList)
        }
    }

    /**
     * The image span replaces only the first of the three spaces; the other two separate the icon
     * from the text. "Read" becomes "   Read" with the icon over index 0.
     */
    private fun formIconSpannable(text: String, @DrawableRes icon: Int): SpannableString {
        // leading spaces leave room for the icon drawn over the first symbol
        val spannableString = SpannableString("   $text")
        val drawable = CenteredImageSpan(requireContext(), icon)
        spannableString.setSpan(
            drawable,
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * A ClickableSpan is used only to restyle the text; its onClick is empty. From
     * firstSymbolIndex to the end, the text takes the 40 percent transparent secondary colour
     * without underline, and super is not called, so the default link colour is not applied.
     */
    private fun formSecondaryInfoSpannableString(text: String, firstSymbolIndex: Int): SpannableString {
        val spannableString = SpannableString(text)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(span: View) {}
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(
                    requireContext(),
                    R.color.color_secondary_text_40_percent_transparent
                )
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(
            clickableSpan,
            firstSymbolIndex,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    companion object {
        /**
         * Used both as the line count that triggers truncation and, minus one, as the index of the
         * last line kept.
         */
        private const val DESCRIPTION_MAX_LINES = 10
        /**
         * Line limit for the current user's own review card.
         */
        private const val USER_REVIEW_NOTICE_MAX_LINES = 2
    }

}
