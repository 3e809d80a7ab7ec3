/*
 * Runs the book detail screen. It loads subscription offers and book details, decides which read,
 * listen, preview, purchase and subscribe controls the view shows, and reacts to download,
 * purchase, wishlist and review results. Loading is a chain: loadItemsToPurchase fetches the
 * active subscription SKU ids, handlePurchaseItemsAvailability queries Play Billing with this
 * presenter as the listener, and onSkuDetailsResponse fills subscriptions and then calls
 * loadBookDetails, which sets book and the access flags and renders through bookLoaded. The fields
 * book, subscriptions, productPrice and bookAvailableWithSubscription are shared by the button
 * setup, purchase and access methods, so their values only hold once that chain finishes. A
 * NoAccessError from checkFailure leads to a subscription billing flow, the Google purchase screen
 * or the promo code editor, while single-book purchases go through an Ixrolia Order that
 * handlePurchase and checkReceiptInfo confirm with the same fondyOrderId.
 */
package ua.wellarix.ui.main.detailed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.paging.PagingData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.ixrolia.android.Ixrolia
import com.ixrolia.android.Currency
import com.ixrolia.android.GooglePayCall
import com.ixrolia.android.Order
import com.ixrolia.android.Receipt
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import timber.log.Timber
import ua.wellarix.R
import ua.wellarix.di.MappingFactory
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.entity.response.Book
import ua.wellarix.mobile.domain.entity.response.BookDetails
import ua.wellarix.mobile.domain.entity.response.BookLink
import ua.wellarix.mobile.domain.entity.response.BookNote
import ua.wellarix.mobile.domain.entity.response.BookReview
import ua.wellarix.mobile.domain.entity.response.PaginatedContent
import ua.wellarix.mobile.domain.enums.BillingCycle
import ua.wellarix.mobile.domain.enums.BookLinkFormat
import ua.wellarix.mobile.domain.enums.BookLinkType
import ua.wellarix.mobile.domain.enums.LibraryPagerType
import ua.wellarix.mobile.domain.enums.LibraryPaymentType
import ua.wellarix.mobile.domain.enums.LibraryType
import ua.wellarix.mobile.domain.enums.NotificationType
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.auth.ForbiddenError
import ua.wellarix.mobile.domain.exception.auth.NotAuthorizedError
import ua.wellarix.mobile.domain.exception.user.NoAccessError
import ua.wellarix.mobile.domain.exception.user.ProductPurchaseError
import ua.wellarix.mobile.domain.exception.user.ResourceNotFoundError
import ua.wellarix.mobile.domain.exception.user.UsedByAnotherUserError
import ua.wellarix.mobile.domain.interactor.BookInteractor
import ua.wellarix.mobile.domain.interactor.NoteInteractor
import ua.wellarix.mobile.domain.interactor.ReviewInteractor
import ua.wellarix.mobile.domain.interactor.UserInteractor
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.domain.util.extractNumber
import ua.wellarix.mobile.domain.util.removePhoneNumberPlusSymbol
import ua.wellarix.mobile.note.entity.NoteEntity
import ua.wellarix.mobile.purchase.ui.purchase.entity.GooglePurchaseEntity
import ua.wellarix.mobile.purchase.util.ApplicationAwareBillingClient
import ua.wellarix.mobile.purchase.util.toOrderLocale
import ua.wellarix.mobile.review.entity.FeaturedBookReviewEntity
import ua.wellarix.ui.main.detailed.entity.DetailedBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Moxy presenter for DetailedView, so every UI effect goes through viewState. It also implements
 * SkuDetailsResponseListener so that handlePurchaseItemsAvailability can pass itself to
 * querySkuDetailsAsync and receive the result in onSkuDetailsResponse.
 */
