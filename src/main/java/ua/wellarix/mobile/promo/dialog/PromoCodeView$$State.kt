/*
 * Records and forwards every PromoCodeView call through Moxy's view-state so presenters can call
 * the view whether or not a screen is attached. Each override wraps its arguments in a matching
 * inner ViewCommand, lets the inherited viewCommands queue apply that command's strategy, then
 * calls the same method on each attached view. Commands built with AddToEndSingleStrategy stay in
 * the queue and are replayed when a view attaches later. Commands built with SkipStrategy are
 * never stored, so they reach only the views attached at call time. Every override follows the
 * same order: beforeApply, then the attached-view check, then dispatch, then afterApply.
 */
package ua.wellarix.mobile.promo.dialog

import android.view.View
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * The inherited views collection holds the currently attached PromoCodeView instances, and
 * viewCommands holds the replayable queue, so this class keeps no state of its own.
 */
class `PromoCodeView$$State` : MvpViewState<PromoCodeView>(), PromoCodeView {

    /**
     * Every override below uses this shape: build the command first so the queue can judge it by
     * its strategy, and only then decide whether any view can receive the call.
     */
    override fun openAuthInclusive() {
        val command = OpenAuthInclusiveCommand()
        viewCommands.beforeApply(command)
        // This check comes after beforeApply on purpose: a stateful command must be queued even
        // while no view is attached, or a view attached later would miss it. A skipped command
        // returns here and is simply lost.
        if (hasNotView()) return

        views.forEach {
            it.openAuthInclusive()
        }
        // afterApply runs only after every attached view has executed the call, letting the
        // strategy adjust the queue once delivery is done.
        viewCommands.afterApply(command)
    }

