/*
 * Records every DetailedView call a presenter makes as a Moxy command and forwards that call to
 * each attached view. Each interface method builds a command that holds its arguments, passes it
 * to viewCommands.beforeApply so the command's strategy can update the shared queue, calls the
 * same method on every view in views, and then calls afterApply. Commands with
 * AddToEndSingleStrategy stay in the queue, one per tag, and Moxy replays them through apply when
 * a view attaches, so screen state survives recreation. Commands with SkipStrategy are never
 * queued, so they reach only the views attached at the moment of the call and are otherwise
 * dropped.
 */
package ua.wellarix.ui.main.detailed

import android.content.Intent
import com.android.billingclient.api.BillingFlowParams
import com.ixrolia.android.Order
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ua.wellarix.mobile.note.entity.NoteEntity
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity
import ua.wellarix.mobile.review.entity.FeaturedBookReviewEntity
import ua.wellarix.ui.main.detailed.entity.DetailedCategoryEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

/**
 * Presenters call this object as though it were the view. The inherited views collection and the
 * viewCommands queue are the only state that the overrides below read and change; the class keeps
 * no fields of its own.
 */
class `DetailedView$$State` : MvpViewState<DetailedView>(), DetailedView {

    /**
     * This first override shows the pattern that every override below repeats; only the command
     * class and the arguments change.
     */
    override fun drawFragmentsBelowStatusBar() {
        // The command is built before any view check so that it exists even when no view is
        // attached. It captures nothing here because the call takes no arguments.
        var currentViewCommand: DrawFragmentsBelowStatusBarCommand = DrawFragmentsBelowStatusBarCommand()
        // Recording comes first on purpose. With AddToEndSingleStrategy the command is queued even
        // when the early return below follows, so a view that attaches later still gets the call
        // on replay. If this line moved after the check, every call made while the screen is
        // detached would be lost.
        viewCommands.beforeApply(currentViewCommand)

        // When no view is attached, the call ends here after being recorded, and nothing changes
        // on screen until a view attaches and the queue is replayed.
        if (hasNotView()) {
            return
        }

        // Each attached view gets the direct method call rather than currentViewCommand.apply,
        // which has the same effect. With two views attached, both are updated, in the order that
        // the views collection yields them.
        for (view in views) {
            view.drawFragmentsBelowStatusBar()
        }

        // afterApply is reached only after the attached views have received the call. For the two
        // strategies used in this class, it leaves the queue as beforeApply left it.
        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This call has its own tag, separate from drawFragmentsBelowStatusBar, so calling both leaves
     * two queued commands. A replay runs them in the order of their latest calls: status bar first
     * and then toolbar means the toolbar layout is applied last.
     */
    override fun drawFragmentsBelowToolbar() {
        var currentViewCommand: DrawFragmentsBelowToolbarCommand = DrawFragmentsBelowToolbarCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.drawFragmentsBelowToolbar()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The color Int is stored unchanged. Calling with one color and then another keeps only the
     * second in the queue, because both commands use the setToolbarColor tag.
     */
    override fun setToolbarColor(color: Int) {
        var currentViewCommand: SetToolbarColorCommand = SetToolbarColorCommand(color)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setToolbarColor(color)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Theme and color have separate tags, so a replay reapplies both, in the order of their most
     * recent calls.
     */
    override fun setToolbarTheme(theme: Int) {
        var currentViewCommand: SetToolbarThemeCommand = SetToolbarThemeCommand(theme)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setToolbarTheme(theme)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This overload shares the setToolbarTitle tag with the String overload below, so the two
     * overloads replace each other in the queue. Setting a resource title and then a text title
     * leaves only the text command to replay.
     */
    override fun setToolbarTitle(titleRes: Int) {
        var currentViewCommand: SetToolbarTitleCommand = SetToolbarTitleCommand(titleRes)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setToolbarTitle(titleRes)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This overload uses the SetToolbarTitle1Command class but keeps the same tag, so a text title
     * displaces an earlier resource title and a resource title displaces an earlier text title.
     */
    override fun setToolbarTitle(title: String) {
        var currentViewCommand: SetToolbarTitle1Command = SetToolbarTitle1Command(title)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setToolbarTitle(title)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * hideProgress and showProgress have different tags, so both can sit in the queue at once, and
     * their order decides what a replay shows. Calling show, hide, show leaves the queue as hide
     * followed by show, so a reattached view ends with the progress shown, matching the last call.
     */
    override fun hideProgress() {
        var currentViewCommand: HideProgressCommand = HideProgressCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Queuing again moves this command behind any hideProgress entry, as traced at hideProgress
     * above.
     */
    override fun showProgress() {
        var currentViewCommand: ShowProgressCommand = ShowProgressCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * SkipStrategy applies here. The focus view is handed only to the views attached now; with
     * none attached, the request is dropped and never replayed, and the queue keeps no reference
     * to focusView.
     */
    override fun showKeyboard(focusView: android.view.View) {
        var currentViewCommand: ShowKeyboardCommand = ShowKeyboardCommand(focusView)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showKeyboard(focusView)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This call is skipped like showKeyboard, so a keyboard request never reaches a view that
     * attaches after the call.
     */
    override fun hideKeyboard() {
        var currentViewCommand: HideKeyboardCommand = HideKeyboardCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideKeyboard()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This is a one-shot message. It is not queued, so it appears once on the views attached now
     * and is not shown again after recreation. extra is passed through as given, null included.
     */
    override fun showSuccessMessage(message: String, extra: Int?) {
        var currentViewCommand: ShowSuccessMessage1Command = ShowSuccessMessage1Command(message, extra)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSuccessMessage(message, extra)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The resource-id overload shares the showSuccessMessage tag with the String overload. That
     * has no effect here, because skipped commands are never queued and so never replace each
     * other.
     */
    override fun showSuccessMessage(messageId: Int, extra: Int?) {
        var currentViewCommand: ShowSuccessMessageCommand = ShowSuccessMessageCommand(messageId, extra)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSuccessMessage(messageId, extra)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Messages are skipped rather than queued, so a reattached view does not show the same message
     * a second time. A message sent while no view is attached is lost.
     */
    override fun showMessage(message: String) {
        var currentViewCommand: ShowMessageCommand = ShowMessageCommand(message)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessage(message)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The resource-id overload follows the same one-shot path as the String overload; the Int goes
     * to the view unresolved.
     */
    override fun showMessage(messageId: Int) {
        var currentViewCommand: ShowMessage1Command = ShowMessage1Command(messageId)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessage(messageId)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Errors follow the same one-shot rule as messages: they are shown once on the current views
     * and never replayed.
     */
    override fun showError(message: String) {
        var currentViewCommand: ShowErrorCommand = ShowErrorCommand(message)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The resource-id error overload shares the showError tag with the String overload, which
     * changes nothing for skipped commands.
     */
    override fun showError(messageId: Int) {
        var currentViewCommand: ShowError1Command = ShowError1Command(messageId)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(messageId)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This navigation request goes only to the views attached now. Because it is not queued,
     * reattaching does not open the auth screen a second time.
     */
    override fun openAuthInclusive() {
        var currentViewCommand: OpenAuthInclusiveCommand = OpenAuthInclusiveCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openAuthInclusive()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The snackbar is a transient notice, so it is skipped. It is not shown again when the view is
     * recreated.
     */
    override fun showGuestWarningSnackBar() {
        var currentViewCommand: ShowGuestWarningSnackBarCommand = ShowGuestWarningSnackBarCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showGuestWarningSnackBar()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This call is queued under its own tag and replayed on every attach. A later showRefreshing
     * call replaces the entry and moves it to the end of the queue.
     */
    override fun showRefreshing() {
        var currentViewCommand: ShowRefreshingCommand = ShowRefreshingCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showRefreshing()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * hideNotes and showNotes are separate queue entries. Whichever was called last is replayed
     * last, so a reattached view ends in the state of the latest call.
     */
    override fun hideNotes() {
        var currentViewCommand: HideNotesCommand = HideNotesCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideNotes()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The command keeps the same PagingData instance and hands it again to any view that attaches
     * later. A new showNotes call replaces the stored instance.
     */
    override fun showNotes(notes: androidx.paging.PagingData<NoteEntity>) {
        var currentViewCommand: ShowNotesCommand = ShowNotesCommand(notes)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNotes(notes)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This call pairs with showReviews through position in the queue rather than a shared tag, so
     * the later of the two is the one a replay ends on.
     */
    override fun hideReviews() {
        var currentViewCommand: HideReviewsCommand = HideReviewsCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideReviews()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The reviews and their total count travel in one command, so a replay never pairs a page of
     * reviews with a count from a different call.
     */
    override fun showReviews(reviews: androidx.paging.PagingData<FeaturedBookReviewEntity>,
        totalReviewsCount: kotlin.Long) {
        var currentViewCommand: ShowReviewsCommand = ShowReviewsCommand(reviews, totalReviewsCount)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showReviews(reviews, totalReviewsCount)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This call pairs with showCurrentUserReview the same way hideReviews pairs with showReviews.
     */
    override fun hideCurrentUserReview() {
        var currentViewCommand: HideCurrentUserReviewCommand = HideCurrentUserReviewCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideCurrentUserReview()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This call has its own tag, apart from showReviews, so the user's own review and the general
     * list are replayed independently of each other.
     */
    override fun showCurrentUserReview(reviews: androidx.paging.PagingData<FeaturedBookReviewEntity>) {
        var currentViewCommand: ShowCurrentUserReviewCommand = ShowCurrentUserReviewCommand(reviews)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCurrentUserReview(reviews)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This call and showBookRating are separate entries; the one called later runs later on
     * replay.
     */
    override fun hideBookRating() {
        var currentViewCommand: HideBookRatingCommand = HideBookRatingCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideBookRating()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * rating, ratingsCount and userRated are replayed as one unit. Calling with 4.5, 120, false
     * and then with 4.6, 121, true leaves only the second triple queued.
     */
    override fun showBookRating(
        rating: Float,
        ratingsCount: Long,
        userRated: Boolean
    ) {
        var currentViewCommand: ShowBookRatingCommand = ShowBookRatingCommand(rating, ratingsCount, userRated)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showBookRating(rating, ratingsCount, userRated)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Sharing is an action rather than state, so the command is skipped, and a share requested
     * while no view is attached does nothing.
     */
    override fun shareBook(
        bookId: String,
        bookTitle: String
    ) {
        var currentViewCommand: ShareBookCommand = ShareBookCommand(bookId, bookTitle)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.shareBook(bookId, bookTitle)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This overload shares the shareText tag with the two-argument overload near the end of the
     * class. Both are skipped, so the shared tag changes nothing.
     */
    override fun shareText(
        selectedText: String,
        productId: String,
        productTitle: String
    ) {
        var currentViewCommand: ShareTextCommand = ShareTextCommand(selectedText, productId, productTitle)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.shareText(selectedText, productId, productTitle)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Worker launches are skipped. Each request reaches the views attached at the time of the call
     * and is dropped when none is attached, so a recreated screen never launches the same work
     * again through replay.
     */
    override fun launchRemoveReviewAsNotHelpfulWorker(reviewId: String) {
        var currentViewCommand: LaunchRemoveReviewAsNotHelpfulWorkerCommand = LaunchRemoveReviewAsNotHelpfulWorkerCommand(reviewId)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.launchRemoveReviewAsNotHelpfulWorker(reviewId)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Adding and removing the not-helpful mark are separate calls. Nothing in this class checks
     * that they alternate, so two adds in a row reach the view twice.
     */
    override fun launchAddReviewAsNotHelpfulWorker(reviewId: String) {
        var currentViewCommand: LaunchAddReviewAsNotHelpfulWorkerCommand = LaunchAddReviewAsNotHelpfulWorkerCommand(reviewId)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.launchAddReviewAsNotHelpfulWorker(reviewId)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * With more than one view attached, the remove request goes to each of them, so each view's
     * handler runs once for the single call.
     */
    override fun launchRemoveReviewAsHelpfulWorker(reviewId: String) {
        var currentViewCommand: LaunchRemoveReviewAsHelpfulWorkerCommand = LaunchRemoveReviewAsHelpfulWorkerCommand(reviewId)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.launchRemoveReviewAsHelpfulWorker(reviewId)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The review id is forwarded unchanged. This class does no validation, so an empty id reaches
     * the view as it is.
     */
    override fun launchAddReviewAsHelpfulWorker(reviewId: String) {
        var currentViewCommand: LaunchAddReviewAsHelpfulWorkerCommand = LaunchAddReviewAsHelpfulWorkerCommand(reviewId)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.launchAddReviewAsHelpfulWorker(reviewId)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Marks on notes use noteId instead of reviewId but follow the same one-shot path as the
     * review marks above.
     */
    override fun launchRemoveNoteAsHelpfulWorker(noteId: String) {
        var currentViewCommand: LaunchRemoveNoteAsHelpfulWorkerCommand = LaunchRemoveNoteAsHelpfulWorkerCommand(noteId)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.launchRemoveNoteAsHelpfulWorker(noteId)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Like the other helpful-mark launches, this one is never stored, so the request is not
     * retried when a view attaches later.
     */
    override fun launchAddNoteAsHelpfulWorker(noteId: String) {
        var currentViewCommand: LaunchAddNoteAsHelpfulWorkerCommand = LaunchAddNoteAsHelpfulWorkerCommand(noteId)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.launchAddNoteAsHelpfulWorker(noteId)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * bookId goes straight to the view. This class keeps no wishlist state; the button look is set
     * separately through bindWishlistedBtnState and bindNotWishlistedBtnState.
     */
    override fun launchRemoveFromWishlistWorker(bookId: String) {
        var currentViewCommand: LaunchRemoveFromWishlistWorkerCommand = LaunchRemoveFromWishlistWorkerCommand(bookId)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.launchRemoveFromWishlistWorker(bookId)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Adding to the wishlist is skipped like removing. The visible result depends on a later bind
     * or message call, which the presenter must make itself.
     */
    override fun launchAddToWishlistWorker(bookId: String) {
        var currentViewCommand: LaunchAddToWishlistWorkerCommand = LaunchAddToWishlistWorkerCommand(bookId)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.launchAddToWishlistWorker(bookId)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The deletion request is not queued, so the view that receives it must be attached when the
     * call is made.
     */
    override fun launchDeletionWorker(bookId: String) {
        var currentViewCommand: LaunchDeletionWorkerCommand = LaunchDeletionWorkerCommand(bookId)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.launchDeletionWorker(bookId)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * All five download arguments, isPreview included, are passed in the same order to each
     * attached view. A download requested while no view is attached is not retried on reattach.
     */
    override fun launchDownloadWorker(
        bookId: String,
        bookTitle: String,
        bookLink: String,
        fileType: String,
        isPreview: Boolean
    ) {
        var currentViewCommand: LaunchDownloadWorkerCommand = LaunchDownloadWorkerCommand(bookId, bookTitle, bookLink, fileType, isPreview)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.launchDownloadWorker(bookId, bookTitle, bookLink, fileType, isPreview)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * productPrice is a Float carried as it is. Because the command is skipped, the purchase
     * screen opens at most once per call and never from a replay.
     */
    override fun openGooglePurchase(
        productId: String,
        productTitle: String,
        productPrice: Float,
        isAvailableWithSubscription: Boolean
    ) {
        var currentViewCommand: OpenGooglePurchaseCommand = OpenGooglePurchaseCommand(productId, productTitle, productPrice, isAvailableWithSubscription)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openGooglePurchase(productId, productTitle, productPrice, isAvailableWithSubscription)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The confirmation popup is one-shot; this class does not show it again after recreation.
     */
    override fun showDeletionConfirmationPopup() {
        var currentViewCommand: ShowDeletionConfirmationPopupCommand = ShowDeletionConfirmationPopupCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDeletionConfirmationPopup()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This call pairs with showPreviewProgress through queue order; the later of the two wins on
     * replay.
     */
    override fun hidePreviewProgress() {
        var currentViewCommand: HidePreviewProgressCommand = HidePreviewProgressCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hidePreviewProgress()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Queuing again places this entry after any hidePreviewProgress entry, so the preview spinner
     * shows on replay when this was the last call.
     */
    override fun showPreviewProgress() {
        var currentViewCommand: ShowPreviewProgressCommand = ShowPreviewProgressCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPreviewProgress()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * hidePreviewBtn, showListenPreviewBtn and showReadPreviewBtn have three distinct tags, so up
     * to three entries can be queued, and a replay runs them in the order of their latest calls.
     * Calling listen and then hide leaves listen before hide, so the button ends hidden.
     */
    override fun hidePreviewBtn() {
        var currentViewCommand: HidePreviewBtnCommand = HidePreviewBtnCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hidePreviewBtn()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Choosing listen does not remove an earlier read entry, because the tags differ; only queue
     * order decides which preview button a replay ends on.
     */
    override fun showListenPreviewBtn() {
        var currentViewCommand: ShowListenPreviewBtnCommand = ShowListenPreviewBtnCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showListenPreviewBtn()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This call is the counterpart of showListenPreviewBtn. Calling read after listen puts the
     * read entry last, so a replay ends on the read button.
     */
    override fun showReadPreviewBtn() {
        var currentViewCommand: ShowReadPreviewBtnCommand = ShowReadPreviewBtnCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showReadPreviewBtn()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This call pairs with showBookProgress through queue order rather than a shared tag.
     */
    override fun hideBookProgress() {
        var currentViewCommand: HideBookProgressCommand = HideBookProgressCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideBookProgress()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * progress is an Int and is replayed as the last value given. Values are not clamped here, so
     * a negative or out-of-range number reaches the view unchanged.
     */
    override fun showBookProgress(progress: Int) {
        var currentViewCommand: ShowBookProgressCommand = ShowBookProgressCommand(progress)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showBookProgress(progress)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Frequent updates do not grow the queue. Calls with 10, 40 and 75 leave one entry holding 75,
     * which is the value a reattached view receives.
     */
    override fun showDownloadingProgress(progress: Int) {
        var currentViewCommand: ShowDownloadingProgressCommand = ShowDownloadingProgressCommand(progress)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDownloadingProgress(progress)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Hiding the downloading state does not remove the showDownloadingProgress entry, because the
     * tags differ; on replay both run, in the order of their latest calls.
     */
    override fun hideDownloadingState() {
        var currentViewCommand: HideDownloadingStateCommand = HideDownloadingStateCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideDownloadingState()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The not-downloaded and downloaded states have separate tags. Both may be queued, so the
     * replay order set by the latest calls decides which state the view ends in.
     */
    override fun showBookNotDownloadedState() {
        var currentViewCommand: ShowBookNotDownloadedStateCommand = ShowBookNotDownloadedStateCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showBookNotDownloadedState()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Calling this after showBookNotDownloadedState moves its entry to the end, so a replay
     * finishes in the downloaded state.
     */
    override fun showBookDownloadedState() {
        var currentViewCommand: ShowBookDownloadedStateCommand = ShowBookDownloadedStateCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showBookDownloadedState()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The AudioBookEntity reaches only the views attached now. Because the command is skipped, the
     * player is not reopened after recreation.
     */
    override fun openPlayer(book: AudioBookEntity) {
        var currentViewCommand: OpenPlayerCommand = OpenPlayerCommand(book)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openPlayer(book)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The reader request carries the local path and the preview flag unchanged, and it is never
     * stored for a later view.
     */
    override fun openReader(
        bookId: String,
        libraryId: String,
        bookLocalPath: String,
        isPreview: Boolean
    ) {
        var currentViewCommand: OpenReaderCommand = OpenReaderCommand(bookId, libraryId, bookLocalPath, isPreview)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openReader(bookId, libraryId, bookLocalPath, isPreview)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * libraryPagerType is an Int passed through without checks, together with the three String
     * identifiers.
     */
    override fun openCategoryLister(
        categoryId: String,
        categoryName: String,
        libraryPagerType: Int,
        libraryId: String
    ) {
        var currentViewCommand: OpenCategoryListerCommand = OpenCategoryListerCommand(categoryId, categoryName, libraryPagerType, libraryId)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openCategoryLister(categoryId, categoryName, libraryPagerType, libraryId)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This navigation to another product is skipped, so returning to a recreated screen does not
     * repeat it.
     */
    override fun openProductDetails(
        productId: String,
        libraryId: String
    ) {
        var currentViewCommand: OpenProductDetailsCommand = OpenProductDetailsCommand(productId, libraryId)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openProductDetails(productId, libraryId)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This call takes no arguments and is one-shot, like the other open calls in this class.
     */
    override fun openPromoCodeEditor() {
        var currentViewCommand: OpenPromoCodeEditorCommand = OpenPromoCodeEditorCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openPromoCodeEditor()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * productId and productTitle go to the view as a pair; nothing is queued.
     */
    override fun openReviewsLister(productId: String, productTitle: String) {
        var currentViewCommand: OpenReviewsListerCommand = OpenReviewsListerCommand(productId, productTitle)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openReviewsLister(productId, productTitle)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This call uses the same two arguments as openReviewsLister but has its own tag, which
     * matters only for logging, since both are skipped.
     */
    override fun openReviewUpdate(
        productId: String,
        productTitle: String
    ) {
        var currentViewCommand: OpenReviewUpdateCommand = OpenReviewUpdateCommand(productId, productTitle)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openReviewUpdate(productId, productTitle)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The review, product and title identifiers are forwarded in this order to each attached view.
     */
    override fun openReviewDetails(
        reviewId: String,
        productId: String,
        productTitle: String
    ) {
        var currentViewCommand: OpenReviewDetailsCommand = OpenReviewDetailsCommand(reviewId, productId, productTitle)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openReviewDetails(reviewId, productId, productTitle)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * libraryType is a String forwarded unchanged; the navigation happens only if a view is
     * attached at the time of the call.
     */
    override fun openLibraryAccess(libraryType: String) {
        var currentViewCommand: OpenLibraryAccessCommand = OpenLibraryAccessCommand(libraryType)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openLibraryAccess(libraryType)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The purchase button's progress has a hide tag and a show tag; the one called later ends up
     * later in the queue.
     */
    override fun hidePurchaseBtnProgress() {
        var currentViewCommand: HidePurchaseBtnProgressCommand = HidePurchaseBtnProgressCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hidePurchaseBtnProgress()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Calling this after hidePurchaseBtnProgress puts this entry last, so a replay ends with the
     * spinner shown.
     */
    override fun showPurchaseBtnProgress() {
        var currentViewCommand: ShowPurchaseBtnProgressCommand = ShowPurchaseBtnProgressCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPurchaseBtnProgress()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The action button's progress is tracked apart from the purchase button's progress; each pair
     * has its own two tags.
     */
    override fun hideActionBtnProgress() {
        var currentViewCommand: HideActionBtnProgressCommand = HideActionBtnProgressCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideActionBtnProgress()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This call moves behind any hideActionBtnProgress entry when it is queued again.
     */
    override fun showActionBtnProgress() {
        var currentViewCommand: ShowActionBtnProgressCommand = ShowActionBtnProgressCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showActionBtnProgress()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This call pairs with showCrossProduct through queue order.
     */
    override fun hideCrossProduct() {
        var currentViewCommand: HideCrossProductCommand = HideCrossProductCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideCrossProduct()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The Int argument is stored and replayed as given, and a later call replaces the earlier
     * value.
     */
    override fun showCrossProduct(name: Int) {
        var currentViewCommand: ShowCrossProductCommand = ShowCrossProductCommand(name)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCrossProduct(name)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The command stores the list it is given without copying it, so a replay hands the view that
     * same list object. An empty list is recorded and replayed like any other.
     */
    override fun setBookCategories(categories: List<DetailedCategoryEntity>) {
        var currentViewCommand: SetBookCategoriesCommand = SetBookCategoriesCommand(categories)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setBookCategories(categories)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Each metadata field has a hide tag and a set tag. A set after a hide puts the set entry
     * last, so on replay the value is applied after the hide runs.
     */
    override fun hideLength() {
        var currentViewCommand: HideLengthCommand = HideLengthCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideLength()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This call follows the same hide and set pairing as length, with setLanguage as its
     * counterpart.
     */
    override fun hideLanguage() {
        var currentViewCommand: HideLanguageCommand = HideLanguageCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideLanguage()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This call follows the same pairing, with setPublishing as its counterpart.
     */
    override fun hidePublishing() {
        var currentViewCommand: HidePublishingCommand = HidePublishingCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hidePublishing()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The length text is replayed exactly as passed, and an empty String is stored like any other
     * value.
     */
    override fun setLength(length: String) {
        var currentViewCommand: SetLengthCommand = SetLengthCommand(length)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setLength(length)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * A new language value replaces the queued one, so only the last language reaches a reattached
     * view.
     */
    override fun setLanguage(language: String) {
        var currentViewCommand: SetLanguageCommand = SetLanguageCommand(language)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setLanguage(language)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The publishing text follows the same single-entry replacement as setLength and setLanguage.
     */
    override fun setPublishing(publishing: String) {
        var currentViewCommand: SetPublishingCommand = SetPublishingCommand(publishing)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setPublishing(publishing)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Both flags are stored together and replayed together, so a later call with any combination
     * replaces the earlier pair as a whole.
     */
    override fun setListenBtnText(isWellarixSubscription: Boolean, isBookReadinglisted: Boolean) {
        var currentViewCommand: SetListenBtnTextCommand = SetListenBtnTextCommand(isWellarixSubscription, isBookReadinglisted)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setListenBtnText(isWellarixSubscription, isBookReadinglisted)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * freeTrialDays may be null and is queued and replayed as null. The price stays the String it
     * arrives as.
     */
    override fun setSubscribeActionBtnText(
        subscriptionPrice: String,
        freeTrialDays: Int?
    ) {
        var currentViewCommand: SetSubscribeActionBtnTextCommand = SetSubscribeActionBtnTextCommand(subscriptionPrice, freeTrialDays)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSubscribeActionBtnText(subscriptionPrice, freeTrialDays)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * resultCode and data are nullable and passed on unchanged. As a skipped command, the result
     * is delivered once and is lost if no view is attached when it arrives.
     */
    override fun purchasedInfoReceived(resultCode: Int?, data: Intent?) {
        var currentViewCommand: PurchasedInfoReceivedCommand = PurchasedInfoReceivedCommand(resultCode, data)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.purchasedInfoReceived(resultCode, data)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The two overloads share the launchBillingFlow tag but use different command classes. Neither
     * is queued, so a billing flow is never started by a replay.
     */
    override fun launchBillingFlow(order: Order) {
        var currentViewCommand: LaunchBillingFlow1Command = LaunchBillingFlow1Command(order)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.launchBillingFlow(order)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This overload carries the Play Billing BillingFlowParams object to each attached view.
     */
    override fun launchBillingFlow(billingFlowParams: BillingFlowParams) {
        var currentViewCommand: LaunchBillingFlowCommand = LaunchBillingFlowCommand(billingFlowParams)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.launchBillingFlow(billingFlowParams)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The set calls for the action button text have their own tags, so they never replace this
     * hide entry. Both the hide and the set entries are replayed, in the order of their latest
     * calls.
     */
    override fun hideActionBtn() {
        var currentViewCommand: HideActionBtnCommand = HideActionBtnCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideActionBtn()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This call has a separate tag from setListenBtnText, so the read and listen texts are each
     * replayed with their own latest flags.
     */
    override fun setReadActionBtnText(isWellarixSubscription: Boolean, isBookReadinglisted: Boolean) {
        var currentViewCommand: SetReadActionBtnTextCommand = SetReadActionBtnTextCommand(isWellarixSubscription, isBookReadinglisted)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setReadActionBtnText(isWellarixSubscription, isBookReadinglisted)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The two bind calls have distinct tags. For example, bindWishlistedBtnState(5) followed by
     * bindNotWishlistedBtnState(4) leaves both queued with the not-wishlisted entry last, so a
     * replay finishes on it.
     */
    override fun bindNotWishlistedBtnState(wishlistedCount: Long) {
        var currentViewCommand: BindNotWishlistedBtnStateCommand = BindNotWishlistedBtnStateCommand(wishlistedCount)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.bindNotWishlistedBtnState(wishlistedCount)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The count is stored with the command, so a reattached view shows the count from the last
     * call of this method.
     */
    override fun bindWishlistedBtnState(wishlistedCount: Long) {
        var currentViewCommand: BindWishlistedBtnStateCommand = BindWishlistedBtnStateCommand(wishlistedCount)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.bindWishlistedBtnState(wishlistedCount)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Receiver registration is not queued, so replay never registers or unregisters anything. A
     * view must be attached when these calls are made to act on them.
     */
    override fun unregisterReceivers() {
        var currentViewCommand: UnregisterReceiversCommand = UnregisterReceiversCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.unregisterReceivers()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * registerReceivers and unregisterReceivers are independent one-shot calls, and nothing here
     * pairs or orders them.
     */
    override fun registerReceivers() {
        var currentViewCommand: RegisterReceiversCommand = RegisterReceiversCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.registerReceivers()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This message is one-shot. The lasting button state comes from bindNotWishlistedBtnState.
     */
    override fun showBookRemovedFromWishlistMessage() {
        var currentViewCommand: ShowBookRemovedFromWishlistMessageCommand = ShowBookRemovedFromWishlistMessageCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showBookRemovedFromWishlistMessage()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The count travels with the message but is not queued; the lasting count comes from the bind
     * state commands.
     */
    override fun showBookAddedToWishlistMessage(wishlistedCount: Long) {
        var currentViewCommand: ShowBookAddedToWishlistMessageCommand = ShowBookAddedToWishlistMessageCommand(wishlistedCount)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showBookAddedToWishlistMessage(wishlistedCount)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This call pairs with showPurchaseBtn through queue order; a later show puts the button back
     * on replay.
     */
    override fun hidePurchaseBtn() {
        var currentViewCommand: HidePurchaseBtnCommand = HidePurchaseBtnCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hidePurchaseBtn()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Calling with 4.99 and then 3.99 leaves one entry holding 3.99 for replay.
     */
    override fun showPurchaseBtn(price: Float) {
        var currentViewCommand: ShowPurchaseBtnCommand = ShowPurchaseBtnCommand(price)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPurchaseBtn(price)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The preview and the full description have separate tags, and replay order follows the latest
     * calls, so expanding and then collapsing ends on the preview.
     */
    override fun showDescriptionPreview(description: String) {
        var currentViewCommand: ShowDescriptionPreviewCommand = ShowDescriptionPreviewCommand(description)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDescriptionPreview(description)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Queuing again puts the full text after any preview entry, so a reattached view ends expanded
     * if this was the last call.
     */
    override fun showFullDescription(description: String) {
        var currentViewCommand: ShowFullDescriptionCommand = ShowFullDescriptionCommand(description)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showFullDescription(description)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Unlike the two description display calls, this one is skipped, so a click forwarded while no
     * view is attached is lost and never replayed.
     */
    override fun descriptionMoreBtnClick(description: String) {
        var currentViewCommand: DescriptionMoreBtnClickCommand = DescriptionMoreBtnClickCommand(description)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.descriptionMoreBtnClick(description)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The author text is replaced on each call and replayed once per attach.
     */
    override fun setBookAuthor(author: String) {
        var currentViewCommand: SetBookAuthorCommand = SetBookAuthorCommand(author)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setBookAuthor(author)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This call is distinct from setToolbarTitle; each has its own tag and its own queue entry.
     */
    override fun setBookTitle(title: String) {
        var currentViewCommand: SetBookTitleCommand = SetBookTitleCommand(title)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setBookTitle(title)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * image, bookType and isVisa form one entry, and a new call replaces all three at once.
     */
    override fun setBookImage(
        image: String,
        bookType: PresentationBookType,
        isVisa: Boolean
    ) {
        var currentViewCommand: SetBookImageCommand = SetBookImageCommand(image, bookType, isVisa)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setBookImage(image, bookType, isVisa)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Navigation to the main screen is skipped, so a recreated view does not navigate again.
     */
    override fun openMain() {
        var currentViewCommand: OpenMainCommand = OpenMainCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openMain()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Sign-out is skipped, so it acts once on the current views and is not repeated on reattach.
     */
    override fun signOutUser() {
        var currentViewCommand: SignOutUserCommand = SignOutUserCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.signOutUser()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The bottom bar has a hide tag and a show tag; the later of the two is replayed last.
     */
    override fun hideBottomBar() {
        var currentViewCommand: HideBottomBarCommand = HideBottomBarCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideBottomBar()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This call moves behind any hideBottomBar entry when it is queued again.
     */
    override fun showBottomBar() {
        var currentViewCommand: ShowBottomBarCommand = ShowBottomBarCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showBottomBar()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The toolbar's visibility uses its own pair of tags, separate from its color, theme and title
     * entries.
     */
    override fun showToolbar() {
        var currentViewCommand: ShowToolbarCommand = ShowToolbarCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToolbar()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * On replay the toolbar color, theme and title are applied as well as this hide, in the order
     * of their latest calls.
     */
    override fun hideToolbar() {
        var currentViewCommand: HideToolbarCommand = HideToolbarCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideToolbar()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Starting the service is an action and is skipped, so a view attached later does not start it
     * again.
     */
    override fun startPlayerService() {
        var currentViewCommand: StartPlayerServiceCommand = StartPlayerServiceCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startPlayerService()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * The store is opened once per call, only on the views attached at that moment.
     */
    override fun openPlayStore() {
        var currentViewCommand: OpenPlayStoreCommand = OpenPlayStoreCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openPlayStore()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Stopping playback is one-shot and never replayed.
     */
    override fun stopCurrentlyPlayingMedia() {
        var currentViewCommand: StopCurrentlyPlayingMediaCommand = StopCurrentlyPlayingMediaCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.stopCurrentlyPlayingMedia()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Vibration is skipped, so recreation never vibrates again.
     */
    override fun vibrate() {
        var currentViewCommand: VibrateCommand = VibrateCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.vibrate()
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * anchorView and the x and y offsets pass through unchanged. Because the command is skipped,
     * the queue holds no View reference after the call.
     */
    override fun showInfoMessage(textRes: Int, anchorView: android.view.View, x: Int, y: Int) {
        var currentViewCommand: ShowInfoMessageCommand = ShowInfoMessageCommand(textRes, anchorView, x, y)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInfoMessage(textRes, anchorView, x, y)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This text overload shares the showInfoMessage tag with the resource overload, which has no
     * effect for skipped commands.
     */
    override fun showInfoMessage(text: String, anchorView: android.view.View, x: Int, y: Int) {
        var currentViewCommand: ShowInfoMessage1Command = ShowInfoMessage1Command(text, anchorView, x, y)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInfoMessage(text, anchorView, x, y)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * This two-argument share has no productId but otherwise matches the three-argument overload
     * above.
     */
    override fun shareText(selectedText: String, productTitle: String) {
        var currentViewCommand: ShareText1Command = ShareText1Command(selectedText, productTitle)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.shareText(selectedText, productTitle)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * tag may be null and is forwarded as null; id is forwarded as it is.
     */
    override fun cancelNotification(
        tag: String?,
        id: Int
    ) {
        var currentViewCommand: CancelNotificationCommand = CancelNotificationCommand(tag, id)
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.cancelNotification(tag, id)
        }

        viewCommands.afterApply(currentViewCommand)
    }

    /**
     * Each inner command pairs a tag string with a strategy class. AddToEndSingleStrategy compares
     * the tag when it removes an older entry, so commands meant to replace each other must use the
     * same string.
     */
    inner class DrawFragmentsBelowStatusBarCommand : ViewCommand<DetailedView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {
        /**
         * Moxy calls apply when it replays the queue into a newly attached view, and apply repeats
         * the original call exactly.
         */
        override fun apply(view: DetailedView) {
            view.drawFragmentsBelowStatusBar()
        }
    }

    /**
     * This command's tag differs from the status bar command's tag, so each keeps its own entry in
     * the queue.
     */
    inner class DrawFragmentsBelowToolbarCommand : ViewCommand<DetailedView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.drawFragmentsBelowToolbar()
        }
    }

    /**
     * The constructor argument is a val, so the value is kept until a replay needs it.
     */
    inner class SetToolbarColorCommand(val color: Int) : ViewCommand<DetailedView>("setToolbarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.setToolbarColor(color)
        }
    }

    /**
     * The theme Int is kept in the same way as the color, under its own tag.
     */
    inner class SetToolbarThemeCommand(val theme: Int) : ViewCommand<DetailedView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.setToolbarTheme(theme)
        }
    }

    /**
     * This command uses the tag setToolbarTitle, the same as SetToolbarTitleCommand, which lets
     * the two title forms replace each other.
     */
    inner class SetToolbarTitle1Command(val title: String) : ViewCommand<DetailedView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.setToolbarTitle(title)
        }
    }

    /**
     * This command stores the resource id rather than resolved text, so a replay resolves it again
     * in the new view.
     */
    inner class SetToolbarTitleCommand(val titleRes: Int) : ViewCommand<DetailedView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.setToolbarTitle(titleRes)
        }
    }

    /**
     * This is a queued command without arguments; its presence in the queue alone is what it
     * records.
     */
    inner class HideProgressCommand : ViewCommand<DetailedView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.hideProgress()
        }
    }

    /**
     * Its position relative to HideProgressCommand in the queue decides the outcome on replay.
     */
    inner class ShowProgressCommand : ViewCommand<DetailedView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showProgress()
        }
    }

    /**
     * With SkipStrategy this command is never queued, so Moxy does not call its apply; the view
     * gets the request only through the direct loop in showKeyboard.
     */
    inner class ShowKeyboardCommand(val focusView: android.view.View) : ViewCommand<DetailedView>("showKeyboard", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showKeyboard(focusView)
        }
    }

    /**
     * Like ShowKeyboardCommand, this command exists only for the strategy check and never enters
     * the queue.
     */
    inner class HideKeyboardCommand : ViewCommand<DetailedView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.hideKeyboard()
        }
    }

    /**
     * Both success-message commands carry the showSuccessMessage tag and keep extra as a nullable
     * Int.
     */
    inner class ShowSuccessMessage1Command(val message: String, val extra: Int?) : ViewCommand<DetailedView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showSuccessMessage(message, extra)
        }
    }

    /**
     * This command has the same tag as ShowSuccessMessage1Command but holds a resource id instead
     * of text.
     */
    inner class ShowSuccessMessageCommand(val messageId: Int, val extra: Int?) : ViewCommand<DetailedView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showSuccessMessage(messageId, extra)
        }
    }

    /**
     * The message String is kept only as long as the command object itself, which is not queued.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<DetailedView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showMessage(message)
        }
    }

    /**
     * The resource-id variant has the same tag as ShowMessageCommand.
     */
    inner class ShowMessage1Command(val messageId: Int) : ViewCommand<DetailedView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showMessage(messageId)
        }
    }

    /**
     * The String error command uses SkipStrategy and so is never part of a replay.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<DetailedView>("showError", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showError(message)
        }
    }

    /**
     * The resource-id error variant has the same tag as ShowErrorCommand.
     */
    inner class ShowError1Command(val messageId: Int) : ViewCommand<DetailedView>("showError", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showError(messageId)
        }
    }

    /**
     * This command has no arguments and is skipped.
     */
    inner class OpenAuthInclusiveCommand : ViewCommand<DetailedView>("openAuthInclusive", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.openAuthInclusive()
        }
    }

    /**
     * This command is skipped, so the snackbar is never reshown.
     */
    inner class ShowGuestWarningSnackBarCommand : ViewCommand<DetailedView>("showGuestWarningSnackBar", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showGuestWarningSnackBar()
        }
    }

    /**
     * The only refreshing command, queued under its own tag.
     */
    inner class ShowRefreshingCommand : ViewCommand<DetailedView>("showRefreshing", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showRefreshing()
        }
    }

    /**
     * This command pairs with ShowNotesCommand through queue position.
     */
    inner class HideNotesCommand : ViewCommand<DetailedView>("hideNotes", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.hideNotes()
        }
    }

    /**
     * Holds the PagingData so the same data can be handed to a later view.
     */
    inner class ShowNotesCommand(val notes: androidx.paging.PagingData<NoteEntity>) : ViewCommand<DetailedView>("showNotes", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showNotes(notes)
        }
    }

    /**
     * This command pairs with ShowReviewsCommand through queue position.
     */
    inner class HideReviewsCommand : ViewCommand<DetailedView>("hideReviews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.hideReviews()
        }
    }

    /**
     * Both fields are replayed in one apply call, which keeps the page and the count consistent
     * with each other.
     */
    inner class ShowReviewsCommand(val reviews: androidx.paging.PagingData<FeaturedBookReviewEntity>, val totalReviewsCount: kotlin.Long) : ViewCommand<DetailedView>("showReviews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showReviews(reviews, totalReviewsCount)
        }
    }

    /**
     * This command pairs with ShowCurrentUserReviewCommand through queue position.
     */
    inner class HideCurrentUserReviewCommand : ViewCommand<DetailedView>("hideCurrentUserReview", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.hideCurrentUserReview()
        }
    }

    /**
     * Its tag is separate from showReviews, so this entry survives new calls to showReviews.
     */
    inner class ShowCurrentUserReviewCommand(val reviews: androidx.paging.PagingData<FeaturedBookReviewEntity>) : ViewCommand<DetailedView>("showCurrentUserReview", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showCurrentUserReview(reviews)
        }
    }

    /**
     * This command pairs with ShowBookRatingCommand through queue position.
     */
    inner class HideBookRatingCommand : ViewCommand<DetailedView>("hideBookRating", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.hideBookRating()
        }
    }

    /**
     * The three rating fields are replaced together when showBookRating is called again.
     */
    inner class ShowBookRatingCommand(
        val rating: Float,
        val ratingsCount: Long,
        val userRated: Boolean
    ) : ViewCommand<DetailedView>("showBookRating", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showBookRating(rating, ratingsCount, userRated)
        }
    }

    /**
     * This command is skipped, so its fields are never used by a replay.
     */
    inner class ShareBookCommand(
        val bookId: String,
        val bookTitle: String
    ) : ViewCommand<DetailedView>("shareBook", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.shareBook(bookId, bookTitle)
        }
    }

    /**
     * This command has the same tag as ShareText1Command and is likewise skipped.
     */
    inner class ShareTextCommand(
        val selectedText: String,
        val productId: String,
        val productTitle: String
    ) : ViewCommand<DetailedView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.shareText(selectedText, productId, productTitle)
        }
    }

    /**
     * This worker command is skipped; reviewId is held only while the call runs.
     */
    inner class LaunchRemoveReviewAsNotHelpfulWorkerCommand(val reviewId: String) : ViewCommand<DetailedView>("launchRemoveReviewAsNotHelpfulWorker", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.launchRemoveReviewAsNotHelpfulWorker(reviewId)
        }
    }

    /**
     * This command has its own tag but the same one-shot behavior as the other helpful-mark
     * commands.
     */
    inner class LaunchAddReviewAsNotHelpfulWorkerCommand(val reviewId: String) : ViewCommand<DetailedView>("launchAddReviewAsNotHelpfulWorker", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.launchAddReviewAsNotHelpfulWorker(reviewId)
        }
    }

    /**
     * This command is one-shot; apply is not reached through replay.
     */
    inner class LaunchRemoveReviewAsHelpfulWorkerCommand(val reviewId: String) : ViewCommand<DetailedView>("launchRemoveReviewAsHelpfulWorker", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.launchRemoveReviewAsHelpfulWorker(reviewId)
        }
    }

    /**
     * This command is one-shot; reviewId is forwarded as it is.
     */
    inner class LaunchAddReviewAsHelpfulWorkerCommand(val reviewId: String) : ViewCommand<DetailedView>("launchAddReviewAsHelpfulWorker", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.launchAddReviewAsHelpfulWorker(reviewId)
        }
    }

    /**
     * The note variant keeps noteId and is never queued.
     */
    inner class LaunchRemoveNoteAsHelpfulWorkerCommand(val noteId: String) : ViewCommand<DetailedView>("launchRemoveNoteAsHelpfulWorker", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.launchRemoveNoteAsHelpfulWorker(noteId)
        }
    }

    /**
     * This command is one-shot like its remove counterpart.
     */
    inner class LaunchAddNoteAsHelpfulWorkerCommand(val noteId: String) : ViewCommand<DetailedView>("launchAddNoteAsHelpfulWorker", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.launchAddNoteAsHelpfulWorker(noteId)
        }
    }

    /**
     * This wishlist removal command is skipped, so no removal is repeated on reattach.
     */
    inner class LaunchRemoveFromWishlistWorkerCommand(val bookId: String) : ViewCommand<DetailedView>("launchRemoveFromWishlistWorker", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.launchRemoveFromWishlistWorker(bookId)
        }
    }

    /**
     * This wishlist add command is skipped in the same way.
     */
    inner class LaunchAddToWishlistWorkerCommand(val bookId: String) : ViewCommand<DetailedView>("launchAddToWishlistWorker", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.launchAddToWishlistWorker(bookId)
        }
    }

    /**
     * This deletion command is skipped; bookId is not retained after the call.
     */
    inner class LaunchDeletionWorkerCommand(val bookId: String) : ViewCommand<DetailedView>("launchDeletionWorker", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.launchDeletionWorker(bookId)
        }
    }

    /**
     * This command carries all five download arguments, and SkipStrategy keeps it out of the
     * queue.
     */
    inner class LaunchDownloadWorkerCommand(
        val bookId: String,
        val bookTitle: String,
        val bookLink: String,
        val fileType: String,
        val isPreview: Boolean
    ) : ViewCommand<DetailedView>("launchDownloadWorker", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.launchDownloadWorker(bookId, bookTitle, bookLink, fileType, isPreview)
        }
    }

    /**
     * This purchase command is skipped; price and flag reach only the views attached at the time
     * of the call.
     */
    inner class OpenGooglePurchaseCommand(
        val productId: String,
        val productTitle: String,
        val productPrice: Float,
        val isAvailableWithSubscription: Boolean
    ) : ViewCommand<DetailedView>("openGooglePurchase", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.openGooglePurchase(productId, productTitle, productPrice, isAvailableWithSubscription)
        }
    }

    /**
     * This popup command is never replayed.
     */
    inner class ShowDeletionConfirmationPopupCommand : ViewCommand<DetailedView>("showDeletionConfirmationPopup", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showDeletionConfirmationPopup()
        }
    }

    /**
     * This command pairs with ShowPreviewProgressCommand through queue position.
     */
    inner class HidePreviewProgressCommand : ViewCommand<DetailedView>("hidePreviewProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.hidePreviewProgress()
        }
    }

    /**
     * Queued under showPreviewProgress and moved to the end on each new call.
     */
    inner class ShowPreviewProgressCommand : ViewCommand<DetailedView>("showPreviewProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showPreviewProgress()
        }
    }

    /**
     * One of the three preview button commands, each with its own tag.
     */
    inner class HidePreviewBtnCommand : ViewCommand<DetailedView>("hidePreviewBtn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.hidePreviewBtn()
        }
    }

    /**
     * Its tag differs from the read and hide entries, so all three can coexist in the queue.
     */
    inner class ShowListenPreviewBtnCommand : ViewCommand<DetailedView>("showListenPreviewBtn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showListenPreviewBtn()
        }
    }

    /**
     * Counterpart of ShowListenPreviewBtnCommand, with its own tag.
     */
    inner class ShowReadPreviewBtnCommand : ViewCommand<DetailedView>("showReadPreviewBtn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showReadPreviewBtn()
        }
    }

    /**
     * This command pairs with ShowBookProgressCommand through queue position.
     */
    inner class HideBookProgressCommand : ViewCommand<DetailedView>("hideBookProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.hideBookProgress()
        }
    }

    /**
     * Only the newest progress value is kept, because each call replaces the entry with the same
     * tag.
     */
    inner class ShowBookProgressCommand(val progress: Int) : ViewCommand<DetailedView>("showBookProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showBookProgress(progress)
        }
    }

    /**
     * This command keeps only the newest download percentage.
     */
    inner class ShowDownloadingProgressCommand(val progress: Int) : ViewCommand<DetailedView>("showDownloadingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showDownloadingProgress(progress)
        }
    }

    /**
     * This command is queued apart from the progress entry, which it does not remove.
     */
    inner class HideDownloadingStateCommand : ViewCommand<DetailedView>("hideDownloadingState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.hideDownloadingState()
        }
    }

    /**
     * This not-downloaded state command has its own tag and coexists with the downloaded state
     * command.
     */
    inner class ShowBookNotDownloadedStateCommand : ViewCommand<DetailedView>("showBookNotDownloadedState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showBookNotDownloadedState()
        }
    }

    /**
     * This downloaded state command ends a replay when it was the latest state call.
     */
    inner class ShowBookDownloadedStateCommand : ViewCommand<DetailedView>("showBookDownloadedState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showBookDownloadedState()
        }
    }

    /**
     * This command is skipped, so the player is opened only by a direct call.
     */
    inner class OpenPlayerCommand(val book: AudioBookEntity) : ViewCommand<DetailedView>("openPlayer", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.openPlayer(book)
        }
    }

    /**
     * The reader arguments are not kept for replay.
     */
    inner class OpenReaderCommand(
        val bookId: String,
        val libraryId: String,
        val bookLocalPath: String,
        val isPreview: Boolean
    ) : ViewCommand<DetailedView>("openReader", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.openReader(bookId, libraryId, bookLocalPath, isPreview)
        }
    }

    /**
     * This command is skipped, and its four arguments go straight to the view.
     */
    inner class OpenCategoryListerCommand(
        val categoryId: String,
        val categoryName: String,
        val libraryPagerType: Int,
        val libraryId: String
    ) : ViewCommand<DetailedView>("openCategoryLister", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.openCategoryLister(categoryId, categoryName, libraryPagerType, libraryId)
        }
    }

    /**
     * This command is one-shot navigation with two identifiers.
     */
    inner class OpenProductDetailsCommand(
        val productId: String,
        val libraryId: String
    ) : ViewCommand<DetailedView>("openProductDetails", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.openProductDetails(productId, libraryId)
        }
    }

    /**
     * This command has no arguments and is skipped.
     */
    inner class OpenPromoCodeEditorCommand : ViewCommand<DetailedView>("openPromoCodeEditor", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.openPromoCodeEditor()
        }
    }

    /**
     * This command is one-shot and carries the product id and title.
     */
    inner class OpenReviewsListerCommand(val productId: String, val productTitle: String) : ViewCommand<DetailedView>("openReviewsLister", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.openReviewsLister(productId, productTitle)
        }
    }

    /**
     * This command has its own tag and is skipped.
     */
    inner class OpenReviewUpdateCommand(
        val productId: String,
        val productTitle: String
    ) : ViewCommand<DetailedView>("openReviewUpdate", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.openReviewUpdate(productId, productTitle)
        }
    }

    /**
     * This command is one-shot and carries three identifiers.
     */
    inner class OpenReviewDetailsCommand(
        val reviewId: String,
        val productId: String,
        val productTitle: String
    ) : ViewCommand<DetailedView>("openReviewDetails", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.openReviewDetails(reviewId, productId, productTitle)
        }
    }

    /**
     * This command is skipped; libraryType is never replayed.
     */
    inner class OpenLibraryAccessCommand(val libraryType: String) : ViewCommand<DetailedView>("openLibraryAccess", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.openLibraryAccess(libraryType)
        }
    }

    /**
     * This command pairs with ShowPurchaseBtnProgressCommand through queue position.
     */
    inner class HidePurchaseBtnProgressCommand : ViewCommand<DetailedView>("hidePurchaseBtnProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.hidePurchaseBtnProgress()
        }
    }

    /**
     * Queued under its own tag; a new call moves it behind the hide entry.
     */
    inner class ShowPurchaseBtnProgressCommand : ViewCommand<DetailedView>("showPurchaseBtnProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showPurchaseBtnProgress()
        }
    }

    /**
     * This command pairs with ShowActionBtnProgressCommand through queue position.
     */
    inner class HideActionBtnProgressCommand : ViewCommand<DetailedView>("hideActionBtnProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.hideActionBtnProgress()
        }
    }

    /**
     * Queued again at the end on each call.
     */
    inner class ShowActionBtnProgressCommand : ViewCommand<DetailedView>("showActionBtnProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showActionBtnProgress()
        }
    }

    /**
     * This command pairs with ShowCrossProductCommand through queue position.
     */
    inner class HideCrossProductCommand : ViewCommand<DetailedView>("hideCrossProduct", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.hideCrossProduct()
        }
    }

    /**
     * Keeps the Int argument for replay, and each call replaces the previous value.
     */
    inner class ShowCrossProductCommand(val name: Int) : ViewCommand<DetailedView>("showCrossProduct", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showCrossProduct(name)
        }
    }

    /**
     * Holds the given list object until a newer call replaces the entry.
     */
    inner class SetBookCategoriesCommand(val categories: List<DetailedCategoryEntity>) : ViewCommand<DetailedView>("setBookCategories", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.setBookCategories(categories)
        }
    }

    /**
     * This hide command does not remove the SetLengthCommand entry, since the tags differ.
     */
    inner class HideLengthCommand : ViewCommand<DetailedView>("hideLength", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.hideLength()
        }
    }

    /**
     * This hide command coexists with SetLanguageCommand in the queue.
     */
    inner class HideLanguageCommand : ViewCommand<DetailedView>("hideLanguage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.hideLanguage()
        }
    }

    /**
     * This hide command coexists with SetPublishingCommand in the queue.
     */
    inner class HidePublishingCommand : ViewCommand<DetailedView>("hidePublishing", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.hidePublishing()
        }
    }

    /**
     * Holds the length text; replaced on each setLength call.
     */
    inner class SetLengthCommand(val length: String) : ViewCommand<DetailedView>("setLength", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.setLength(length)
        }
    }

    /**
     * Holds the language text; replaced on each setLanguage call.
     */
    inner class SetLanguageCommand(val language: String) : ViewCommand<DetailedView>("setLanguage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.setLanguage(language)
        }
    }

    /**
     * Holds the publishing text; replaced on each setPublishing call.
     */
    inner class SetPublishingCommand(val publishing: String) : ViewCommand<DetailedView>("setPublishing", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.setPublishing(publishing)
        }
    }

    /**
     * Both Boolean flags are kept and replaced as a pair.
     */
    inner class SetListenBtnTextCommand(
        val isWellarixSubscription: Boolean,
        val isBookReadinglisted: Boolean
    ) : ViewCommand<DetailedView>("setListenBtnText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.setListenBtnText(isWellarixSubscription, isBookReadinglisted)
        }
    }

    /**
     * The nullable trial-day count is kept as it is, null included.
     */
    inner class SetSubscribeActionBtnTextCommand(
        val subscriptionPrice: String,
        val freeTrialDays: Int?
    ) : ViewCommand<DetailedView>("setSubscribeActionBtnText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.setSubscribeActionBtnText(subscriptionPrice, freeTrialDays)
        }
    }

    /**
     * This command is skipped, so the nullable result fields are never replayed.
     */
    inner class PurchasedInfoReceivedCommand(
        val resultCode: Int?,
        val data: Intent?
    ) : ViewCommand<DetailedView>("purchasedInfoReceived", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.purchasedInfoReceived(resultCode, data)
        }
    }

    /**
     * The Order variant of launchBillingFlow, with the same tag as LaunchBillingFlowCommand.
     */
    inner class LaunchBillingFlow1Command(val order: Order) : ViewCommand<DetailedView>("launchBillingFlow", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.launchBillingFlow(order)
        }
    }

    /**
     * The BillingFlowParams variant, which is also skipped.
     */
    inner class LaunchBillingFlowCommand(val billingFlowParams: BillingFlowParams) : ViewCommand<DetailedView>("launchBillingFlow", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.launchBillingFlow(billingFlowParams)
        }
    }

    /**
     * This action button visibility command is replayed on each attach until a new hideActionBtn
     * call replaces it.
     */
    inner class HideActionBtnCommand : ViewCommand<DetailedView>("hideActionBtn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.hideActionBtn()
        }
    }

    /**
     * This read button text command is kept apart from the listen button text by its tag.
     */
    inner class SetReadActionBtnTextCommand(
        val isWellarixSubscription: Boolean,
        val isBookReadinglisted: Boolean
    ) : ViewCommand<DetailedView>("setReadActionBtnText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.setReadActionBtnText(isWellarixSubscription, isBookReadinglisted)
        }
    }

    /**
     * Holds the wishlisted count for the not-wishlisted state; coexists with
     * BindWishlistedBtnStateCommand.
     */
    inner class BindNotWishlistedBtnStateCommand(val wishlistedCount: Long) : ViewCommand<DetailedView>("bindNotWishlistedBtnState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.bindNotWishlistedBtnState(wishlistedCount)
        }
    }

    /**
     * Holds the count for the wishlisted state; replay order with the other bind command follows
     * the latest calls.
     */
    inner class BindWishlistedBtnStateCommand(val wishlistedCount: Long) : ViewCommand<DetailedView>("bindWishlistedBtnState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.bindWishlistedBtnState(wishlistedCount)
        }
    }

    /**
     * This receiver command is skipped and never replayed.
     */
    inner class UnregisterReceiversCommand : ViewCommand<DetailedView>("unregisterReceivers", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.unregisterReceivers()
        }
    }

    /**
     * Counterpart of UnregisterReceiversCommand, also skipped.
     */
    inner class RegisterReceiversCommand : ViewCommand<DetailedView>("registerReceivers", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.registerReceivers()
        }
    }

    /**
     * This message command has no arguments and is skipped.
     */
    inner class ShowBookRemovedFromWishlistMessageCommand : ViewCommand<DetailedView>("showBookRemovedFromWishlistMessage", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showBookRemovedFromWishlistMessage()
        }
    }

    /**
     * The count is held only for this one-shot message.
     */
    inner class ShowBookAddedToWishlistMessageCommand(val wishlistedCount: Long) : ViewCommand<DetailedView>("showBookAddedToWishlistMessage", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showBookAddedToWishlistMessage(wishlistedCount)
        }
    }

    /**
     * This command pairs with ShowPurchaseBtnCommand through queue position.
     */
    inner class HidePurchaseBtnCommand : ViewCommand<DetailedView>("hidePurchaseBtn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.hidePurchaseBtn()
        }
    }

    /**
     * Keeps the latest price Float for replay.
     */
    inner class ShowPurchaseBtnCommand(val price: Float) : ViewCommand<DetailedView>("showPurchaseBtn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showPurchaseBtn(price)
        }
    }

    /**
     * Keeps the preview text; coexists with ShowFullDescriptionCommand under a different tag.
     */
    inner class ShowDescriptionPreviewCommand(val description: String) : ViewCommand<DetailedView>("showDescriptionPreview", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showDescriptionPreview(description)
        }
    }

    /**
     * Keeps the full text; queue order against the preview entry decides the replayed state.
     */
    inner class ShowFullDescriptionCommand(val description: String) : ViewCommand<DetailedView>("showFullDescription", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showFullDescription(description)
        }
    }

    /**
     * The click command is skipped, unlike both description display commands.
     */
    inner class DescriptionMoreBtnClickCommand(val description: String) : ViewCommand<DetailedView>("descriptionMoreBtnClick", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.descriptionMoreBtnClick(description)
        }
    }

    /**
     * Keeps the author text for replay.
     */
    inner class SetBookAuthorCommand(val author: String) : ViewCommand<DetailedView>("setBookAuthor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.setBookAuthor(author)
        }
    }

    /**
     * Keeps the book title; its tag differs from the toolbar title commands.
     */
    inner class SetBookTitleCommand(val title: String) : ViewCommand<DetailedView>("setBookTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.setBookTitle(title)
        }
    }

    /**
     * Keeps image, bookType and isVisa together for replay.
     */
    inner class SetBookImageCommand(
        val image: String,
        val bookType: PresentationBookType,
        val isVisa: Boolean
    ) : ViewCommand<DetailedView>("setBookImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.setBookImage(image, bookType, isVisa)
        }
    }

    /**
     * This navigation command is skipped.
     */
    inner class OpenMainCommand : ViewCommand<DetailedView>("openMain", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.openMain()
        }
    }

    /**
     * This sign-out command is skipped.
     */
    inner class SignOutUserCommand : ViewCommand<DetailedView>("signOutUser", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.signOutUser()
        }
    }

    /**
     * This command pairs with ShowBottomBarCommand through queue position.
     */
    inner class HideBottomBarCommand : ViewCommand<DetailedView>("hideBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.hideBottomBar()
        }
    }

    /**
     * Queued again at the end on each call.
     */
    inner class ShowBottomBarCommand : ViewCommand<DetailedView>("showBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showBottomBar()
        }
    }

