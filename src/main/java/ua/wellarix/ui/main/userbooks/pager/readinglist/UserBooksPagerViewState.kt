/*
 * Implements UserBooksPagerView by turning each call into a Moxy ViewCommand, passing it to the
 * shared viewCommands queue, then forwarding the call to every attached view. Each command's
 * strategy decides what the queue keeps. SkipStrategy commands are never stored, so they reach
 * only views attached at that moment. AddToEndSingleStrategy commands replace any queued command
 * of the same class and are replayed to a view when it attaches. Every override runs in the same
 * order: beforeApply, the no-view return, delivery, then afterApply.
 */
package ua.wellarix.ui.main.userbooks.pager.readinglist

import android.view.View
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Both views and viewCommands come from MvpViewState; each override fans out to every view in
 * views, which may be none.
 */
class `UserBooksPagerView$$State` : MvpViewState<UserBooksPagerView>(), UserBooksPagerView {
    /**
     * Skip: with no view attached, the cancel request is dropped rather than held; a null
     * notificationTag is passed through unchanged.
     */
    override fun cancelNotification(notificationTag: String?, notificationId: Int) {
        val command = CancelNotificationCommand(notificationTag, notificationId)
        // beforeApply runs before the view check so that, for stored strategies, the command is
        // queued even when no view is attached; for Skip it records nothing.
        this.viewCommands.beforeApply(command)
        // hasNotView is true when no view is attached; returning here also skips afterApply, which
        // is only reached after delivery.
        if (this.hasNotView()) {
            return
        }

        // Live delivery calls each view directly; the command object is kept only for later
        // replay, never used for this call.
        for (view in this.views) {
            view.cancelNotification(notificationTag, notificationId)
        }

        // afterApply lets the strategy act once delivery is done; neither strategy used in this
        // class changes the queue at this step.
        this.viewCommands.afterApply(command)
    }

