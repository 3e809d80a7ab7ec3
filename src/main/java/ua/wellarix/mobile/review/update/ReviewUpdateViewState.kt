/*
 * Passes every ReviewUpdateView call from a presenter on to all attached views, and decides for
 * each call whether it is remembered for views that attach later. Each override wraps its
 * arguments in a matching inner ViewCommand. It then lets that command's strategy update the
 * shared viewCommands queue, and calls each view in views directly. AddToEndSingleStrategy
 * commands stay in the queue, one per command class, and their apply methods replay them to a
 * newly attached view. SkipStrategy commands never enter the queue, so a call made while no view
 * is attached is lost. The class covers both the methods declared on ReviewUpdateView and those it
 * inherits from BaseMvpView.
 */
package ua.wellarix.mobile.review.update

import android.view.View
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Serves both as the ReviewUpdateView a presenter holds and as the store of replayable commands.
 * MvpViewState handles attaching and detaching views; this class adds only the per-method
 * commands.
 */
class `ReviewUpdateView$$State`: MvpViewState<ReviewUpdateView>(), ReviewUpdateView {

    /**
     * This is the only one of ReviewUpdateView's own methods that is replayed. Calling
     * showBookTitle("A") and then showBookTitle("B") with no view attached leaves a single
     * ShowBookTitleCommand("B") in the queue, so a view that attaches afterwards shows only B.
     */
    override fun showBookTitle(title: String) {
        val command = ShowBookTitleCommand(title)
        // This must run before the hasNotView check, because the strategy records or drops the
        // command here. A call made while no view is attached is therefore still queued when its
        // strategy keeps it.
        viewCommands.beforeApply(command)
        // With no view attached the method ends here and afterApply is not run. The queue keeps
        // whatever beforeApply left in it.
        if (hasNotView()) return
        // Calls each view directly rather than through command.apply. Every attached view gets the
        // same arguments, in the iteration order of views.
        for (view in views) view.showBookTitle(title)
        // Gives the strategy a chance to change the queue after the views have handled the call.
        // For the two strategies used in this class, nothing more is removed here.
        viewCommands.afterApply(command)
    }

    /**
     * Skip strategy: with no view attached, the spoiler notice is neither shown now nor queued, so
     * a view that attaches afterwards gets no trace of it. hideHasSpoilers behaves the same way.
     */
    override fun showHasSpoilers() {
        val command = ShowHasSpoilersCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showHasSpoilers()
        viewCommands.afterApply(command)
    }

    /**
     * Sets the spoiler flag only on the views attached at this moment. Because this is a Skip
     * call, a view attached later starts from its own state, not from the last flag sent here.
     */
    override fun setSpoilersState(hasSpoilers: Boolean) {
        val command = SetSpoilersStateCommand(hasSpoilers)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setSpoilersState(hasSpoilers)
        viewCommands.afterApply(command)
    }