    override fun showKeyboard() {
        val command = ShowKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showKeyboard()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses SkipStrategy, so the applied-promo message appears only on views attached now and is
     * not shown again after a view is recreated.
     */
    override fun showPromoCodeAppliedMessage(libraryName: String) {
        val command = ShowPromoCodeAppliedMessageCommand(libraryName)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showPromoCodeAppliedMessage(libraryName)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The library id is passed to each view unchanged; because the command is skipped, the
     * navigation is not replayed when a view reattaches.
     */
    override fun openLibrary(libraryId: String) {
        val command = OpenLibraryCommand(libraryId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.openLibrary(libraryId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Skipped like the other one-off actions, so a dismissed dialog is not dismissed again when a
     * new view instance attaches.
     */
    override fun dismiss() {
        val command = DismissCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.dismiss()
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps at most one SetToolbarTitleCommand in the queue, so a
     * reattached view gets only the latest resource title. The String overload uses a different
     * command class, so one command of each class can be queued at once.
     */
    override fun setToolbarTitle(title: Int) {
        val command = SetToolbarTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setToolbarTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * ShowProgressCommand and HideProgressCommand are separate classes, so each replaces only its
     * own earlier entry. Example: show, hide, show leaves the queue as [HideProgress,
     * ShowProgress], and replay ends with the progress shown.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showProgress()
        }
        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.hideKeyboard()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The input View is held by the command only while it is dispatched; under SkipStrategy it is
     * not queued, so it is not kept for replay.
     */
    override fun showKeyboard(inputView: View) {
        val command = ShowKeyboard1Command(inputView)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showKeyboard(inputView)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both success-message overloads are skipped commands, so a message shown with no attached
     * view is discarded rather than shown later; iconRes may be null and is passed through as
     * given.
     */
    override fun showSuccessMessage(message: String, iconRes: Int?) {
        val command = ShowSuccessMessage1Command(message, iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showSuccessMessage(message, iconRes)
        }
        viewCommands.afterApply(command)
    }

    override fun showSuccessMessage(messageRes: Int, iconRes: Int?) {
        val command = ShowSuccessMessageCommand(messageRes, iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showSuccessMessage(messageRes, iconRes)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessage(messageRes: Int) {
        val command = ShowMessage1Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showMessage(messageRes)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessage(text: String) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showMessage(text)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(errorResId: Int) {
        val command = ShowError1Command(errorResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showError(errorResId)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(errorMsg: String) {
        val command = ShowErrorCommand(errorMsg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showError(errorMsg)
        }
        viewCommands.afterApply(command)
    }

    override fun shareText(text: String, title: String) {
        val command = ShareTextCommand(text, title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.shareText(text, title)
        }
        viewCommands.afterApply(command)
    }

    override fun openPlayStore() {
        val command = OpenPlayStoreCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.openPlayStore()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The anchor view and both offsets go to each attached view unchanged; the text and
     * resource-id overloads share the tag "showInfoMessage" but are separate command classes.
     */
    override fun showInfoMessage(text: String, anchor: View, offsetX: Int, offsetY: Int) {
        val command = ShowInfoMessage1Command(text, anchor, offsetX, offsetY)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showInfoMessage(text, anchor, offsetX, offsetY)
        }
        viewCommands.afterApply(command)
    }

    override fun showInfoMessage(textResId: Int, anchor: View, offsetX: Int, offsetY: Int) {
        val command = ShowInfoMessageCommand(textResId, anchor, offsetX, offsetY)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showInfoMessage(textResId, anchor, offsetX, offsetY)
        }
        viewCommands.afterApply(command)
    }

    override fun vibrate() {
        val command = VibrateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.vibrate()
        }
        viewCommands.afterApply(command)
    }

    override fun stopCurrentlyPlayingMedia() {
        val command = StopCurrentlyPlayingMediaCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.stopCurrentlyPlayingMedia()
        }
        viewCommands.afterApply(command)
    }

    override fun startPlayerService() {
        val command = StartPlayerServiceCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.startPlayerService()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The nullable tag and the id are forwarded as received, with no check here.
     */
    override fun cancelNotification(tag: String?, id: Int) {
        val command = CancelNotificationCommand(tag, id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.cancelNotification(tag, id)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Show and hide toolbar commands are both replayable, and each keeps only its own latest
     * instance, so their order in the queue decides what a reattached view ends up with.
     */
    override fun showToolbar() {
        val command = ShowToolbarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showToolbar()
        }
        viewCommands.afterApply(command)
    }

    override fun hideToolbar() {
        val command = HideToolbarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.hideToolbar()
        }
        viewCommands.afterApply(command)
    }

    override fun showBottomBar() {
        val command = ShowBottomBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showBottomBar()
        }
        viewCommands.afterApply(command)
    }

    override fun hideBottomBar() {
        val command = HideBottomBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.hideBottomBar()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The two layout modes are separate replayable commands, so both can sit in the queue and are
     * replayed in the order they were last issued.
     */
    override fun drawFragmentsBelowToolbar() {
        val command = DrawFragmentsBelowToolbarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.drawFragmentsBelowToolbar()
        }
        viewCommands.afterApply(command)
    }

    override fun drawFragmentsBelowStatusBar() {
        val command = DrawFragmentsBelowStatusBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.drawFragmentsBelowStatusBar()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Skipped, so sign-out runs only on the views attached when it is called.
     */
    override fun signOutUser() {
        val command = SignOutUserCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.signOutUser()
        }
        viewCommands.afterApply(command)
    }

    override fun openMain() {
        val command = OpenMainCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.openMain()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Repeated calls keep only the newest colour: setting color A and then B leaves a single
     * SetToolbarColorCommand holding B for replay.
     */
    override fun setToolbarColor(color: Int) {
        val command = SetToolbarColorCommand(color)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setToolbarColor(color)
        }
        viewCommands.afterApply(command)
    }

    override fun setToolbarTheme(theme: Int) {
        val command = SetToolbarThemeCommand(theme)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setToolbarTheme(theme)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued separately from the Int-title command, so after setToolbarTitle(R) then
     * setToolbarTitle("x") both entries are replayed in that order and the last one applied wins
     * on the view.
     */
    override fun setToolbarTitle(title: String) {
        val command = SetToolbarTitle1Command(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setToolbarTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each inner command captures the call's arguments in its constructor and replays them on
     * apply; the first constructor argument is the command's tag and the second is the strategy
     * class the queue uses to decide whether the command is stored.
     */
    inner class ShareTextCommand(val text: String, val title: String) : ViewCommand<PromoCodeView>("shareText", SkipStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.shareText(text, title)
        }
    }

    /**
     * Holds the nullable notification tag privately and passes it back unchanged on apply.
     */
    inner class CancelNotificationCommand(private val tag: String?, val id: Int) : ViewCommand<PromoCodeView>("cancelNotification", SkipStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.cancelNotification(tag, id)
        }
    }

    inner class StartPlayerServiceCommand : ViewCommand<PromoCodeView>("startPlayerService", SkipStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.startPlayerService()
        }
    }

    inner class OpenPlayStoreCommand : ViewCommand<PromoCodeView>("openPlayStore", SkipStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.openPlayStore()
        }
    }

    inner class StopCurrentlyPlayingMediaCommand : ViewCommand<PromoCodeView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.stopCurrentlyPlayingMedia()
        }
    }

    inner class VibrateCommand : ViewCommand<PromoCodeView>("vibrate", SkipStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.vibrate()
        }
    }

    /**
     * The "1" suffix only separates this String overload from the resource-id command below; both
     * report the same tag.
     */
    inner class ShowInfoMessage1Command(val text: String, val anchor: View, val offsetX: Int, val offsetY: Int) : ViewCommand<PromoCodeView>("showInfoMessage", SkipStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.showInfoMessage(text, anchor, offsetX, offsetY)
        }
    }

    inner class ShowInfoMessageCommand(val textResId: Int, val anchor: View, val offsetX: Int, val offsetY: Int) : ViewCommand<PromoCodeView>("showInfoMessage", SkipStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.showInfoMessage(textResId, anchor, offsetX, offsetY)
        }
    }

    /**
     * Stored in the queue and replaced by any later HideBottomBarCommand, so a newly attached view
     * receives it once.
     */
    inner class HideBottomBarCommand : ViewCommand<PromoCodeView>("hideBottomBar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.hideBottomBar()
        }
    }

    inner class ShowBottomBarCommand : ViewCommand<PromoCodeView>("showBottomBar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.showBottomBar()
        }
    }

    inner class ShowToolbarCommand : ViewCommand<PromoCodeView>("showToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.showToolbar()
        }
    }

