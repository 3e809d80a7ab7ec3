/*
 * Declares every command the book detail presenter can send to its screen: book info and rating,
 * action and purchase buttons, download state, notes, reviews, wishlist, navigation and
 * background-worker launches. Moxy's generated state applies each annotation. It keeps
 * AddToEndSingle commands, one per method name, and replays them in call order when a view
 * attaches. Skip commands reach only an attached view and are never stored, so navigation,
 * messages and worker launches are not repeated after recreation.
 */
package ua.wellarix.ui.main.detailed

import android.content.Intent
import androidx.annotation.StringRes
import androidx.paging.PagingData
import com.android.billingclient.api.BillingFlowParams
import com.ixrolia.android.Order
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ua.wellarix.mobile.base.mvp.BaseMvpView
import ua.wellarix.mobile.note.entity.NoteEntity
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity
import ua.wellarix.mobile.review.entity.FeaturedBookReviewEntity
import ua.wellarix.ui.main.detailed.entity.DetailedCategoryEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

interface DetailedView : BaseMvpView {

    @AddToEndSingle
    fun setBookImage(image: String, bookType: PresentationBookType, isVisa: Boolean)

    @AddToEndSingle
    fun setBookTitle(title: String)

    @AddToEndSingle
    fun setBookAuthor(author: String)

    @AddToEndSingle
    fun showRefreshing()

    /**
     * Downloaded and not-downloaded are separate methods, so both may sit in the state; replay
     * runs them in call order, which leaves whichever came last on screen, and the same holds for
     * the show and hide pairs.
     */
    @AddToEndSingle
    fun showBookDownloadedState()

    @AddToEndSingle
    fun showBookNotDownloadedState()

    @AddToEndSingle
    fun showDownloadingProgress(progress: Int)

    @AddToEndSingle
    fun hideDownloadingState()

    @AddToEndSingle
    fun showDescriptionPreview(description: String)

    @AddToEndSingle
    fun showFullDescription(description: String)

    /**
     * Unlike showFullDescription this is Skip, so a tap is a one-off event and a recreated view
     * shows only the stored description command.
     */
    @Skip
    fun descriptionMoreBtnClick(description: String)

    @AddToEndSingle
    fun showBookProgress(progress: Int)

    @AddToEndSingle
    fun hideBookProgress()

    @AddToEndSingle
    fun showPreviewProgress()

    @AddToEndSingle
    fun hidePreviewProgress()

    @AddToEndSingle
    fun showActionBtnProgress()

    @AddToEndSingle
    fun hideActionBtn()

    @AddToEndSingle
    fun hideActionBtnProgress()

    /**
     * freeTrialDays is nullable, and the price arrives here as a String while showPurchaseBtn
     * takes a Float.
     */
    @AddToEndSingle
    fun setSubscribeActionBtnText(
        subscriptionPrice: String,
        freeTrialDays: Int?,
    )

    @AddToEndSingle
    fun setListenBtnText(isWellarixSubscription: Boolean, isBookReadinglisted: Boolean)

    @AddToEndSingle
    fun setReadActionBtnText(isWellarixSubscription: Boolean, isBookReadinglisted: Boolean)

    @AddToEndSingle
    fun showReadPreviewBtn()

    @AddToEndSingle
    fun showListenPreviewBtn()

    @AddToEndSingle
    fun showPurchaseBtn(price: Float)

    @AddToEndSingle
    fun hidePurchaseBtn()

    @AddToEndSingle
    fun showPurchaseBtnProgress()

    @AddToEndSingle
    fun hidePurchaseBtnProgress()

    @AddToEndSingle
    fun hidePreviewBtn()

    @Skip
    fun showGuestWarningSnackBar()

    @Skip
    fun showDeletionConfirmationPopup()

    @AddToEndSingle
    fun showBookRating(rating: Float, ratingsCount: Long, userRated: Boolean)

    @AddToEndSingle
    fun hideBookRating()

    @Skip
    fun shareText(selectedText: String, productId: String, productTitle: String)

    /**
     * The state keeps this command, so a view that reattaches is handed the same stored PagingData
     * instance again.
     */
    @AddToEndSingle
    fun showNotes(notes: PagingData<NoteEntity>)

    @AddToEndSingle
    fun hideNotes()

    @AddToEndSingle
    fun showReviews(
        reviews: PagingData<FeaturedBookReviewEntity>,
        totalReviewsCount: Long,
    )