    /**
     * Skip: a check requested while detached is lost and not replayed on attach, so it has to be
     * issued again once a view is present.
     */
    override fun checkAuthState() {
        val command = CheckAuthStateCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.checkAuthState()
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle: the latest call stays queued and is replayed to each newly attached view;
     * calling again replaces the queued copy instead of adding a second one.
     */
    override fun drawFragmentsBelowStatusBar() {
        val command = DrawFragmentsBelowStatusBarCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.drawFragmentsBelowStatusBar()
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Queued separately from drawFragmentsBelowStatusBar because it is a different command class,
     * so both may be replayed, in the order of their latest calls.
     */
    override fun drawFragmentsBelowToolbar() {
        val command = DrawFragmentsBelowToolbarCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.drawFragmentsBelowToolbar()
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Hide and show are different classes, so calling show, hide, show leaves hide then show
     * queued, and a view attaching later ends with the bar shown.
     */
    override fun hideBottomBar() {
        val command = HideBottomBarCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.hideBottomBar()
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Skip, unlike the bar and toolbar calls, so keyboard visibility is not restored on a view
     * that attaches later.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.hideKeyboard()
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Queued alongside any ShowProgressCommand; whichever of the two was called last sits later in
     * the queue and decides what a new view ends with.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.hideProgress()
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Stored under its own class, so it does not remove a queued ShowToolbarCommand; both replay
     * in the order of their latest calls.
     */
    override fun hideToolbar() {
        val command = HideToolbarCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.hideToolbar()
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Skip: each call opens the screen once on each view attached now and is not repeated when a
     * view reattaches.
     */
    override fun openAuthInclusive() {
        val command = OpenAuthInclusiveCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.openAuthInclusive()
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Skip, so a view that attaches later does not navigate to main a second time.
     */
    override fun openMain() {
        val command = OpenMainCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.openMain()
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Dropped when no view is attached, like the other Skip navigation calls in this class.
     */
    override fun openPlayStore() {
        val command = OpenPlayStoreCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.openPlayStore()
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Marked Skip in UserBooksPagerView; the call reaches views present now and is never stored.
     */
    override fun openPurchasedBooksNotice() {
        val command = OpenPurchasedBooksNoticeCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.openPurchasedBooksNotice()
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Only the last color survives in the queue: setToolbarColor(1) then setToolbarColor(2) leaves
     * one command holding 2 for replay.
     */
    override fun setToolbarColor(color: Int) {
        val command = SetToolbarColorCommand(color)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.setToolbarColor(color)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Kept the same way as color but under its own class, so a queued color and a queued theme
     * both replay.
     */
    override fun setToolbarTheme(theme: Int) {
        val command = SetToolbarThemeCommand(theme)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.setToolbarTheme(theme)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * The Int overload uses SetToolbarTitleCommand and the String overload uses
     * SetToolbarTitle1Command; both carry the tag setToolbarTitle but are distinct classes.
     */
    override fun setToolbarTitle(titleRes: Int) {
        val command = SetToolbarTitleCommand(titleRes)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.setToolbarTitle(titleRes)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * The title string is captured in the command, so replay shows exactly what the caller passed.
     */
    override fun setToolbarTitle(title: String) {
        val command = SetToolbarTitle1Command(title)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.setToolbarTitle(title)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Both strings go together to each attached view; nothing is kept if none is attached.
     */
    override fun shareText(text: String, subject: String) {
        val command = ShareTextCommand(text, subject)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.shareText(text, subject)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Counterpart of hideBottomBar, queued under its own class and replayed on attach.
     */
    override fun showBottomBar() {
        val command = ShowBottomBarCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showBottomBar()
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * The resource-id overload maps to ShowError1Command and the String overload to
     * ShowErrorCommand, the reverse of the setToolbarTitle numbering.
     */
    override fun showError(messageRes: Int) {
        val command = ShowError1Command(messageRes)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showError(messageRes)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Errors are Skip: a message raised while detached is never shown later.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showError(message)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Skip: the guest warning shows only on views attached at call time.
     */
    override fun showGuestWarningSnackBar() {
        val command = ShowGuestWarningSnackBarCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showGuestWarningSnackBar()
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * anchor and both offsets are forwarded unchanged; this class does not check their range.
     */
    override fun showInfoMessage(messageRes: Int, anchor: View, xOffset: Int, yOffset: Int) {
        val command = ShowInfoMessageCommand(messageRes, anchor, xOffset, yOffset)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showInfoMessage(messageRes, anchor, xOffset, yOffset)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * The String overload uses ShowInfoMessage1Command and follows the same delivery rules as the
     * resource-id version.
     */
    override fun showInfoMessage(message: String, anchor: View, xOffset: Int, yOffset: Int) {
        val command = ShowInfoMessage1Command(message, anchor, xOffset, yOffset)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showInfoMessage(message, anchor, xOffset, yOffset)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * anchor is handed to each view as is; Skip means the request is not retried on reattach.
     */
    override fun showKeyboard(anchor: View) {
        val command = ShowKeyboardCommand(anchor)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showKeyboard(anchor)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * The resource-id overload maps to ShowMessage1Command and the String overload to
     * ShowMessageCommand.
     */
    override fun showMessage(messageRes: Int) {
        val command = ShowMessage1Command(messageRes)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showMessage(messageRes)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Skip: a plain message shown while detached is lost.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showMessage(message)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Queued so that a view attaching mid-operation is shown progress; a later hideProgress is
     * queued after it and wins on replay.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showProgress()
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * duration is nullable and passed as is; this class applies no default for null.
     */
    override fun showSuccessMessage(messageRes: Int, duration: Int?) {
        val command = ShowSuccessMessageCommand(messageRes, duration)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showSuccessMessage(messageRes, duration)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * The String overload maps to ShowSuccessMessage1Command and follows the same
     * nullable-duration rule.
     */
    override fun showSuccessMessage(message: String, duration: Int?) {
        val command = ShowSuccessMessage1Command(message, duration)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showSuccessMessage(message, duration)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Replaces only an earlier ShowToolbarCommand in the queue, not a queued HideToolbarCommand.
     */
    override fun showToolbar() {
        val command = ShowToolbarCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showToolbar()
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Skip: sign-out reaches only views present now and is not repeated on reattach, because
     * nothing is queued.
     */
    override fun signOutUser() {
        val command = SignOutUserCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.signOutUser()
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Skip, so the service start is requested once per call on each attached view and never
     * replayed.
     */
    override fun startPlayerService() {
        val command = StartPlayerServiceCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.startPlayerService()
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Skip, so a stop requested while detached does not happen later.
     */
    override fun stopCurrentlyPlayingMedia() {
        val command = StopCurrentlyPlayingMediaCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.stopCurrentlyPlayingMedia()
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Skip: a vibration is a one-off and is not replayed.
     */
    override fun vibrate() {
        val command = VibrateCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.vibrate()
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Each command stores the call's arguments and repeats the call in apply; the tag string and
     * strategy class given to ViewCommand decide how the queue treats it.
     */
    inner class ShareTextCommand(
        val text: String,
        val subject: String,
    ) : ViewCommand<UserBooksPagerView>("shareText", SkipStrategy::class.java) {
        /**
         * apply is what replay invokes on a newly attached view; a Skip command never reaches the
         * queue, so in practice this is not replayed.
         */
        override fun apply(view: UserBooksPagerView) {
            view.shareText(text, subject)
        }
    }

    /**
     * Holds the nullable tag and the id exactly as received.
     */
    inner class CancelNotificationCommand(
        val notificationTag: String?,
        val notificationId: Int,
    ) : ViewCommand<UserBooksPagerView>("cancelNotification", SkipStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.cancelNotification(notificationTag, notificationId)
        }
    }

    inner class StartPlayerServiceCommand : ViewCommand<UserBooksPagerView>("startPlayerService", SkipStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.startPlayerService()
        }
    }

    inner class OpenPlayStoreCommand : ViewCommand<UserBooksPagerView>("openPlayStore", SkipStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.openPlayStore()
        }
    }

    inner class StopCurrentlyPlayingMediaCommand : ViewCommand<UserBooksPagerView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.stopCurrentlyPlayingMedia()
        }
    }

    inner class VibrateCommand : ViewCommand<UserBooksPagerView>("vibrate", SkipStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.vibrate()
        }
    }

    /**
     * Holds the anchor View only as long as the command exists; with SkipStrategy it is not kept
     * in the queue.
     */
    inner class ShowInfoMessage1Command(
        val message: String,
        val anchor: View,
        val xOffset: Int,
        val yOffset: Int,
    ) : ViewCommand<UserBooksPagerView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.showInfoMessage(message, anchor, xOffset, yOffset)
        }
    }

    /**
     * Shares the tag showInfoMessage with ShowInfoMessage1Command while differing in class.
     */
    inner class ShowInfoMessageCommand(
        val messageRes: Int,
        val anchor: View,
        val xOffset: Int,
        val yOffset: Int,
    ) : ViewCommand<UserBooksPagerView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.showInfoMessage(messageRes, anchor, xOffset, yOffset)
        }
    }

    /**
     * AddToEndSingleStrategy matches by command class, so this replaces an earlier
     * HideBottomBarCommand but leaves a ShowBottomBarCommand in place.
     */
    inner class HideBottomBarCommand : ViewCommand<UserBooksPagerView>("hideBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.hideBottomBar()
        }
    }

    inner class ShowBottomBarCommand : ViewCommand<UserBooksPagerView>("showBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.showBottomBar()
        }
    }

    /**
     * Queued and replayed on attach; paired with HideToolbarCommand, whose class differs.
     */
    inner class ShowToolbarCommand : ViewCommand<UserBooksPagerView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.showToolbar()
        }
    }

    inner class HideToolbarCommand : ViewCommand<UserBooksPagerView>("hideToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.hideToolbar()
        }
    }

    inner class OpenMainCommand : ViewCommand<UserBooksPagerView>("openMain", SkipStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.openMain()
        }
    }

    inner class SignOutUserCommand : ViewCommand<UserBooksPagerView>("signOutUser", SkipStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.signOutUser()
        }
    }

    /**
     * AddToEndSingle: one instance at most stays queued, moved to the end on each call.
     */
    inner class DrawFragmentsBelowStatusBarCommand : ViewCommand<UserBooksPagerView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.drawFragmentsBelowStatusBar()
        }
    }

    inner class DrawFragmentsBelowToolbarCommand : ViewCommand<UserBooksPagerView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.drawFragmentsBelowToolbar()
        }
    }

    /**
     * The stored color is what replay applies, so only the value from the latest call reaches a
     * new view.
     */
    inner class SetToolbarColorCommand(
        val color: Int,
    ) : ViewCommand<UserBooksPagerView>("setToolbarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.setToolbarColor(color)
        }
    }

    inner class SetToolbarThemeCommand(
        val theme: Int,
    ) : ViewCommand<UserBooksPagerView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.setToolbarTheme(theme)
        }
    }

    /**
     * The String title variant; its tag equals SetToolbarTitleCommand's tag while its class
     * differs.
     */
    inner class SetToolbarTitle1Command(
        val title: String,
    ) : ViewCommand<UserBooksPagerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.setToolbarTitle(title)
        }
    }

    inner class SetToolbarTitleCommand(
        val titleRes: Int,
    ) : ViewCommand<UserBooksPagerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.setToolbarTitle(titleRes)
        }
    }