    inner class HideToolbarCommand : ViewCommand<PromoCodeView>("hideToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.hideToolbar()
        }
    }

    inner class OpenMainCommand : ViewCommand<PromoCodeView>("openMain", SkipStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.openMain()
        }
    }

    inner class SignOutUserCommand : ViewCommand<PromoCodeView>("signOutUser", SkipStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.signOutUser()
        }
    }

    inner class DrawFragmentsBelowStatusBarCommand : ViewCommand<PromoCodeView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.drawFragmentsBelowStatusBar()
        }
    }

    inner class DrawFragmentsBelowToolbarCommand : ViewCommand<PromoCodeView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.drawFragmentsBelowToolbar()
        }
    }

    inner class SetToolbarColorCommand(val color: Int) : ViewCommand<PromoCodeView>("setToolbarColor", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.setToolbarColor(color)
        }
    }

    inner class SetToolbarThemeCommand(val theme: Int) : ViewCommand<PromoCodeView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.setToolbarTheme(theme)
        }
    }

    /**
     * Carries a String title; SetToolbarTitleCommand below carries a resource Int under the same
     * tag.
     */
    inner class SetToolbarTitle1Command(val title: String) : ViewCommand<PromoCodeView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.setToolbarTitle(title)
        }
    }

    inner class SetToolbarTitleCommand(val title: Int) : ViewCommand<PromoCodeView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.setToolbarTitle(title)
        }
    }

    inner class HideProgressCommand : ViewCommand<PromoCodeView>("hideProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<PromoCodeView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.showProgress()
        }
    }

    /**
     * Takes the input View explicitly, unlike ShowKeyboardCommand, which has no arguments but
     * shares the "showKeyboard" tag.
     */
    inner class ShowKeyboard1Command(val inputView: View) : ViewCommand<PromoCodeView>("showKeyboard", SkipStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.showKeyboard(inputView)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<PromoCodeView>("hideKeyboard", SkipStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.hideKeyboard()
        }
    }

    inner class ShowSuccessMessage1Command(val message: String, val iconRes: Int?) : ViewCommand<PromoCodeView>("showSuccessMessage", SkipStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.showSuccessMessage(message, iconRes)
        }
    }

    inner class ShowSuccessMessageCommand(val messageRes: Int, val iconRes: Int?) : ViewCommand<PromoCodeView>("showSuccessMessage", SkipStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.showSuccessMessage(messageRes, iconRes)
        }
    }

    inner class ShowMessage1Command(val messageRes: Int) : ViewCommand<PromoCodeView>("showMessage", SkipStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.showMessage(messageRes)
        }
    }

    inner class ShowMessageCommand(val text: String) : ViewCommand<PromoCodeView>("showMessage", SkipStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.showMessage(text)
        }
    }

    inner class ShowError1Command(val errorResId: Int) : ViewCommand<PromoCodeView>("showError", SkipStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.showError(errorResId)
        }
    }

    inner class ShowErrorCommand(val errorMsg: String) : ViewCommand<PromoCodeView>("showError", SkipStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.showError(errorMsg)
        }
    }

    /**
     * Not stored, so an attached view receives this navigation only once.
     */
    inner class OpenAuthInclusiveCommand : ViewCommand<PromoCodeView>("openAuthInclusive", SkipStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.openAuthInclusive()
        }
    }

    inner class ShowKeyboardCommand : ViewCommand<PromoCodeView>("showKeyboard", SkipStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.showKeyboard()
        }
    }

    /**
     * Carries the library name that each view shows in its confirmation message.
     */
    inner class ShowPromoCodeAppliedMessageCommand(val libraryName: String) : ViewCommand<PromoCodeView>("showPromoCodeAppliedMessage", SkipStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.showPromoCodeAppliedMessage(libraryName)
        }
    }

    inner class OpenLibraryCommand(val libraryId: String) : ViewCommand<PromoCodeView>("openLibrary", SkipStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.openLibrary(libraryId)
        }
    }

    /**
     * Skipped: dismissal is a one-off action that is never replayed.
     */
    inner class DismissCommand : ViewCommand<PromoCodeView>("dismiss", SkipStrategy::class.java) {

        override fun apply(view: PromoCodeView) {
            view.dismiss()
        }
    }
}