@InjectViewState
class DetailedPresenter @Inject constructor(
    private val context: Context,
    private val billingClient: ApplicationAwareBillingClient,
    private val bookInteractor: BookInteractor,
    private val userInteractor: UserInteractor,
    private val reviewInteractor: ReviewInteractor,
    private val noteInteractor: NoteInteractor,
    private val analytics: FirebaseAnalytics,
    private val mapBookDto: (BookDetails) -> DetailedBookEntity,
    private val mapBookPresentationDto: (DetailedBookEntity) -> Book,
    private val mapSkuDetailsDto: (List<SkuDetails>) -> List<GooglePurchaseEntity>,
    private val mapNotesDto: (List<BookNote>) -> List<NoteEntity>,
    private val mapReviewsDto: (List<BookReview>) -> List<FeaturedBookReviewEntity>
) : BaseMvpPresenter<DetailedView>(), SkuDetailsResponseListener {

    /**
     * Identifies the shown book in every interactor call. It is compared with the ids carried by
     * download, purchase, review and deletion broadcasts, so that results for other books are
     * ignored.
     */
    internal var bookId = String.EMPTY
    /**
     * Starts as the value passed to setBookInfo. loadBookDetails replaces it with the loaded name
     * when that name is not empty, and it is the fallback name for downloads, the Order and
     * sharing.
     */
    internal var bookTitle = String.EMPTY

    /**
     * Fallback author for bookLoaded when the loaded book has no author string, and the author
     * handed to the audio player mapper.
     */
    private var bookAuthor = String.EMPTY

    /**
     * Image shown before details arrive; bookLinkLoaded also passes it to the audio player mapper.
     */
    private var bookImage = String.EMPTY

    /**
     * Used only for the first image in onFirstViewAttach; every later format check reads
     * book.format instead.
     */
    private var bookType: PresentationBookType = PresentationBookType.BOOK

    /**
     * Chooses the branch in setUpBookLibraryDependentView. With this default the purchase and
     * subscription controls apply unless setBookInfo passes another library.
     */
    private var libraryType: String = LibraryType.WELLARIX_PURCHASE_PAY.type

    /**
     * Set by downloadBookFile and cleared in bookDownloadResponse, so only a download started to
     * read the book opens the reader when it finishes.
     */
    private var bookIdToOpen = String.EMPTY

    /**
     * Subscription offers from the last onSkuDetailsResponse. The list is cleared and refilled on
     * every response, and it is read by checkBookAccessAvailability and
     * showActionButtonWithSubscription.
     */
    private val subscriptions: MutableList<GooglePurchaseEntity> = mutableListOf()

    /**
     * Null until loadBookDetails succeeds. Callers then fall back to emptyBookDetails or to the
     * setBookInfo values.
     */
    internal var book: DetailedBookEntity? = null

    /**
     * Set from the loaded details. It must be set before bookLoaded, because
     * setUpBookLibraryDependentView and checkBookAccessAvailability branch on it.
     */
    internal var bookAvailableWithSubscription: Boolean = false

    /**
     * The final price when the book is available for purchase, otherwise 0. It feeds the purchase
     * button, fondyAmount and the analytics cost.
     */
    internal var productPrice = 0f

    /**
     * Kept across reloads so that bookLoaded keeps showing the full description once the user has
     * expanded it.
     */
    private var descriptionMoreBtnClicked = false

    /**
     * Never reset here, so only the first guest attempt opens the auth screen and later attempts
     * show a snackbar.
     */
    private var guestAuthOpened = false

    /**
     * Read by loadItemsToPurchase and again by loadBookDetails to skip the full-screen progress on
     * a refresh. loadBookDetails resets it afterwards.
     */
    private var isRefreshing = false

    /**
     * Held between onGooglePayInitialized and handlePurchase, which clears it at the start of
     * handling.
     */
    private var googlePayCall: GooglePayCall? = null

    /**
     * Renders placeholders from the setBookInfo values at once, then starts three independent
     * loads. Only loadItemsToPurchase leads on, through the billing callback, to the book details.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showToolbar()
        viewState.showBottomBar()
        viewState.hideActionBtnProgress()
        viewState.hidePurchaseBtnProgress()
        viewState.hidePreviewProgress()
        viewState.hidePreviewBtn()
        viewState.hideCrossProduct()
        viewState.hideReviews()
        viewState.hideCurrentUserReview()
        viewState.setBookImage(bookImage, bookType, false)
        viewState.setBookTitle(bookTitle)
        viewState.setBookAuthor(bookAuthor)
        loadItemsToPurchase()
        updateBookInteraction()
        loadBookFeaturedNotes()
    }

    /**
     * Unregisters before the parent detaches the view, matching the registration in attachView.
     */
    override fun detachView(view: DetailedView?) {
        viewState.unregisterReceivers()
        super.detachView(view)
    }

    /**
     * Reviews reload on every attach, so returning from the reviews or review editor screens shows
     * fresh data.
     */
    override fun attachView(view: DetailedView?) {
        super.attachView(view)
        viewState.hideKeyboard()
        viewState.registerReceivers()
        loadBookReviews()
    }

    /**
     * Call before the first attach, because onFirstViewAttach reads these values and starts
     * loading with bookId.
     */
    fun setBookInfo(
        bookId: String,
        bookTitle: String,
        bookAuthor: String,
        bookImage: String,
        bookType: PresentationBookType,
        libraryType: String
    ) {
        this.bookId = bookId
        this.bookTitle = bookTitle
        this.bookAuthor = bookAuthor
        this.bookImage = bookImage
        this.bookType = bookType
        this.libraryType = libraryType
    }

    /**
     * Logs the read event, then requests the product links. Without access, the NoAccessError goes
     * through checkFailure to the subscription or promo code flow.
     */
    fun actionBtnClicked() {
        launch {
            analytics.logEvent(
                "iw_read_or_download",
                Bundle().apply {
                    putString("category", book?.category?.getOrNull(0)?.name)
                    putString("product", book?.name)
                }
            )
            loadProductLinksInfo()
        }
    }

    /**
     * Does nothing until book is loaded, since the pager position comes from the book's format.
     */
    fun categoryClicked(categoryId: String, categoryName: String) {
        book?.format?.let {
            viewState.openCategoryLister(
                categoryId,
                categoryName,
                LibraryPagerType.fromType(it.toBookType()).position,
                libraryType
            )
        }
    }

    /**
     * An empty id is passed when the book has no cross-format entry. bookLoaded hides the cross
     * product control in that case.
     */
    fun crossProductClicked() {
        viewState.openProductDetails(book?.crossFormat?.getOrNull(0) ?: String.EMPTY, libraryType)
    }

    fun deleteDownloadingBtnClicked() {
        viewState.launchDeletionWorker(bookId)
    }

    fun descriptionMoreBtnClicked() {
        descriptionMoreBtnClicked = true
        viewState.descriptionMoreBtnClick(book?.description ?: String.EMPTY)
    }

    /**
     * When the book is already downloaded, a press offers deletion instead of a new download.
     * Otherwise the link is fetched and handed to the download worker. bookIdToOpen is not set
     * here, so the finished download does not open the reader.
     */
    fun downloadingBtnClicked() {
        launch {
            if (book?.isDownloaded == true) {
                viewState.showDeletionConfirmationPopup()
                return@launch
            }
            analytics.logEvent(
                "iw_read_or_download",
                Bundle().apply {
                    putString("category", book?.category?.getOrNull(0)?.name)
                    putString("product", book?.name)
                }
            )
            viewState.showDownloadingProgress(0)
            // Clears this book's review and other notifications before the download starts.
            cancelProductNotifications()
            // Audio books need their own downloading link; other formats use the general book
            // link.
            val bookDownloadingLink =
                if (book?.format == PresentationBookType.AUDIO_BOOK) {
                    bookInteractor.loadAudioBookDownloadingLink(
                        mapBookPresentationDto(book ?: DetailedBookEntity.emptyBookDetails())
                    )
                } else {
                    bookInteractor.loadBookLink(
                        mapBookPresentationDto(book ?: DetailedBookEntity.emptyBookDetails())
                    )
                }
            when (bookDownloadingLink) {
                is Either.Left -> {
                    // Removes the progress shown above before the failure is reported.
                    viewState.hideDownloadingState()
                    checkFailure(bookDownloadingLink.a)
                }
                is Either.Right -> {
                    viewState.launchDownloadWorker(
                        bookId,
                        book?.name ?: bookTitle,
                        bookDownloadingLink.b.linkFile,
                        bookDownloadingLink.b.format.format
                    )
                }
            }
        }
    }

    /**
     * Lets the view ask whether the description was expanded, for example to restore it.
     */
    fun isDescriptionMoreBtnClicked() = descriptionMoreBtnClicked

    fun signInBtnClicked() {
        viewState.openAuthInclusive()
    }

    fun showFullDescription() {
        viewState.showFullDescription(book?.description ?: String.EMPTY)
    }

    fun onGooglePayInitialized(result: GooglePayCall?) {
        this.googlePayCall = result
    }

    fun googlePayCallInfo() = googlePayCall

    /**
     * Passes the raw activity result straight back to the view to handle.
     */
    fun purchaseInfoReceived(resultCode: Int?, data: Intent?) {
        viewState.purchasedInfoReceived(resultCode, data)
    }

    /**
     * Ends a Google Pay order. A receipt, or a Failure with errorCode 1013, goes on to
     * checkReceiptInfo to save the purchase. Any other Failure shows the purchase error, a
     * GooglePayFailure is only logged, and any other exception shows the generic error.
     */
    fun handlePurchase(receipt: Receipt?, fondyException: Ixrolia.Exception? = null) {
        launch {
            // Cleared first so that a finished call is not offered again through
            // googlePayCallInfo.
            googlePayCall = null
            viewState.hidePurchaseBtnProgress()

            if (receipt != null) {
                checkReceiptInfo()
            }
            if (fondyException != null) {
                when (fondyException) {
                    is Ixrolia.Exception.Failure -> {
                        if (fondyException.errorCode == 1013) {
                            checkReceiptInfo()
                        } else {
                            checkFailure(ProductPurchaseError)
                            Timber.e("fondyException: ${fondyException.message} errorCode=${fondyException.errorCode} requestId=${fondyException.requestId}")
                        }
                    }
                    is Ixrolia.Exception.GooglePayFailure -> {
                        Timber.e("fondyException: ${fondyException.message} status=${fondyException.status}")
                    }
                    else -> {
                        Timber.e("fondyException: ${fondyException.message}")
                        checkFailure(Failure.UnknownError)
                    }
                }
            }
        }
    }

    /**
     * Starts a single-book Google Pay order only when the book is for sale, Google Pay is
     * supported and the user is not a guest. Guests go to checkAuthState instead, and in every
     * other case the press does nothing.
     */
    fun purchaseBtnClicked() {
        if (book?.availableForPurchase() == true &&
            Ixrolia.supportsGooglePay(context) &&
            !userInteractor.isUserSignedInAsGuest()
        ) {
            analytics.logEvent(
                "iw_start_order_book",
                Bundle().apply {
                    putString("category", book?.category?.getOrNull(0)?.name)
                    putString("product", book?.name)
                    putFloat("cost", productPrice)
                }
            )
            viewState.showPurchaseBtnProgress()
            // The amount comes from fondyAmount, and the order id is the same fondyOrderId that
            // checkReceiptInfo later saves.
            val order = Order(
                fondyAmount,
                Currency.UAH,
                fondyOrderId,
                book?.name ?: bookTitle
            )
            order.setLang(Locale.getDefault().toOrderLocale())
            order.setMerchantData(userInteractor.username)
            order.setServerCallbackUrl("https://mobile.bookshop.example/user/product/google/notification")
            order.setDelayed(true)
            // 700 days is 60,480,000 seconds, which fits in an Int.
            order.setLifetime(TimeUnit.DAYS.toSeconds(700).toInt())
            order.setProductId(bookId)
            viewState.launchBillingFlow(order)
        } else if (userInteractor.isUserSignedInAsGuest()) {
            checkAuthState()
        }
    }

    /**
     * On success the preview link goes through bookLinkLoaded with isPreview set, so the player or
     * reader opens in preview mode.
     */
    fun previewBtnClicked() {
        launch {
            viewState.showPreviewProgress()
            val bookPreviewDownloadingLink = bookInteractor.loadProductPreviewLinksInfo(
                mapBookPresentationDto(book ?: DetailedBookEntity.emptyBookDetails())
            )
            viewState.hidePreviewProgress()
            when (bookPreviewDownloadingLink) {
                is Either.Left -> checkFailure(bookPreviewDownloadingLink.a)
                is Either.Right -> bookLinkLoaded(bookPreviewDownloadingLink.b, true)
            }
        }
    }

    /**
     * These two messages mean the server already matched the button, so the state is left alone.
     * Any other message calls updateCurrentWishlistState, which applies the change opposite to the
     * book's current wishlisted flag.
     */
    fun wishlistBroadcastReceived(bookId: String, errorMessage: String) {
        if (errorMessage != "Product already wishlisted" &&
            errorMessage != "Product not wishlisted"
        ) {
            updateCurrentWishlistState(bookId)
        }
    }

    /**
     * Updates the button and count right away and lets a worker send the request. Its broadcast
     * reaches wishlistBroadcastReceived later.
     */
    fun wishlistBtnClicked() {
        if (book?.wishlisted == true) {
            viewState.bindNotWishlistedBtnState(book?.removedFromWishlist() ?: 0L)
            viewState.launchRemoveFromWishlistWorker(bookId)
            viewState.showBookRemovedFromWishlistMessage()
        } else {
            viewState.vibrate()
            // A count of 1 is assumed when the book has not loaded yet.
            val wishlistedCount = book?.addedToWishlist() ?: 1L
            viewState.bindWishlistedBtnState(wishlistedCount)
            viewState.launchAddToWishlistWorker(bookId)
            viewState.showBookAddedToWishlistMessage(wishlistedCount)
            analytics.logEvent(
                "iw_add_to_wishlist",
                Bundle().apply {
                    putString("product", book?.name)
                    putString("category", book?.category?.getOrNull(0)?.name)
                }
            )
        }
    }

    /**
     * Handles a finished download for this book only. A non-empty bookPath means success; an empty
     * one is reported as a GeneralError carrying the worker's error text.
     */
    fun bookDownloadResponse(
        downloadedBookId: String,
        bookPath: String,
        error: String,
        isPreview: Boolean
    ) {
        launch {
            if (bookId != downloadedBookId) {
                return@launch
            }
            viewState.hideDownloadingState()
            // The progress that downloadBookFile showed is hidden, matching the isPreview flag it
            // used.
            if (isPreview)
                viewState.hidePreviewProgress()
            else
                viewState.hideActionBtnProgress()
            if (bookPath.isNotEmpty()) {
                book?.isDownloaded = true
                viewState.showBookDownloadedState()
                val bookLibraryId =
                    bookInteractor.loadBookLibraryId(mapBookPresentationDto(book ?: DetailedBookEntity.emptyBookDetails()).libraries)
                        ?: String.EMPTY
                // Opens the reader only for text books whose download was started by
                // downloadBookFile. Clearing bookIdToOpen first stops a later broadcast from
                // opening it again.
                if (book?.format == PresentationBookType.BOOK && bookIdToOpen == downloadedBookId) {
                    bookIdToOpen = String.EMPTY
                    viewState.openReader(bookId, bookLibraryId, bookPath, isPreview)
                }
            } else {
                checkFailure(Failure.GeneralError(error))
            }
        }
    }

    /**
     * A subscription type, or a null type counted as a product, decides which handler checks the
     * product id against bookId.
     */
    fun purchaseResponse(productId: String?, type: LibraryPaymentType?) {
        launch {
            if (type?.isSubscription() == true) {
                subscriptionPurchasedResponse(productId)
            } else {
                productPurchasedResponse(productId)
            }
        }
    }

    /**
     * Progress for other books is ignored, since several downloads can broadcast at once.
     */
    fun bookDownloadProgressResponse(downloadProgressBookId: String, progress: Int) {
        if (bookId == downloadProgressBookId) {
            viewState.showDownloadingProgress(progress)
        }
    }

    fun handlePurchases(purchasesList: List<Purchase>?) {
        handleSubscriptionPurchases(purchasesList)
    }

    /**
     * Saves each Play purchase with its token and first SKU (empty when there is none). A Right
     * whose value is true also logs a trial event. On success the read or listen text is shown and
     * the product links are requested, so the book can open right away.
     */
    fun handleSubscriptionPurchases(purchasesList: List<Purchase>?) {
        launch {
            // Hides the progress that purchaseSubscription left, even when the list is null.
            viewState.hideActionBtnProgress()
            if (purchasesList != null) {
                purchasesList.forEach { purchase ->
                    viewState.showActionBtnProgress()
                    val purchaseToken = purchase.purchaseToken
                    val storeSubscriptionId = purchase.skus.getOrNull(0) ?: String.EMPTY
                    when (val purchaseResult =
                        userInteractor.saveUserSubscriptionPurchase(
                            purchaseToken,
                            storeSubscriptionId
                        )) {
                        is Either.Left -> {
                            checkFailure(purchaseResult.a)
                        }
                        is Either.Right -> {
                            viewState.vibrate()
                            if (purchaseResult.b) {
                                analytics.logEvent("iw_subscribe_trial", null)
                            }
                            showActionButtonWithoutSubscription()
                            loadProductLinksInfo()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only a confirmed deletion of this book resets the downloaded state.
     */
    fun bookDeletedResponse(deletedBookId: String, isDeleted: Boolean) {
        if (bookId == deletedBookId && isDeleted) {
            book?.isDownloaded = false
            viewState.showBookNotDownloadedState()
        }
    }

    /**
     * Unlike subscriptionPurchasedResponse, this also hides the purchase button and sets purchased
     * on the book.
     */
    internal suspend fun productPurchasedResponse(productId: String?) {
        if (productId != bookId) {
            return
        }
        viewState.hidePurchaseBtn()
        viewState.hidePreviewBtn()
        book?.purchased = true
        showActionButtonWithoutSubscription()
        loadProductLinksInfo()
    }

    fun addNoteAsHelpfulBtnClicked(noteId: String) {
        viewState.launchAddNoteAsHelpfulWorker(noteId)
        viewState.vibrate()
    }

    fun removeNoteAsHelpfulBtnClicked(noteId: String) {
        viewState.launchRemoveNoteAsHelpfulWorker(noteId)
        viewState.vibrate()
    }

    fun allReviewsBtnClicked() {
        viewState.openReviewsLister(bookId, bookTitle)
    }

    fun shareBtnClicked() {
        updateBookShareInteraction()
        viewState.shareBook(bookId, bookTitle)
    }

    fun openReviewDetails(reviewId: String) {
        viewState.openReviewDetails(reviewId, bookId, bookTitle)
    }

    fun openReviewUpdate() {
        viewState.openReviewUpdate(bookId, bookTitle)
    }

    /**
     * A review change for this book reloads the whole chain with isRefreshing set, so the refresh
     * indicator shows instead of the full progress.
     */
    fun reviewResponse(productId: String?, reviewId: String?) {
        if (productId == bookId) {
            viewState.showRefreshing()
            loadItemsToPurchase(true)
        }
    }

    fun addReviewAsHelpfulBtnClicked(reviewId: String) {
        viewState.launchAddReviewAsHelpfulWorker(reviewId)
        viewState.vibrate()
    }

    fun removeReviewAsHelpfulBtnClicked(reviewId: String) {
        viewState.launchRemoveReviewAsHelpfulWorker(reviewId)
        viewState.vibrate()
    }

    fun addReviewAsNotHelpfulBtnClicked(reviewId: String) {
        viewState.launchAddReviewAsNotHelpfulWorker(reviewId)
        viewState.vibrate()
    }

    fun removeReviewAsNotHelpfulBtnClicked(reviewId: String) {
        viewState.launchRemoveReviewAsNotHelpfulWorker(reviewId)
        viewState.vibrate()
    }

    fun visaBtnClicked() {
        viewState.openLibraryAccess(LibraryType.VISA.type)
    }

    fun noteShared(note: NoteEntity) {
        viewState.shareText(note.text, bookId, bookTitle)
    }

    /**
     * Ignores purchases of other products. The purchase button stays, since the book itself was
     * not bought.
     */
    internal suspend fun subscriptionPurchasedResponse(productId: String?) {
        if (productId != bookId) {
            return
        }
        viewState.hidePreviewBtn()
        showActionButtonWithoutSubscription()
        loadProductLinksInfo()
    }

    /**
     * A finished preview purchase or grant for this book loads the links again to open it.
     */
    fun previewResponse(productId: String?) {
        launch {
            if (productId == bookId) {
                loadProductLinksInfo()
            }
        }
    }

    /**
     * Shared by every path that opens the book. An unloaded book is sent as emptyBookDetails, and
     * any failure, NoAccessError included, goes through checkFailure.
     */
    private suspend fun loadProductLinksInfo() {
        viewState.showActionBtnProgress()
        val bookDownloadingLink = bookInteractor
            .loadProductLinksInfo(
                mapBookPresentationDto(book ?: DetailedBookEntity.emptyBookDetails())
            )
        viewState.hideActionBtnProgress()
        when (bookDownloadingLink) {
            is Either.Left -> {
                checkFailure(bookDownloadingLink.a)
            }
            is Either.Right -> bookLinkLoaded(bookDownloadingLink.b, false)
        }
    }

    /**
     * Notification ids are the numeric bookId, so for bookId "123" notification 123 is cancelled
     * on both channels, and an id that does not parse as Int cancels nothing. The work runs on the
     * Main dispatcher.
     */
    private suspend fun cancelProductNotifications() = withContext(Dispatchers.Main) {
        bookId.toIntOrNull()?.let { notificationId ->
            viewState.cancelNotification(NotificationType.REVIEW.channelTag, notificationId)
            viewState.cancelNotification(NotificationType.OTHER.channelTag, notificationId)
        }
    }

    private fun loadBookFeaturedNotes() {
        launch {
            when (val featuredNotesResult = noteInteractor.loadFeaturedBookNotes(bookId)) {
                is Either.Left -> {
                    checkFailure(featuredNotesResult.a)
                }
                is Either.Right -> {
                    val featuredNotes = mapNotesDto.invoke(featuredNotesResult.b)
                    bookFeaturedNotesLoaded(featuredNotes)
                }
            }
        }
    }

    private fun loadBookReviews() {
        launch {
            // Loads only the first page of 10 reviews; allReviewsBtnClicked opens the full list.
            when (val reviewsResult = reviewInteractor.loadProductReviews(1, 10, bookId)) {
                is Either.Left -> {
                    checkFailure(reviewsResult.a)
                }
                is Either.Right -> {
                    bookReviewsLoaded(reviewsResult.b)
                }
            }
        }
    }

    /**
     * The first guest attempt opens auth, and every later one only shows a warning.
     */
    private fun checkAuthState() {
        if (guestAuthOpened) {
            viewState.showGuestWarningSnackBar()
        } else {
            guestAuthOpened = true
            viewState.openAuthInclusive()
        }
    }

    private fun checkBookDownloadingState() {
        if (book?.isDownloaded == true) {
            viewState.showBookDownloadedState()
        } else {
            viewState.showBookNotDownloadedState()
        }
    }

    /**
     * Reached through a NoAccessError. With exactly one offer that has skuDetails, its billing
     * flow starts at once. Zero offers, an offer without skuDetails or several offers open the
     * Google purchase screen. When the book has no subscription access, the promo code editor
     * opens.
     */
    private suspend fun checkBookAccessAvailability() {
        if (bookAvailableWithSubscription) {
            val subscription = subscriptions.getOrNull(0)
            val skuDetails = subscription?.skuDetails
            if (subscriptions.size > 1 || skuDetails == null) {
                viewState.openGooglePurchase(
                    bookId,
                    book?.name ?: bookTitle,
                    productPrice,
                    bookAvailableWithSubscription
                )
            } else {
                purchaseSubscription(skuDetails)
            }
        } else {
            viewState.openPromoCodeEditor()
        }
    }

    /**
     * Entry point of the loading chain, also called on refresh. A null argument counts as a normal
     * load with full-screen progress.
     */
    fun loadItemsToPurchase(isRefreshing: Boolean? = null) {
        this.isRefreshing = isRefreshing ?: false
        launch {
            if (!this@DetailedPresenter.isRefreshing) {
                viewState.showProgress()
            }
            when (val subscriptionProductsResponse = userInteractor.loadActiveSubscriptionProductsSKU()) {
                is Either.Left -> {
                    checkFailure(subscriptionProductsResponse.a)
                }
                is Either.Right -> handlePurchaseItemsAvailability(subscriptionProductsResponse.b.toMutableList())
            }
        }
    }

    /**
     * Saves the purchase under the same fondyOrderId used when the Order was built, so bookId and
     * the username must not change in between. On success the book is marked purchased and its
     * links load so it can open.
     */
    private suspend fun checkReceiptInfo() {
        viewState.showPurchaseBtnProgress()
        when (val purchaseResult = userInteractor.saveUserProductPurchase(fondyOrderId)) {
            is Either.Left -> {
                viewState.hidePurchaseBtnProgress()
                viewState.hidePurchaseBtn()
                checkFailure(purchaseResult.a)
            }
            is Either.Right -> {
                analytics.logEvent(
                    "iw_order_book_success",
                    Bundle().apply {
                        putString("category", book?.category?.getOrNull(0)?.name)
                        putString("product", book?.name)
                        putFloat("cost", productPrice)
                        putString("currency", "UAH")
                    }
                )
                viewState.vibrate()
                viewState.hidePurchaseBtnProgress()
                viewState.hidePurchaseBtn()
                book?.purchased = true
                checkBookDownloadingState()
                showActionButtonWithoutSubscription()
                loadProductLinksInfo()
            }
        }
    }

    /**
     * Maps failures to messages or flows. NoAccessError starts the access flow, NotAuthorizedError
     * signs the user out, ForbiddenError goes to checkAuthState, and any unlisted failure is
     * ignored.
     */
    private suspend fun checkFailure(failure: Failure) {
        when (failure) {
            is Failure.UnknownError -> viewState.showError(R.string.something_went_wrong_error)
            is Failure.ServerError -> viewState.showError(R.string.something_went_wrong_error)
            is Failure.GeneralError -> viewState.showError(R.string.something_went_wrong_error)
            is ResourceNotFoundError -> viewState.showError(R.string.book_not_found_error)
            is ProductPurchaseError -> viewState.showError(R.string.product_purchase_error)
            is UsedByAnotherUserError -> viewState.showError(R.string.used_by_another_user_error)
            is NoAccessError -> checkBookAccessAvailability()
            is NotAuthorizedError -> viewState.signOutUser()
            is ForbiddenError -> checkAuthState()
            else -> Unit
        }
    }

    /**
     * Renders the loaded book. It must run after book, productPrice and
     * bookAvailableWithSubscription are set, since the buttons read them.
     */
    private fun bookLoaded(
        bookAccessibleToUser: Boolean,
        userSubscribedToWellarixLibrary: Boolean
    ) {
        checkBookDownloadingState()
        setUpBookLibraryDependentView(
            book ?: DetailedBookEntity.emptyBookDetails(),
            bookAccessibleToUser,
            userSubscribedToWellarixLibrary
        )
        if (descriptionMoreBtnClicked) {
            viewState.showFullDescription(book?.description ?: String.EMPTY)
        } else {
            viewState.showDescriptionPreview(book?.description ?: String.EMPTY)
        }
        if (book?.wishlisted == true) {
            viewState.bindWishlistedBtnState(book?.wishlistedCount
                ?: 0L)
        } else {
            viewState.bindNotWishlistedBtnState(book?.wishlistedCount
                ?: 0L)
        }
        // Loaded name and author win when they are non-empty; otherwise the values from
        // setBookInfo stay.
        viewState.setBookTitle(
            if (book?.name?.isNotEmpty() == true) book?.name ?: String.EMPTY else bookTitle
        )
        viewState.setBookAuthor(book?.formAuthorsString()?.takeIf { it.isNotEmpty() }
            ?: bookAuthor)
        if (book?.bookPublisher?.isNotEmpty() == true) {
            viewState.setPublishing(book?.bookPublisher ?: String.EMPTY)
        } else {
            viewState.hidePublishing()
        }
        if (book?.bookLanguage?.isNotEmpty() == true) {
            viewState.setLanguage(book?.bookLanguage ?: String.EMPTY)
        } else {
            viewState.hideLanguage()
        }
        if (book?.bookPageCount?.isNotEmpty() == true) {
            viewState.setLength(book?.bookPageCount ?: String.EMPTY)
        } else {
            viewState.hideLength()
        }
        viewState.setBookCategories(book?.category ?: emptyList())
        // The label names the other format, so an audio book offers the text version and a text
        // book offers the audio version.
        if (book?.crossFormat?.isNotEmpty() == true) {
            viewState.showCrossProduct(
                if (book?.format == PresentationBookType.AUDIO_BOOK)
                    R.string.text_version
                else
                    R.string.audio_version
            )
        } else {
            viewState.hideCrossProduct()
        }
        book?.progress?.visibleProgress?.let {
            viewState.showBookProgress(it.toInt())
        } ?: viewState.hideBookProgress()
        // The third argument tells the view whether the current user has already reviewed the
        // book.
        viewState.showBookRating(
            book?.rating ?: 0f,
            book?.ratingsCount ?: 0L,
            book?.currentUserReview != null
        )
        book?.currentUserReview?.let {
            // A one-item PagingData lets the user's own review reuse the paged review list.
            viewState.showCurrentUserReview(PagingData.from(listOf(it)))
        } ?: viewState.hideCurrentUserReview()
    }

    /**
     * In the purchase libraries the buttons depend on subscription offers, access, preview and
     * price. In any other library the read or listen text is always shown, preview and purchase
     * are hidden, and the third image flag is set only for a VISA book opened from the VISA
     * library.
     */
    private fun setUpBookLibraryDependentView(
        book: DetailedBookEntity,
        bookAccessibleToUser: Boolean,
        userSubscribedToWellarixLibrary: Boolean
    ) {
        val librariesWithPurchase = listOf(
            LibraryType.WELLARIX_PURCHASE_PAY.type,
            LibraryType.WELLARIX_PURCHASE.type,
            LibraryType.WELLARIX_PAY.type
        )
        if (libraryType in librariesWithPurchase) {
            if (bookAvailableWithSubscription) {
                showActionButtonWithSubscription(
                    book,
                    bookAccessibleToUser,
                    userSubscribedToWellarixLibrary
                )
            } else {
                // Without subscription access, a book that is neither free nor accessible gets no
                // action button.
                if (book.availableForFree() || bookAccessibleToUser) {
                    showActionButtonWithoutSubscription()
                } else {
                    viewState.hideDownloadingState()
                    viewState.hideActionBtn()
                }
            }
            setUpPreviewBtn(book, bookAccessibleToUser)
            setUpPurchaseBtn(book)
            viewState.setBookImage(
                book.image,
                book.format,
                book.availableWithVisa()
            )
        } else {
            showActionButtonWithoutSubscription()
            viewState.hidePreviewBtn()
            viewState.hidePurchaseBtn()
            viewState.setBookImage(
                book.image,
                book.format,
                book.availableWithVisa() && libraryType == LibraryType.VISA.type
            )
        }
    }

    /**
     * Preview is offered only to users without access, and its label follows the format.
     */
    private fun setUpPreviewBtn(book: DetailedBookEntity, bookAccessibleToUser: Boolean) {
        if (bookAccessibleToUser) {
            viewState.hidePreviewBtn()
        } else {
            if (book.format == PresentationBookType.AUDIO_BOOK) {
                viewState.showListenPreviewBtn()
            } else {
                viewState.showReadPreviewBtn()
            }
        }
    }

    /**
     * Needs the book for sale, Google Pay support and no earlier purchase; the button shows
     * productPrice.
     */
    private fun setUpPurchaseBtn(book: DetailedBookEntity) {
        if (book.availableForPurchase() && Ixrolia.supportsGooglePay(context) && !book.purchased) {
            viewState.showPurchaseBtn(productPrice)
        } else {
            viewState.hidePurchaseBtn()
        }
    }

    /**
     * When a one-month offer exists and the user lacks access, the button shows the subscribe text
     * with price and trial length. Otherwise it shows read or listen text, whose first flag is
     * true when the user holds the subscription and did not buy the book.
     */
    private fun showActionButtonWithSubscription(
        book: DetailedBookEntity,
        bookAccessibleToUser: Boolean,
        userSubscribedToWellarixLibrary: Boolean
    ) {
        // Matches offers by their Play subscriptionPeriod against the one-month cycle value.
        val wellarixSubscriptionForMonth = subscriptions.find {
            it.skuDetails?.subscriptionPeriod == BillingCycle.ONE_MONTH.cycle
        }
        if (wellarixSubscriptionForMonth != null && !bookAccessibleToUser) {
            viewState.setSubscribeActionBtnText(
                wellarixSubscriptionForMonth.price,
                wellarixSubscriptionForMonth.freeTrialPeriod
                    ?.extractNumber()
                    ?.toIntOrNull()
                    ?.takeIf {
                        // Trial lengths of 1 or less are passed as null, so a trial number of 7 is
                        // passed and 1 is not.
                        it > 1
                    }
            )
        } else {
            if (book.format == PresentationBookType.AUDIO_BOOK) {
                viewState.setListenBtnText(
                    userSubscribedToWellarixLibrary && !book.purchased,
                    book.readinglisted
                )
            } else {
                viewState.setReadActionBtnText(
                    userSubscribedToWellarixLibrary && !book.purchased,
                    book.readinglisted
                )
            }
        }
    }

    /**
     * The first argument is always false here, so the plain read or listen text is shown.
     */
    private fun showActionButtonWithoutSubscription() {
        if (book?.format == PresentationBookType.AUDIO_BOOK) {
            viewState.setListenBtnText(false, book?.readinglisted ?: false)
        } else {
            viewState.setReadActionBtnText(false, book?.readinglisted ?: false)
        }
    }

    /**
     * Opens a fetched link. Audio books open the player with a mapped entity, a local text file
     * opens the reader, and a remote text file is downloaded first so bookDownloadResponse can
     * open it. Other formats do nothing.
     */
    private suspend fun bookLinkLoaded(bookDownloadingLink: BookLink, isPreview: Boolean) {
        val bookLibraryId =
            bookInteractor.loadBookLibraryId(mapBookPresentationDto(book ?: DetailedBookEntity.emptyBookDetails()).libraries)
                ?: String.EMPTY
        cancelProductNotifications()
        when (book?.format) {
            PresentationBookType.AUDIO_BOOK -> viewState.openPlayer(
                MappingFactory.makeAudioBookMapper(
                    bookId,
                    bookLibraryId,
                    bookTitle,
                    bookAuthor,
                    bookDownloadingLink.linkUrl,
                    bookImage,
                    isPreview
                )(book ?: DetailedBookEntity.emptyBookDetails())
            )
            PresentationBookType.BOOK -> {
                if (bookDownloadingLink.linkType == BookLinkType.LOCAL_FILE) {
                    viewState.openReader(
                        bookId,
                        bookLibraryId,
                        bookDownloadingLink.linkFile,
                        isPreview
                    )
                } else {
                    downloadBookFile(
                        bookDownloadingLink.linkFile,
                        bookDownloadingLink.format,
                        isPreview
                    )
                }
            }
            else -> {
            }
        }
    }

    /**
     * Only totalElements decides visibility; the first page is shown with the total count.
     */
    private fun bookReviewsLoaded(reviewsPaginated: PaginatedContent<BookReview>) {
        if (reviewsPaginated.totalElements > 0) {
            viewState.showReviews(
                PagingData.from(mapReviewsDto.invoke(reviewsPaginated.content)),
                reviewsPaginated.totalElements
            )
        } else {
            viewState.hideReviews()
        }
    }

    private fun bookFeaturedNotesLoaded(notes: List<NoteEntity>) {
        if (notes.isNotEmpty()) {
            viewState.showNotes(PagingData.from(notes))
        } else {
            viewState.hideNotes()
        }
    }

    private fun billingNoProductsFound(debugMessage: String) {
        Timber.e("billingNotProductsFound: Something went wrong with billing products query $debugMessage")
    }

    /**
     * Shows the progress that bookDownloadResponse later hides and marks this book to open when
     * done.
     */
    private fun downloadBookFile(link: String, fileType: BookLinkFormat, isPreview: Boolean) {
        if (isPreview)
            viewState.showPreviewProgress()
        else
            viewState.showActionBtnProgress()
        bookIdToOpen = bookId
        viewState.launchDownloadWorker(
            bookId,
            book?.name ?: bookTitle,
            link,
            fileType.format,
            isPreview
        )
    }

    private fun updateBookInteraction() {
        launch {
            bookInteractor.updateBookInteraction(bookId)
        }
    }

    private fun updateBookShareInteraction() {
        launch {
            bookInteractor.updateBookShareInteraction(bookId)
        }
    }

    /**
     * Queries the subscription SKUs. The result arrives in onSkuDetailsResponse, which continues
     * the chain.
     */
    private fun handlePurchaseItemsAvailability(subscriptionsList: List<String>) {
        val skuDetailsParams = SkuDetailsParams.newBuilder()
            .setSkusList(subscriptionsList)
            .setType(BillingClient.SkuType.SUBS)
            .build()
        billingClient.querySkuDetailsAsync(skuDetailsParams, this)
    }

    /**
     * Replaces the offers, marks the one matching the user's active store subscription, and then
     * loads the book details even when the billing response is not OK. A null list counts as
     * empty.
     */
    override fun onSkuDetailsResponse(
        result: BillingResult,
        skuDetailsList: MutableList<SkuDetails>?
    ) {
        launch {
            subscriptions.clear()
            subscriptions.addAll(
                mapSkuDetailsDto.invoke(skuDetailsList ?: emptyList())
                    .onEach { item ->
                        val isUserCurrentlySubscribed =
                            if (item.isSubscription) {
                                // Makes one findActiveWellarixSubscription lookup per subscription
                                // item, to mark the item the user already holds.
                                when (val subscription = userInteractor.findActiveWellarixSubscription(false)) {
                                    is Either.Right -> {
                                        subscription.b?.storeSubscriptionId == item.id
                                    }
                                    else -> {
                                        false
                                    }
                                }
                            } else {
                                false
                            }
                        item.isUserCurrentlySubscribed = isUserCurrentlySubscribed
                    }
            )
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                billingNoProductsFound(result.debugMessage)
            }
            loadBookDetails()
        }
    }

    /**
     * Loads details and derives the access flags in order: book and title first, then library and
     * subscription checks, price and subscription availability, and finally bookLoaded, which
     * needs all of them.
     */
    private fun loadBookDetails() {
        launch {
            if (!isRefreshing) {
                viewState.showProgress()
            }
            // Reset so that later loads show progress again unless loadItemsToPurchase sets it
            // anew.
            isRefreshing = false
            when (val bookResult = bookInteractor.loadBookDetails(bookId)) {
                is Either.Left -> {
                    viewState.hideProgress()
                    checkFailure(bookResult.a)
                }
                is Either.Right -> {
                    // Reviews reload here too, so a refresh also updates them.
                    loadBookReviews()
                    book = mapBookDto.invoke(bookResult.b)
                    bookTitle = book?.name?.takeIf { it.isNotEmpty() } ?: bookTitle
                    val userSubscribedToLibraries =
                        (userInteractor.checkIfUserSubscribedToAnyOfBookLibraries(bookResult.b.libraries) as? Either.Right)?.b
                            ?: false
                    // Access means a subscription to any of the book's libraries or a purchase of
                    // the book.
                    val bookAccessibleToUser =
                        userSubscribedToLibraries || bookResult.b.purchased
                    val userSubscribedToWellarixLibrary =
                        (userInteractor.findActiveWellarixSubscription(false) as? Either.Right)?.b != null
                    productPrice =
                        if (bookResult.b.availableForPurchase()) bookResult.b.finalPrice else 0f
                    bookAvailableWithSubscription = bookResult.b.availableWithSubscription()
                    bookLoaded(bookAccessibleToUser, userSubscribedToWellarixLibrary)
                    viewState.hideProgress()
                }
            }
        }
    }

    /**
     * Starts a Play subscription purchase. With no active subscription (ResourceNotFoundError) a
     * plain flow starts. An active subscription to another SKU with a stored token becomes an
     * update from the old token. Other failures hide the progress and go to checkFailure.
     */
    private suspend fun purchaseSubscription(skuDetails: SkuDetails) {
        viewState.showActionBtnProgress()
        analytics.logEvent(
            "iw_start_order_subscribe",
            Bundle().apply {
                putString("category", book?.category?.getOrNull(0)?.name)
                putString("product", book?.name)
                putString("tariff_plan", skuDetails.subscriptionPeriod)
                putString("cost", skuDetails.price)
            }
        )
        val billingFlowParamsBuilder = BillingFlowParams.newBuilder().setSkuDetails(skuDetails)
        when (val subscription = userInteractor.findActiveWellarixSubscription(true)) {
            is Either.Left -> {
                if (subscription.a is ResourceNotFoundError) {
                    viewState.launchBillingFlow(
                        billingFlowParamsBuilder.build()
                    )
                } else {
                    viewState.hideActionBtnProgress()
                    checkFailure(subscription.a)
                }
            }
            is Either.Right -> {
                val params =
                    if (skuDetails.sku != subscription.b.storeSubscriptionId &&
                        subscription.b.storeSubscriptionToken.isNotEmpty()
                    ) {
                        billingFlowParamsBuilder.setSubscriptionUpdateParams(
                            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                .setOldSkuPurchaseToken(subscription.b.storeSubscriptionToken)
                                .build()
                        ).build()
                    } else {
                        billingFlowParamsBuilder.build()
                    }
                viewState.launchBillingFlow(params)
            }
        }
    }

    /**
     * Only this book's button changes; broadcasts for other books are ignored.
     */
    private fun updateCurrentWishlistState(bookId: String) {
        if (this.bookId == bookId) {
            if (book?.wishlisted == true) {
                viewState.bindNotWishlistedBtnState(book?.removedFromWishlist()
                    ?: 0L)
            } else {
                viewState.bindWishlistedBtnState(book?.addedToWishlist()
                    ?: 0L)
            }
        }
    }

    /**
     * Converts the price to hundredths for the Order, so a price of 120.5 becomes 12050.
     */
    private val fondyAmount get() = (productPrice * 100).toInt()

    /**
     * bookId followed by the username after removePhoneNumberPlusSymbol, so purchaseBtnClicked and
     * checkReceiptInfo produce the same id for the same book and user.
     */
    @Suppress("DEPRECATION")
    private val fondyOrderId get() = bookId + userInteractor.username.removePhoneNumberPlusSymbol()

    private companion object {
        @Deprecated("")
        private const val PREVIEW_PURCHASE_SCREEN_DISPLAY_DELAY = 500L
    }
}