    /**
     * Inherited from BaseMvpView. The tag may be null and is passed unchanged both to each view
     * and to the command.
     */
    override fun cancelNotification(tag: String?, id: Int) {
        val command = CancelNotificationCommand(tag, id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.cancelNotification(tag, id)
        viewCommands.afterApply(command)
    }

    /**
     * Example: setReviewLimitInfo(120, 500) with one view attached reaches that view once. The
     * same call with no view attached builds a SetReviewLimitInfoCommand that the Skip strategy
     * discards, so nothing reaches any view until the next call.
     */
    override fun setReviewLimitInfo(currentLength: Int, lengthLimit: Int) {
        val command = SetReviewLimitInfoCommand(currentLength, lengthLimit)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setReviewLimitInfo(currentLength, lengthLimit)
        viewCommands.afterApply(command)
    }

    override fun hideHasSpoilers() {
        val command = HideHasSpoilersCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideHasSpoilers()
        viewCommands.afterApply(command)
    }

    /**
     * Like the other Skip calls, this reaches only the views attached right now, and re-attaching
     * a view does not repeat it.
     */
    override fun startPlayerService() {
        val command = StartPlayerServiceCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.startPlayerService()
        viewCommands.afterApply(command)
    }

    override fun openPlayStore() {
        val command = OpenPlayStoreCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openPlayStore()
        viewCommands.afterApply(command)
    }

    override fun vibrate() {
        val command = VibrateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.vibrate()
        viewCommands.afterApply(command)
    }

    override fun stopCurrentlyPlayingMedia() {
        val command = StopCurrentlyPlayingMediaCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.stopCurrentlyPlayingMedia()
        viewCommands.afterApply(command)
    }

    /**
     * A one-shot action: because it is a Skip call it is never replayed, so re-attaching a view
     * cannot run it a second time. openAuthInclusive and openMain follow the same rule.
     */
    override fun signOutUser() {
        val command = SignOutUserCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.signOutUser()
        viewCommands.afterApply(command)
    }

    /**
     * Both strings reach the view exactly as given; no trimming or empty check happens here.
     */
    override fun shareText(subject: String, text: String) {
        val command = ShareTextCommand(subject, text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.shareText(subject, text)
        viewCommands.afterApply(command)
    }

    override fun openAuthInclusive() {
        val command = OpenAuthInclusiveCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openAuthInclusive()
        viewCommands.afterApply(command)
    }

    /**
     * A Skip call, so this state does not restore the review text to a recreated view. setRating
     * below follows the same rule.
     */
    override fun setReview(review: String) {
        val command = SetReviewCommand(review)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setReview(review)
        viewCommands.afterApply(command)
    }

    override fun setRating(rating: Float) {
        val command = SetRatingCommand(rating)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setRating(rating)
        viewCommands.afterApply(command)
    }

    /**
     * Dispatched separately from setReviewUpdatedResult, so the order in which a view receives the
     * two is the order in which the presenter calls them.
     */
    override fun closeReview() {
        val command = CloseReviewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.closeReview()
        viewCommands.afterApply(command)
    }

    /**
     * With no view attached, both ids are dropped along with the command; nothing is kept to
     * deliver them later.
     */
    override fun setReviewUpdatedResult(productId: String, reviewId: String) {
        val command = SetReviewUpdatedResultCommand(productId, reviewId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setReviewUpdatedResult(productId, reviewId)
        viewCommands.afterApply(command)
    }

    /**
     * The Int and String overloads use separate command classes, ShowInfoMessageCommand and
     * ShowInfoMessage1Command, which share the tag "showInfoMessage". The anchor view is passed by
     * reference, and because this is a Skip call the command never enters the queue.
     */
    override fun showInfoMessage(messageResId: Int, anchorView: View, xoff: Int, yoff: Int) {
        val command = ShowInfoMessageCommand(messageResId, anchorView, xoff, yoff)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showInfoMessage(messageResId, anchorView, xoff, yoff)
        viewCommands.afterApply(command)
    }

    /**
     * Example: setSendBtnAlpha(0.5f) reaches the attached views. No range check is made here, so
     * any Float, including values outside 0..1, is passed on as is.
     */
    override fun setSendBtnAlpha(alpha: Float) {
        val command = SetSendBtnAlphaCommand(alpha)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setSendBtnAlpha(alpha)
        viewCommands.afterApply(command)
    }

    override fun showInfoMessage(message: String, anchorView: View, xoff: Int, yoff: Int) {
        val command = ShowInfoMessage1Command(message, anchorView, xoff, yoff)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showInfoMessage(message, anchorView, xoff, yoff)
        viewCommands.afterApply(command)
    }

    /**
     * hideBottomBar and showBottomBar are separate AddToEndSingle classes, so both can sit in the
     * queue. Calling hide, show, then hide while detached leaves [ShowBottomBar, HideBottomBar],
     * and replay ends with the bar hidden.
     */
    override fun hideBottomBar() {
        val command = HideBottomBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideBottomBar()
        viewCommands.afterApply(command)
    }

    override fun showBottomBar() {
        val command = ShowBottomBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showBottomBar()
        viewCommands.afterApply(command)
    }

    /**
     * The toolbar show and hide calls follow the same rule as the bottom bar: the command appended
     * last is replayed last and decides what a newly attached view ends with.
     */
    override fun showToolbar() {
        val command = ShowToolbarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showToolbar()
        viewCommands.afterApply(command)
    }

    override fun hideToolbar() {
        val command = HideToolbarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideToolbar()
        viewCommands.afterApply(command)
    }

    override fun openMain() {
        val command = OpenMainCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openMain()
        viewCommands.afterApply(command)
    }

    /**
     * The two drawFragments calls are also separate AddToEndSingle classes. Each keeps its latest
     * entry, and on replay whichever was appended last takes effect last.
     */
    override fun drawFragmentsBelowStatusBar() {
        val command = DrawFragmentsBelowStatusBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.drawFragmentsBelowStatusBar()
        viewCommands.afterApply(command)
    }

    override fun drawFragmentsBelowToolbar() {
        val command = DrawFragmentsBelowToolbarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.drawFragmentsBelowToolbar()
        viewCommands.afterApply(command)
    }

    /**
     * Example: setToolbarColor(A) followed by setToolbarColor(B) while detached replaces the first
     * command, so a view attached later receives B once and never A.
     */
    override fun setToolbarColor(colorResId: Int) {
        val command = SetToolbarColorCommand(colorResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setToolbarColor(colorResId)
        viewCommands.afterApply(command)
    }

    override fun setToolbarTheme(themeResId: Int) {
        val command = SetToolbarThemeCommand(themeResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setToolbarTheme(themeResId)
        viewCommands.afterApply(command)
    }

    /**
     * The String and resource-id overloads use different command classes, so each keeps its own
     * latest entry. After title "X" and then titleResId R, replay applies X first and R last,
     * leaving R shown.
     */
    override fun setToolbarTitle(title: String) {
        val command = SetToolbarTitle1Command(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setToolbarTitle(title)
        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(titleResId: Int) {
        val command = SetToolbarTitleCommand(titleResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setToolbarTitle(titleResId)
        viewCommands.afterApply(command)
    }

    /**
     * Example: showProgress, hideProgress, then showProgress while detached leaves [HideProgress,
     * ShowProgress] in the queue, so a newly attached view ends with the progress shown.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress()
        viewCommands.afterApply(command)
    }

    /**
     * The command holds a View reference, but the Skip strategy keeps it out of the queue. Only
     * the views attached now are asked to show the keyboard for that anchor.
     */
    override fun showKeyboard(anchorView: View) {
        val command = ShowKeyboardCommand(anchorView)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showKeyboard(anchorView)
        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideKeyboard()
        viewCommands.afterApply(command)
    }

    /**
     * detailResId may be null and is passed on unchanged. The String overload maps to
     * ShowSuccessMessage1Command and the Int overload to ShowSuccessMessageCommand.
     */
    override fun showSuccessMessage(message: String, detailResId: Int?) {
        val command = ShowSuccessMessage1Command(message, detailResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showSuccessMessage(message, detailResId)
        viewCommands.afterApply(command)
    }

    override fun showSuccessMessage(messageResId: Int, detailResId: Int?) {
        val command = ShowSuccessMessageCommand(messageResId, detailResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showSuccessMessage(messageResId, detailResId)
        viewCommands.afterApply(command)
    }

    /**
     * This message call and the error calls below are all Skip: each is shown once to the views
     * attached now and never repeated when a view re-attaches.
     */
    override fun showMessage(messageResId: Int) {
        val command = ShowMessage1Command(messageResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showMessage(messageResId)
        viewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showMessage(message)
        viewCommands.afterApply(command)
    }

    override fun showError(messageResId: Int) {
        val command = ShowError1Command(messageResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showError(messageResId)
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showError(message)
        viewCommands.afterApply(command)
    }

    /**
     * Each inner command stores its call's arguments, and its apply repeats that call on the view
     * it is given. The first constructor argument is the tag, and the second is the strategy class
     * that beforeApply consults.
     */
    inner class ShareTextCommand(val subject: String, val text: String): ViewCommand<ReviewUpdateView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.shareText(subject, text)
        }
    }

    /**
     * apply passes tag, which may be null, and id on unchanged.
     */
    inner class CancelNotificationCommand(private val tag: String?, val id: Int): ViewCommand<ReviewUpdateView>("cancelNotification", SkipStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.cancelNotification(tag, id)
        }
    }

    inner class StartPlayerServiceCommand: ViewCommand<ReviewUpdateView>("startPlayerService", SkipStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.startPlayerService()
        }
    }

    inner class OpenPlayStoreCommand: ViewCommand<ReviewUpdateView>("openPlayStore", SkipStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.openPlayStore()
        }
    }

    inner class StopCurrentlyPlayingMediaCommand: ViewCommand<ReviewUpdateView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.stopCurrentlyPlayingMedia()
        }
    }

    inner class VibrateCommand: ViewCommand<ReviewUpdateView>("vibrate", SkipStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.vibrate()
        }
    }

    inner class ShowInfoMessage1Command(val message: String, val anchorView: View, val xoff: Int, val yoff: Int): ViewCommand<ReviewUpdateView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.showInfoMessage(message, anchorView, xoff, yoff)
        }
    }

    inner class ShowInfoMessageCommand(val messageResId: Int, val anchorView: View, val xoff: Int, val yoff: Int): ViewCommand<ReviewUpdateView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.showInfoMessage(messageResId, anchorView, xoff, yoff)
        }
    }

