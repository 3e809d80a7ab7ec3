/*
 * Wraps each ReviewDetailedView call in a command object and forwards it. Each override builds the
 * command and lets its Moxy strategy update the stored command queue. Then, if a view is attached,
 * it calls the same method on every attached view, and finally lets the strategy react after
 * delivery. AddToEndSingleStrategy commands stay queued, so a view attaching later gets the latest
 * state. SkipStrategy commands are not queued and reach only the views attached at call time. The
 * inner command classes hold the call arguments and re-issue them through apply when the queue is
 * replayed.
 */
package ua.wellarix.mobile.review.detailed

import android.view.View
import androidx.paging.PagingData
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ua.wellarix.mobile.review.entity.FeaturedBookReviewEntity

/**
 * Implements the view interface so a presenter can call it like a view; MvpViewState supplies
 * viewCommands, the replay queue consulted by each strategy, and views, the currently attached
 * views.
 */
class `ReviewDetailedView$$State` :
    MvpViewState<ReviewDetailedView>(),
    ReviewDetailedView {

    /**
     * Uses SkipStrategy, so if no view is attached when this runs, the dismiss request is lost
     * rather than delivered on the next attach.
     */
    override fun dismiss() {
        val command = DismissCommand()
        // beforeApply must run before the hasNotView check, so that state-keeping strategies
        // record the command even when no view is present to receive it.
        viewCommands.beforeApply(command)

        // An early return here also skips afterApply; for a Skip command this means the call has
        // no effect at all.
        if (hasNotView()) { return }

        // Every attached view is called, not only one; with two attached views, dismiss runs
        // twice.
        views.forEach {
            it.dismiss()
        }

        // Runs only after every attached view has handled the call, so the strategy sees the queue
        // after delivery.
        viewCommands.afterApply(command)
    }

    /**
     * The four vote-worker methods use Skip, so a worker started here is never started again when
     * a view reattaches and the queue is replayed.
     */
    override fun launchAddReviewAsHelpfulWorker(reviewId: String) {
        val command = LaunchAddReviewAsHelpfulWorkerCommand(reviewId)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.launchAddReviewAsHelpfulWorker(reviewId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same Skip delivery as the other worker launches; reviewId is forwarded unchanged to each
     * attached view.
     */
    override fun launchRemoveReviewAsHelpfulWorker(reviewId: String) {
        val command = LaunchRemoveReviewAsHelpfulWorkerCommand(reviewId)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.launchRemoveReviewAsHelpfulWorker(reviewId)
        }

        viewCommands.afterApply(command)
    }

    override fun launchAddReviewAsNotHelpfulWorker(reviewId: String) {
        val command = LaunchAddReviewAsNotHelpfulWorkerCommand(reviewId)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.launchAddReviewAsNotHelpfulWorker(reviewId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A not-helpful vote removed while no view is attached is dropped, because Skip keeps nothing
     * for later views.
     */
    override fun launchRemoveReviewAsNotHelpfulWorker(reviewId: String) {
        val command = LaunchRemoveReviewAsNotHelpfulWorkerCommand(reviewId)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.launchRemoveReviewAsNotHelpfulWorker(reviewId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle: a newer PagingData replaces the queued one, so after three calls the queue
     * holds only the third, and a view attaching later receives just that stream.
     */
    override fun showUserReview(reviews: PagingData<FeaturedBookReviewEntity>) {
        val command = ShowUserReviewCommand(reviews)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.showUserReview(reviews)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skip: reattaching a view does not repeat this navigation with productId and productTitle.
     */
    override fun openReviewUpdate(productId: String, productTitle: String) {
        val command = OpenReviewUpdateCommand(productId,productTitle)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.openReviewUpdate(productId, productTitle)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle keeps only the latest title: calling with "A" and then "B" leaves one queued
     * command carrying "B" for any view that attaches later.
     */
    override fun showBookTitle(title: String) {
        val command = ShowBookTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.showBookTitle(title)
        }

        viewCommands.afterApply(command)
    }

    /**
     * tag may be null and is passed through as null; id is forwarded unchanged. Skip, so this is
     * not repeated on replay.
     */
    override fun cancelNotification(tag: String?, id: Int) {
        val command = CancelNotificationCommand(tag, id)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.cancelNotification(tag, id)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The two layout commands are separate classes, so each keeps its own latest entry. Calling
     * below-status-bar, then below-toolbar, then below-status-bar leaves the queue as [toolbar,
     * status bar], and a reattached view ends below the status bar.
     */
    override fun drawFragmentsBelowStatusBar() {
        val command = DrawFragmentsBelowStatusBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.drawFragmentsBelowStatusBar()
        }

        viewCommands.afterApply(command)
    }

    override fun drawFragmentsBelowToolbar() {
        val command = DrawFragmentsBelowToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.drawFragmentsBelowToolbar()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Hide and show bottom bar are separate AddToEndSingle classes; the one called last sits at
     * the end of the queue and therefore decides the replayed state.
     */
    override fun hideBottomBar() {
        val command = HideBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.hideBottomBar()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skip: keyboard hiding acts only on views attached now and is not replayed.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.hideKeyboard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * showProgress followed by hideProgress leaves [show, hide] queued; replay runs them in that
     * order, so a new view ends with progress hidden.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun hideToolbar() {
        val command = HideToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.hideToolbar()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Navigation commands use Skip, so a view created again after detaching does not reopen the
     * main screen.
     */
    override fun openMain() {
        val command = OpenMainCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.openMain()
        }

        viewCommands.afterApply(command)
    }

    override fun openPlayStore() {
        val command = OpenPlayStoreCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.openPlayStore()
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle keeps one queued color; two calls with different Int values leave only the
     * second for replay.
     */
    override fun setToolbarColor(color: Int) {
        val command = SetToolbarColorCommand(color)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.setToolbarColor(color)
        }

        viewCommands.afterApply(command)
    }

    override fun setToolbarTheme(theme: Int) {
        val command = SetToolbarThemeCommand(theme)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.setToolbarTheme(theme)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Int and String overloads use different command classes, so each keeps its own latest
     * entry, and replay order follows the order of their most recent calls.
     */
    override fun setToolbarTitle(titleId: Int) {
        val command = SetToolbarTitleCommand(titleId)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.setToolbarTitle(titleId)
        }

        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(title: String) {
        val command = SetToolbarTitle1Command(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.setToolbarTitle(title)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skip: a share request made while detached is dropped, and an attached one is not repeated on
     * reattach.
     */
    override fun shareText(subject: String, text: String) {
        val command = ShareTextCommand(subject, text)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.shareText(subject, text)
        }

        viewCommands.afterApply(command)
    }

    override fun showBottomBar() {
        val command = ShowBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.showBottomBar()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both showError overloads use Skip, so an error raised while no view is attached is never
     * shown later.
     */
    override fun showError(errorId: Int) {
        val command = ShowError1Command(errorId)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.showError(errorId)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skip keeps the command holding the anchor View out of the queue, so a view attaching later
     * never receives an anchor taken from an earlier view.
     */
    override fun showInfoMessage(messageId: Int, anchor: View, gravity: Int, duration: Int) {
        val command = ShowInfoMessageCommand(messageId, anchor, gravity, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.showInfoMessage(messageId, anchor, gravity, duration)
        }

        viewCommands.afterApply(command)
    }

    override fun showInfoMessage(message: String, anchor: View, gravity: Int, duration: Int) {
        val command = ShowInfoMessage1Command(message, anchor, gravity, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.showInfoMessage(message, anchor, gravity, duration)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The anchor View is forwarded only to views attached now; nothing is queued.
     */
    override fun showKeyboard(anchor: View) {
        val command = ShowKeyboardCommand(anchor)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.showKeyboard(anchor)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Resource-id and String messages are separate Skip commands; neither is queued.
     */
    override fun showMessage(messageId: Int) {
        val command = ShowMessage1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.showMessage(messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.showMessage(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Pairs with hideProgress; whichever of the two was called last replays last.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.showProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * duration is nullable and is forwarded unchanged, so null reaches the view as null.
     */
    override fun showSuccessMessage(messageId: Int, duration: Int?) {
        val command = ShowSuccessMessageCommand(messageId, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.showSuccessMessage(messageId, duration)
        }

        viewCommands.afterApply(command)
    }

    override fun showSuccessMessage(message: String, duration: Int?) {
        val command = ShowSuccessMessage1Command(message, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.showSuccessMessage(message, duration)
        }

        viewCommands.afterApply(command)
    }

    override fun showToolbar() {
        val command = ShowToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.showToolbar()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skip: sign-out runs once, on the views attached at call time, and is never replayed.
     */
    override fun signOutUser() {
        val command = SignOutUserCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.signOutUser()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skip: the start request is not re-issued when a view reattaches.
     */
    override fun startPlayerService() {
        val command = StartPlayerServiceCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.startPlayerService()
        }

        viewCommands.afterApply(command)
    }

    override fun stopCurrentlyPlayingMedia() {
        val command = StopCurrentlyPlayingMediaCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.stopCurrentlyPlayingMedia()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skip: each call vibrates the attached views once; the call is not queued.
     */
    override fun vibrate() {
        val command = VibrateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        views.forEach {
            it.vibrate()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command stores the call's arguments as fields. The first ViewCommand argument is the
     * command's tag, and the second is the strategy class that beforeApply uses to update the
     * queue.
     */
    inner class ShareTextCommand(
        val subject: String,
        val text: String,
    ) : ViewCommand<ReviewDetailedView>("shareText", SkipStrategy::class.java) {

        /**
         * apply is used only when the queue is replayed to a view; the live methods above bypass
         * it and call the views directly.
         */
        override fun apply(view: ReviewDetailedView) {
            view.shareText(subject, text)
        }
    }


    /**
     * tag is private, so only apply reads it; it may be null.
     */
    inner class CancelNotificationCommand(
        private val tag: String?,
        val id: Int,
    ) : ViewCommand<ReviewDetailedView>("cancelNotification", SkipStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.cancelNotification(tag, id)
        }
    }


    inner class StartPlayerServiceCommand : ViewCommand<ReviewDetailedView>("startPlayerService", SkipStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.startPlayerService()
        }
    }


    inner class OpenPlayStoreCommand : ViewCommand<ReviewDetailedView>("openPlayStore", SkipStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.openPlayStore()
        }
    }


    inner class StopCurrentlyPlayingMediaCommand : ViewCommand<ReviewDetailedView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.stopCurrentlyPlayingMedia()
        }
    }


    inner class VibrateCommand : ViewCommand<ReviewDetailedView>("vibrate", SkipStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.vibrate()
        }
    }


    /**
     * Both info-message commands share the tag "showInfoMessage" but are separate classes, one
     * holding a String and one an Int message id.
     */
    inner class ShowInfoMessage1Command(
        val message: String,
        val anchor: View,
        val gravity: Int,
        val duration: Int,
    ) : ViewCommand<ReviewDetailedView>("showInfoMessage", SkipStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.showInfoMessage(message, anchor, gravity, duration)
        }
    }


    inner class ShowInfoMessageCommand(
        val messageId: Int,
        val anchor: View,
        val gravity: Int,
        val duration: Int,
    ) : ViewCommand<ReviewDetailedView>("showInfoMessage", SkipStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.showInfoMessage(messageId, anchor, gravity, duration)
        }
    }


    /**
     * AddToEndSingle: one queued instance of this class at most, moved to the end on each call.
     */
    inner class HideBottomBarCommand : ViewCommand<ReviewDetailedView>("hideBottomBar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.hideBottomBar()
        }
    }


    inner class ShowBottomBarCommand : ViewCommand<ReviewDetailedView>("showBottomBar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.showBottomBar()
        }
    }


    inner class ShowToolbarCommand : ViewCommand<ReviewDetailedView>("showToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.showToolbar()
        }
    }


    inner class HideToolbarCommand : ViewCommand<ReviewDetailedView>("hideToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.hideToolbar()
        }
    }


    inner class OpenMainCommand : ViewCommand<ReviewDetailedView>("openMain", SkipStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.openMain()
        }
    }


    inner class SignOutUserCommand : ViewCommand<ReviewDetailedView>("signOutUser", SkipStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.signOutUser()
        }
    }


    /**
     * Holds no arguments, so replay only reproduces the order of the layout calls.
     */
    inner class DrawFragmentsBelowStatusBarCommand : ViewCommand<ReviewDetailedView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.drawFragmentsBelowStatusBar()
        }
    }


    inner class DrawFragmentsBelowToolbarCommand : ViewCommand<ReviewDetailedView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.drawFragmentsBelowToolbar()
        }
    }


    /**
     * The queued color is the value from the latest call, since this class keeps a single entry.
     */
    inner class SetToolbarColorCommand(
        val color: Int,
    ) : ViewCommand<ReviewDetailedView>("setToolbarColor", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.setToolbarColor(color)
        }
    }


    inner class SetToolbarThemeCommand(
        val theme: Int,
    ) : ViewCommand<ReviewDetailedView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.setToolbarTheme(theme)
        }
    }


    /**
     * Holds the String title; SetToolbarTitleCommand holds the Int title id under the same tag.
     */
    inner class SetToolbarTitle1Command(
        val title: String,
    ) : ViewCommand<ReviewDetailedView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.setToolbarTitle(title)
        }
    }


    inner class SetToolbarTitleCommand(
        val titleId: Int,
    ) : ViewCommand<ReviewDetailedView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.setToolbarTitle(titleId)
        }
    }


    inner class HideProgressCommand : ViewCommand<ReviewDetailedView>("hideProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.hideProgress()
        }
    }


    inner class ShowProgressCommand : ViewCommand<ReviewDetailedView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.showProgress()
        }
    }


    /**
     * Holds the View the keyboard call refers to; not queued, because the strategy is Skip.
     */
    inner class ShowKeyboardCommand(
        val anchor: View,
    ) : ViewCommand<ReviewDetailedView>("showKeyboard", SkipStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.showKeyboard(anchor)
        }
    }


    inner class HideKeyboardCommand : ViewCommand<ReviewDetailedView>("hideKeyboard", SkipStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.hideKeyboard()
        }
    }


    /**
     * duration stays nullable here and is passed to the view as it was given.
     */
    inner class ShowSuccessMessage1Command(
        val message: String,
        val duration: Int?,
    ) : ViewCommand<ReviewDetailedView>("showSuccessMessage", SkipStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.showSuccessMessage(message, duration)
        }
    }


    inner class ShowSuccessMessageCommand(
        val messageId: Int,
        val duration: Int?,
    ) : ViewCommand<ReviewDetailedView>("showSuccessMessage", SkipStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.showSuccessMessage(messageId, duration)
        }
    }


    inner class ShowMessage1Command(
        val messageId: Int,
    ) : ViewCommand<ReviewDetailedView>("showMessage", SkipStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.showMessage(messageId)
        }
    }


    inner class ShowMessageCommand(
        val message: String,
    ) : ViewCommand<ReviewDetailedView>("showMessage", SkipStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.showMessage(message)
        }
    }


    inner class ShowError1Command(
        val errorId: Int,
    ) : ViewCommand<ReviewDetailedView>("showError", SkipStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.showError(errorId)
        }
    }


    inner class ShowErrorCommand(
        val message: String,
    ) : ViewCommand<ReviewDetailedView>("showError", SkipStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.showError(message)
        }
    }


    /**
     * Holds no arguments; with Skip it is created for the strategy calls but never kept for
     * replay.
     */
    inner class DismissCommand : ViewCommand<ReviewDetailedView>("dismiss", SkipStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.dismiss()
        }
    }

    /**
     * The only queued copy of the title; replay hands the stored title string to the new view.
     */
    inner class ShowBookTitleCommand(val title: String) : ViewCommand<ReviewDetailedView>(
        "showBookTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ReviewDetailedView) {
            view.showBookTitle(title)
        }
    }


    inner class OpenReviewUpdateCommand(val productId: String, val productTitle: String) : ViewCommand<ReviewDetailedView>(
        "openReviewUpdate",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ReviewDetailedView) {
            view.openReviewUpdate(productId, productTitle)
        }
    }

    /**
     * apply passes the stored PagingData object itself, so a view attaching later receives the
     * same stream the earlier view was given.
     */
    inner class ShowUserReviewCommand(val reviews: PagingData<FeaturedBookReviewEntity>) : ViewCommand<ReviewDetailedView>(
        "showUserReview",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ReviewDetailedView) {
            view.showUserReview(reviews)
        }
    }


    /**
     * Each worker command carries only reviewId and uses Skip, so it is never replayed.
     */
    inner class LaunchRemoveReviewAsNotHelpfulWorkerCommand(
        val reviewId: String,
    ) : ViewCommand<ReviewDetailedView>("launchRemoveReviewAsNotHelpfulWorker", SkipStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.launchRemoveReviewAsNotHelpfulWorker(reviewId)
        }
    }


    inner class LaunchAddReviewAsNotHelpfulWorkerCommand(
        val reviewId: String,
    ) : ViewCommand<ReviewDetailedView>("launchAddReviewAsNotHelpfulWorker", SkipStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.launchAddReviewAsNotHelpfulWorker(reviewId)
        }
    }


    inner class LaunchRemoveReviewAsHelpfulWorkerCommand(
        val reviewId: String,
    ) : ViewCommand<ReviewDetailedView>("launchRemoveReviewAsHelpfulWorker", SkipStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.launchRemoveReviewAsHelpfulWorker(reviewId)
        }
    }


    /**
     * apply forwards reviewId unchanged, like the other three worker commands.
     */
    inner class LaunchAddReviewAsHelpfulWorkerCommand(
        val reviewId: String,
    ) : ViewCommand<ReviewDetailedView>("launchAddReviewAsHelpfulWorker", SkipStrategy::class.java) {

        override fun apply(view: ReviewDetailedView) {
            view.launchAddReviewAsHelpfulWorker(reviewId)
        }
    }
}