    /**
     * This command pairs with HideToolbarCommand through queue position.
     */
    inner class ShowToolbarCommand : ViewCommand<DetailedView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showToolbar()
        }
    }

    /**
     * Its tag is separate from the toolbar color, theme and title entries.
     */
    inner class HideToolbarCommand : ViewCommand<DetailedView>("hideToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.hideToolbar()
        }
    }

    /**
     * This service start command is skipped.
     */
    inner class StartPlayerServiceCommand : ViewCommand<DetailedView>("startPlayerService", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.startPlayerService()
        }
    }

    /**
     * This store command is skipped.
     */
    inner class OpenPlayStoreCommand : ViewCommand<DetailedView>("openPlayStore", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.openPlayStore()
        }
    }

    /**
     * This media stop command is skipped.
     */
    inner class StopCurrentlyPlayingMediaCommand : ViewCommand<DetailedView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.stopCurrentlyPlayingMedia()
        }
    }

    /**
     * This vibration command is skipped.
     */
    inner class VibrateCommand : ViewCommand<DetailedView>("vibrate", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.vibrate()
        }
    }

    /**
     * Holds the anchor View and offsets only during the call, since SkipStrategy keeps it out of
     * the queue.
     */
    inner class ShowInfoMessageCommand(
        val textRes: Int,
        val anchorView: android.view.View,
        val x: Int,
        val y: Int
    ) : ViewCommand<DetailedView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showInfoMessage(textRes, anchorView, x, y)
        }
    }

    /**
     * This text variant has the same tag as ShowInfoMessageCommand.
     */
    inner class ShowInfoMessage1Command(
        val text: String,
        val anchorView: android.view.View,
        val x: Int,
        val y: Int
    ) : ViewCommand<DetailedView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.showInfoMessage(text, anchorView, x, y)
        }
    }

    /**
     * This two-argument share variant has the same tag as ShareTextCommand.
     */
    inner class ShareText1Command(val selectedText: String, val productTitle: String) : ViewCommand<DetailedView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.shareText(selectedText, productTitle)
        }
    }

    /**
     * tag is private while id is public; both are forwarded unchanged by apply.
     */
    inner class CancelNotificationCommand(
        private val tag: String?,
        val id: Int
    ) : ViewCommand<DetailedView>("cancelNotification", SkipStrategy::class.java) {
        override fun apply(view: DetailedView) {
            view.cancelNotification(tag, id)
        }
    }
}