    /**
     * AddToEndSingle commands like this one are the only ones whose apply runs during replay,
     * because Skip commands never reach the queue.
     */
    inner class HideBottomBarCommand: ViewCommand<ReviewUpdateView>("hideBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.hideBottomBar()
        }
    }

    inner class ShowBottomBarCommand: ViewCommand<ReviewUpdateView>("showBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.showBottomBar()
        }
    }

    inner class ShowToolbarCommand: ViewCommand<ReviewUpdateView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.showToolbar()
        }
    }

    inner class HideToolbarCommand: ViewCommand<ReviewUpdateView>("hideToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.hideToolbar()
        }
    }

    inner class OpenMainCommand: ViewCommand<ReviewUpdateView>("openMain", SkipStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.openMain()
        }
    }

    inner class SignOutUserCommand: ViewCommand<ReviewUpdateView>("signOutUser", SkipStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.signOutUser()
        }
    }

    inner class DrawFragmentsBelowStatusBarCommand: ViewCommand<ReviewUpdateView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.drawFragmentsBelowStatusBar()
        }
    }

    inner class DrawFragmentsBelowToolbarCommand: ViewCommand<ReviewUpdateView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.drawFragmentsBelowToolbar()
        }
    }

    inner class SetToolbarColorCommand(val colorResId: Int): ViewCommand<ReviewUpdateView>("setToolbarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.setToolbarColor(colorResId)
        }
    }

    inner class SetToolbarThemeCommand(val themeResId: Int): ViewCommand<ReviewUpdateView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.setToolbarTheme(themeResId)
        }
    }

    /**
     * Shares the tag "setToolbarTitle" with SetToolbarTitleCommand below but is a different class,
     * and the class is what the single-entry rule compares.
     */
    inner class SetToolbarTitle1Command(val title: String): ViewCommand<ReviewUpdateView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.setToolbarTitle(title)
        }
    }

    inner class SetToolbarTitleCommand(val titleResId: Int): ViewCommand<ReviewUpdateView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.setToolbarTitle(titleResId)
        }
    }

    inner class HideProgressCommand: ViewCommand<ReviewUpdateView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand: ViewCommand<ReviewUpdateView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.showProgress()
        }
    }

    inner class ShowKeyboardCommand(val anchorView: View): ViewCommand<ReviewUpdateView>("showKeyboard", SkipStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.showKeyboard(anchorView)
        }
    }

    inner class HideKeyboardCommand: ViewCommand<ReviewUpdateView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.hideKeyboard()
        }
    }

    inner class ShowSuccessMessage1Command(val message: String, val detailResId: Int?): ViewCommand<ReviewUpdateView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.showSuccessMessage(message, detailResId)
        }
    }

    inner class ShowSuccessMessageCommand(val messageResId: Int, val detailResId: Int?): ViewCommand<ReviewUpdateView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.showSuccessMessage(messageResId, detailResId)
        }
    }

    inner class ShowMessage1Command(val messageResId: Int): ViewCommand<ReviewUpdateView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.showMessage(messageResId)
        }
    }

    inner class ShowMessageCommand(val message: String): ViewCommand<ReviewUpdateView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.showMessage(message)
        }
    }

    inner class ShowError1Command(val messageResId: Int): ViewCommand<ReviewUpdateView>("showError", SkipStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.showError(messageResId)
        }
    }

    inner class ShowErrorCommand(val message: String): ViewCommand<ReviewUpdateView>("showError", SkipStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.showError(message)
        }
    }

    /**
     * The commands from here on serve the methods ReviewUpdateView declares itself. Their
     * strategies match the annotations there: Skip for all of them except ShowBookTitleCommand.
     */
    inner class OpenAuthInclusiveCommand : ViewCommand<ReviewUpdateView>("openAuthInclusive", SkipStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.openAuthInclusive()
        }
    }

    inner class CloseReviewCommand : ViewCommand<ReviewUpdateView>("closeReview", SkipStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.closeReview()
        }
    }

    inner class SetReviewUpdatedResultCommand(val productId: String, val reviewId: String) : ViewCommand<ReviewUpdateView>("setReviewUpdatedResult", SkipStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.setReviewUpdatedResult(productId, reviewId)
        }
    }

    inner class SetSendBtnAlphaCommand(val alpha: Float) : ViewCommand<ReviewUpdateView>("setSendBtnAlpha", SkipStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.setSendBtnAlpha(alpha)
        }
    }

    /**
     * Through this apply, a view attached after showBookTitle still receives the last title sent.
     */
    inner class ShowBookTitleCommand(val title: String) : ViewCommand<ReviewUpdateView>("showBookTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.showBookTitle(title)
        }
    }

    inner class ShowHasSpoilersCommand : ViewCommand<ReviewUpdateView>("showHasSpoilers", SkipStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.showHasSpoilers()
        }
    }

    inner class HideHasSpoilersCommand : ViewCommand<ReviewUpdateView>("hideHasSpoilers", SkipStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.hideHasSpoilers()
        }
    }

    /**
     * Holds both numbers as given; nothing here checks that currentLength stays within
     * lengthLimit.
     */
    inner class SetReviewLimitInfoCommand(val currentLength: Int, val lengthLimit: Int) : ViewCommand<ReviewUpdateView>("setReviewLimitInfo", SkipStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.setReviewLimitInfo(currentLength, lengthLimit)
        }
    }

    inner class SetSpoilersStateCommand(val hasSpoilers: Boolean) : ViewCommand<ReviewUpdateView>("setSpoilersState", SkipStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.setSpoilersState(hasSpoilers)
        }
    }

    inner class SetReviewCommand(val review: String) : ViewCommand<ReviewUpdateView>("setReview", SkipStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.setReview(review)
        }
    }

    /**
     * Passes the Float rating on unchanged. Because this is a Skip command, replay never reaches
     * this apply.
     */
    inner class SetRatingCommand(val rating: Float) : ViewCommand<ReviewUpdateView>("setRating", SkipStrategy::class.java) {
        override fun apply(view: ReviewUpdateView) {
            view.setRating(rating)
        }
    }
}