    /**
     * Progress state is replayed in queue order together with ShowProgressCommand.
     */
    inner class HideProgressCommand : ViewCommand<UserBooksPagerView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<UserBooksPagerView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.showProgress()
        }
    }

    /**
     * SkipStrategy, so the anchor View is not held for later replay.
     */
    inner class ShowKeyboardCommand(
        val anchor: View,
    ) : ViewCommand<UserBooksPagerView>("showKeyboard", SkipStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.showKeyboard(anchor)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<UserBooksPagerView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.hideKeyboard()
        }
    }

    /**
     * Keeps a null duration as null for apply.
     */
    inner class ShowSuccessMessage1Command(
        val message: String,
        val duration: Int?,
    ) : ViewCommand<UserBooksPagerView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.showSuccessMessage(message, duration)
        }
    }

    inner class ShowSuccessMessageCommand(
        val messageRes: Int,
        val duration: Int?,
    ) : ViewCommand<UserBooksPagerView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.showSuccessMessage(messageRes, duration)
        }
    }

    inner class ShowMessage1Command(
        val messageRes: Int,
    ) : ViewCommand<UserBooksPagerView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.showMessage(messageRes)
        }
    }

    inner class ShowMessageCommand(
        val message: String,
    ) : ViewCommand<UserBooksPagerView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.showMessage(message)
        }
    }

    /**
     * The resource-id error command; the String variant is ShowErrorCommand.
     */
    inner class ShowError1Command(
        val messageRes: Int,
    ) : ViewCommand<UserBooksPagerView>("showError", SkipStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.showError(messageRes)
        }
    }

    inner class ShowErrorCommand(
        val message: String,
    ) : ViewCommand<UserBooksPagerView>("showError", SkipStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.showError(message)
        }
    }

    /**
     * Skip, matching the Skip alias on checkAuthState in UserBooksPagerView.
     */
    inner class CheckAuthStateCommand : ViewCommand<UserBooksPagerView>("checkAuthState", SkipStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.checkAuthState()
        }
    }

    inner class OpenAuthInclusiveCommand : ViewCommand<UserBooksPagerView>("openAuthInclusive", SkipStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.openAuthInclusive()
        }
    }

    inner class ShowGuestWarningSnackBarCommand : ViewCommand<UserBooksPagerView>("showGuestWarningSnackBar", SkipStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.showGuestWarningSnackBar()
        }
    }

    /**
     * Skip, matching the Skip alias on openPurchasedBooksNotice in UserBooksPagerView.
     */
    inner class OpenPurchasedBooksNoticeCommand : ViewCommand<UserBooksPagerView>("openPurchasedBooksNotice", SkipStrategy::class.java) {
        override fun apply(view: UserBooksPagerView) {
            view.openPurchasedBooksNotice()
        }
    }
}