    @AddToEndSingle
    fun hideReviews()

    @AddToEndSingle
    fun showCurrentUserReview(reviews: PagingData<FeaturedBookReviewEntity>)

    @AddToEndSingle
    fun hideCurrentUserReview()

    /**
     * name is a string resource id, not the text itself.
     */
    @AddToEndSingle
    fun showCrossProduct(@StringRes name: Int)

    @AddToEndSingle
    fun hideCrossProduct()

    @AddToEndSingle
    fun setBookCategories(categories: List<DetailedCategoryEntity>)

    @AddToEndSingle
    fun setLanguage(language: String)

    @AddToEndSingle
    fun setLength(length: String)

    @AddToEndSingle
    fun setPublishing(publishing: String)

    @AddToEndSingle
    fun hidePublishing()

    @AddToEndSingle
    fun hideLength()

    @AddToEndSingle
    fun hideLanguage()

    @Skip
    fun shareBook(bookId: String, bookTitle: String)

    @Skip
    fun openPlayer(book: AudioBookEntity)

    /**
     * detailedPresenterPreviewResponse calls this after a 500 ms delay; as a Skip command it is
     * dropped if no view is attached at that moment.
     */
    @Skip
    fun openGooglePurchase(productId: String, productTitle: String , productPrice: Float ,isAvailableWithSubscription: Boolean )

    @Skip
    fun openLibraryAccess(libraryType: String)

    @Skip
    fun openAuthInclusive()

    @Skip
    fun openPromoCodeEditor()

    @Skip
    fun openCategoryLister(
        categoryId: String,
        categoryName: String,
        libraryPagerType: Int,
        libraryId: String
    )

    @Skip
    fun openReader(bookId: String, libraryId: String, bookLocalPath: String, isPreview: Boolean)

    /**
     * Omitting isPreview passes false; like the other worker launches this is Skip, so it reaches
     * only a view attached when called.
     */
    @Skip
    fun launchDownloadWorker(bookId: String, bookTitle: String, bookLink: String, fileType: String, isPreview: Boolean = false)

    @Skip
    fun launchDeletionWorker(bookId: String)

    /**
     * There are two overloads. This one takes Play Billing flow params, and the other takes a
     * com.ixrolia Order.
     */
    @Skip
    fun launchBillingFlow(billingFlowParams: BillingFlowParams)

    @Skip
    fun launchBillingFlow(order: Order)

    @Skip
    fun purchasedInfoReceived(resultCode: Int?, data: Intent?)

    /**
     * Registration is Skip and is not replayed, so a newly attached view gets receivers only if
     * the presenter calls this again.
     */
    @Skip
    fun registerReceivers()

    @Skip
    fun unregisterReceivers()

    @Skip
    fun openReviewsLister(productId: String, productTitle: String)

    @Skip
    fun openReviewUpdate(productId: String, productTitle: String)

    @Skip
    fun openReviewDetails(reviewId: String, productId: String, productTitle: String)

    /**
     * Wishlisted and not-wishlisted are separate kept methods; replay applies both in call order,
     * so the later call's count and state end up shown.
     */
    @AddToEndSingle
    fun bindWishlistedBtnState(wishlistedCount: Long)

    @AddToEndSingle
    fun bindNotWishlistedBtnState(wishlistedCount: Long)

    /**
     * This one-off message is not shown again after recreation, unlike the kept button state.
     */
    @Skip
    fun showBookAddedToWishlistMessage(wishlistedCount: Long)

    @Skip
    fun showBookRemovedFromWishlistMessage()

    @Skip
    fun launchAddToWishlistWorker(bookId: String)

    @Skip
    fun launchRemoveFromWishlistWorker(bookId: String)

    @Skip
    fun openProductDetails(productId: String, libraryId: String)

    /**
     * Helpful marks come in add and remove pairs for reviews, for not-helpful review marks and for
     * notes, each taking only the id.
     */
    @Skip
    fun launchAddReviewAsHelpfulWorker(reviewId: String)

    @Skip
    fun launchAddReviewAsNotHelpfulWorker(reviewId: String)

    @Skip
    fun launchRemoveReviewAsHelpfulWorker(reviewId: String)

    @Skip
    fun launchRemoveReviewAsNotHelpfulWorker(reviewId: String)

    @Skip
    fun launchAddNoteAsHelpfulWorker(noteId: String)

    @Skip
    fun launchRemoveNoteAsHelpfulWorker(noteId: String)
}
