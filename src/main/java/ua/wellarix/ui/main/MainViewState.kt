/*
 * Implements MainView by turning each call into a command object and running it through Moxy's
 * queue. A presenter calls a method here, not on the real view. The method lets the command's
 * strategy update the shared viewCommands queue, then forwards the call to every attached view.
 * AddToEndSingle commands stay queued, so a view that attaches later is brought up to the latest
 * toolbar, bar, player and button state. Skip commands are never queued, so they act only on views
 * present at call time. Each inner class records a call's arguments and replays it through apply.
 */
package ua.wellarix.ui.main

import android.content.Intent
import android.view.View
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity

/**
 * The views set and the viewCommands queue come from MvpViewState and are shared by every method
 * below. Callers talk to this object, and the attached MainView instances only receive the
 * forwarded calls.
 */
class `MainView$$State` : MvpViewState<MainView>(), MainView {
    /**
     * Every override follows the same four steps, so a change to the pattern has to be made in
     * each one. The steps are: build the command, let the strategy see it, stop if nothing is
     * attached, otherwise deliver and finish. This method uses SkipStrategy, so cancelling workers
     * with no attached view does nothing, now or later.
     */
    override fun cancelAllWorkers() {
        val command = CancelAllWorkersCommand()
        // This runs before the view check on purpose. An AddToEndSingle command is queued here
        // even when no view is attached, and that queue entry is what gets replayed on attach.
        // Moving this below the early return would drop state changes made while detached.
        viewCommands.beforeApply(command)
        // With no attached view the method ends before afterApply. For a Skip command this means
        // the call simply disappears.
        if (hasNotView()) {
            return
        }
        // Delivery goes to every attached view in turn. With two views attached, each receives one
        // cancelAllWorkers call.
        for (view in views) {
            view.cancelAllWorkers()
        }
        // The strategy's post-delivery hook only runs when at least one view received the command.
        viewCommands.afterApply(command)
    }

    /**
     * Both the nullable tag and the id are passed through unchanged, and a null tag reaches the
     * view as null.
     */
    override fun cancelNotification(tag: String?, id: Int) {
        val command = CancelNotificationCommand(tag, id)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.cancelNotification(tag, id)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Enable and disable are different command classes, so queuing one does not remove the other.
     * While detached, the sequence enable, disable, enable leaves the queue as [disable, enable].
     * Replay ends with enable, which was the last call.
     */
    override fun disableActionControls() {
        val command = DisableActionControlsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.disableActionControls()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This command and drawFragmentsBelowToolbar can both sit in the queue at once. On attach the
     * view receives them in queue order, and whichever was called most recently is applied last.
     */
    override fun drawFragmentsBelowStatusBar() {
        val command = DrawFragmentsBelowStatusBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.drawFragmentsBelowStatusBar()
        }
        viewCommands.afterApply(command)
    }

    override fun drawFragmentsBelowToolbar() {
        val command = DrawFragmentsBelowToolbarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.drawFragmentsBelowToolbar()
        }
        viewCommands.afterApply(command)
    }

    override fun enableActionControls() {
        val command = EnableActionControlsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.enableActionControls()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is a separate command class from hideMainBottomBar, so each one replaces only its own
     * earlier entry in the queue.
     */
    override fun hideBottomBar() {
        val command = HideBottomBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideBottomBar()
        }
        viewCommands.afterApply(command)
    }

    override fun hideCorporateMenuItem() {
        val command = HideCorporateMenuItemCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideCorporateMenuItem()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Skip strategy: the keyboard is only hidden on views attached right now and is not hidden
     * again when a view reattaches.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideKeyboard()
        }
        viewCommands.afterApply(command)
    }

    override fun hideMainBottomBar() {
        val command = HideMainBottomBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideMainBottomBar()
        }
        viewCommands.afterApply(command)
    }

    override fun hideMainToolbar() {
        val command = HideMainToolbarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideMainToolbar()
        }
        viewCommands.afterApply(command)
    }

    /**
     * hidePlayer and showPlayer are queued independently. Take the detached sequence showPlayer,
     * hidePlayer. Replay shows the player and then hides it. A further showPlayer removes the
     * first show and appends itself, giving [hide, show], so the player ends up visible.
     */
    override fun hidePlayer() {
        val command = HidePlayerCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hidePlayer()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Progress visibility is restored on attach. Take the sequence showProgress then hideProgress.
     * Replay runs both in that order and leaves the progress hidden.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    override fun hideToolbar() {
        val command = HideToolbarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideToolbar()
        }
        viewCommands.afterApply(command)
    }

    override fun hideToolbarShadow() {
        val command = HideToolbarShadowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideToolbarShadow()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Skip strategy: if no view is attached when the presenter asks, the synchronization worker is
     * not launched and is not retried on attach.
     */
    override fun launchSynchronizationWorker() {
        val command = LaunchSynchronizationWorkerCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.launchSynchronizationWorker()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Navigation to the main screen is a one-shot call and is never replayed to a reattached view.
     */
    override fun openMain() {
        val command = OpenMainCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openMain()
        }
        viewCommands.afterApply(command)
    }

    override fun openPlayStore() {
        val command = OpenPlayStoreCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openPlayStore()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The book reference lives only in the local command, because Skip does not queue it. It is
     * handed to each attached view and is then released.
     */
    override fun openPlayer(book: AudioBookEntity) {
        val command = OpenPlayerCommand(book)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openPlayer(book)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The link is forwarded as given, with no check for an empty value.
     */
    override fun playPauseBook(bookLink: String) {
        val command = PlayPauseBookCommand(bookLink)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.playPauseBook(bookLink)
        }
        viewCommands.afterApply(command)
    }

    /**
     * registerReceivers and unregisterReceivers are both Skip. Each one reaches only the views
     * attached when it is called, so the view has to be attached at the time for the pair to
     * balance.
     */
    override fun registerReceivers() {
        val command = RegisterReceiversCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.registerReceivers()
        }
        viewCommands.afterApply(command)
    }

    /**
     * resultCode and the nullable Intent are forwarded untouched. A null data reaches the view as
     * null.
     */
    override fun sendPurchaseInfoBroadcast(resultCode: Int, data: Intent?) {
        val command = SendPurchaseInfoBroadcastCommand(resultCode, data)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.sendPurchaseInfoBroadcast(resultCode, data)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Pause and play button states are separate command classes that each keep their latest entry.
     * After play, pause, play while detached, the queue is [pause, play] and replay leaves the
     * play state showing.
     */
    override fun setPauseButtonState() {
        val command = SetPauseButtonStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPauseButtonState()
        }
        viewCommands.afterApply(command)
    }

    override fun setPlayButtonState() {
        val command = SetPlayButtonStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPlayButtonState()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest colour survives in the queue. Calls with colorRes A and then B while
     * detached leave one SetToolbarColorCommand holding B, and the view receives only B on attach.
     */
    override fun setToolbarColor(colorRes: Int) {
        val command = SetToolbarColorCommand(colorRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setToolbarColor(colorRes)
        }
        viewCommands.afterApply(command)
    }

    override fun setToolbarTheme(themeRes: Int) {
        val command = SetToolbarThemeCommand(themeRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setToolbarTheme(themeRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Int and String overloads share the tag "setToolbarTitle" but use different command
     * classes. Take title resource R, then text "X", then resource R2, all while detached. The
     * queue becomes [SetToolbarTitle1Command("X"), SetToolbarTitleCommand(R2)], and replay shows
     * R2 last.
     */
    override fun setToolbarTitle(titleRes: Int) {
        val command = SetToolbarTitleCommand(titleRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setToolbarTitle(titleRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The String overload is stored in SetToolbarTitle1Command, so it replaces only an earlier
     * String title and never a resource title.
     */
    override fun setToolbarTitle(title: String) {
        val command = SetToolbarTitle1Command(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setToolbarTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Sharing is one-shot. Text and subject are delivered to attached views and never replayed.
     */
    override fun shareText(text: String, subject: String) {
        val command = ShareTextCommand(text, subject)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.shareText(text, subject)
        }
        viewCommands.afterApply(command)
    }

    override fun showBottomBar() {
        val command = ShowBottomBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showBottomBar()
        }
        viewCommands.afterApply(command)
    }

    /**
     * startScreens is AddToEndSingle, so the command stays queued after delivery. Every view that
     * attaches afterwards receives startScreens again during state restore.
     */
    override fun startScreens() {
        val command = StartScreensCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.startScreens()
        }
        viewCommands.afterApply(command)
    }

    override fun showCorporateMenuItem() {
        val command = ShowCorporateMenuItemCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCorporateMenuItem()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Int and String forms of showError are both Skip. An error raised while no view is
     * attached is never shown.
     */
    override fun showError(messageRes: Int) {
        val command = ShowError1Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(messageRes)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The anchor View is held only for the duration of this call, because Skip keeps nothing in
     * the queue afterwards. The offsets are forwarded unchanged.
     */
    override fun showInfoMessage(messageRes: Int, anchor: View, offsetX: Int, offsetY: Int) {
        val command = ShowInfoMessageCommand(messageRes, anchor, offsetX, offsetY)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showInfoMessage(messageRes, anchor, offsetX, offsetY)
        }
        viewCommands.afterApply(command)
    }

    override fun showInfoMessage(text: String, anchor: View, offsetX: Int, offsetY: Int) {
        val command = ShowInfoMessage1Command(text, anchor, offsetX, offsetY)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showInfoMessage(text, anchor, offsetX, offsetY)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The anchor is passed straight to each attached view and is not kept after the call.
     */
    override fun showKeyboard(anchor: View) {
        val command = ShowKeyboardCommand(anchor)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showKeyboard(anchor)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both toolbar and bottom bar visibility are restored on attach from the latest show or hide
     * of each kind, in queue order.
     */
    override fun showMainBottomBar() {
        val command = ShowMainBottomBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMainBottomBar()
        }
        viewCommands.afterApply(command)
    }

    override fun showMainToolbar() {
        val command = ShowMainToolbarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMainToolbar()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The message is one-shot, for both the resource form and the text form.
     */
    override fun showMessage(messageRes: Int) {
        val command = ShowMessage1Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessage(messageRes)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessage(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both strings are stored in the queued command. A later showPlayer("img2", "Title2") replaces
     * the earlier entry, so a reattaching view receives only img2 and Title2.
     */
    override fun showPlayer(bookImage: String, bookTitle: String) {
        val command = ShowPlayerCommand(bookImage, bookTitle)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPlayer(bookImage, bookTitle)
        }
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * imageRes may be null and is forwarded as is. The message is not queued.
     */
    override fun showSuccessMessage(messageRes: Int, imageRes: Int?) {
        val command = ShowSuccessMessageCommand(messageRes, imageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSuccessMessage(messageRes, imageRes)
        }
        viewCommands.afterApply(command)
    }

    override fun showSuccessMessage(message: String, imageRes: Int?) {
        val command = ShowSuccessMessage1Command(message, imageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSuccessMessage(message, imageRes)
        }
        viewCommands.afterApply(command)
    }

    override fun showToolbar() {
        val command = ShowToolbarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showToolbar()
        }
        viewCommands.afterApply(command)
    }

    override fun showToolbarShadow() {
        val command = ShowToolbarShadowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showToolbarShadow()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Sign-out reaches only the views attached at call time. A view that attaches later does not
     * repeat it.
     */
    override fun signOutUser() {
        val command = SignOutUserCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.signOutUser()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The player service is started through the attached views only. With none attached, the call
     * has no effect.
     */
    override fun startPlayerService() {
        val command = StartPlayerServiceCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.startPlayerService()
        }
        viewCommands.afterApply(command)
    }

    override fun stopAudioBook(bookLink: String) {
        val command = StopAudioBookCommand(bookLink)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.stopAudioBook(bookLink)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Stopping media is one-shot and does not take a book link, unlike stopAudioBook.
     */
    override fun stopCurrentlyPlayingMedia() {
        val command = StopCurrentlyPlayingMediaCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.stopCurrentlyPlayingMedia()
        }
        viewCommands.afterApply(command)
    }

    override fun unregisterPlayerService() {
        val command = UnregisterPlayerServiceCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.unregisterPlayerService()
        }
        viewCommands.afterApply(command)
    }

    override fun unregisterReceivers() {
        val command = UnregisterReceiversCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.unregisterReceivers()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Vibration is never replayed, so a reattach does not vibrate again.
     */
    override fun vibrate() {
        val command = VibrateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.vibrate()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The key code is forwarded unchanged, and the view decides what to do with it.
     */
    override fun volumeBtnClicked(keyCode: Int) {
        val command = VolumeBtnClickedCommand(keyCode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.volumeBtnClicked(keyCode)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each inner command records a tag and a strategy class for the queue, plus the arguments of
     * one call. Its apply method repeats that call on a given view, and replay on attach uses the
     * same apply.
     */
    inner class CancelAllWorkersCommand : ViewCommand<MainView>("cancelAllWorkers", SkipStrategy::class.java) {
        /**
         * apply uses only the stored arguments, so replay reproduces the original call exactly.
         */
        override fun apply(mvpView: MainView) {
            mvpView.cancelAllWorkers()
        }
    }

    /**
     * Holds the notification tag and id so that apply can repeat the exact cancelNotification
     * call.
     */
    inner class CancelNotificationCommand(
        private val tag: String?,
        val id: Int
    ) : ViewCommand<MainView>("cancelNotification", SkipStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.cancelNotification(tag, id)
        }
    }

    /**
     * Its AddToEndSingleStrategy removes a previously queued DisableActionControlsCommand before
     * appending this one.
     */
    inner class DisableActionControlsCommand : ViewCommand<MainView>("disableActionControls", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.disableActionControls()
        }
    }

    inner class DrawFragmentsBelowStatusBarCommand : ViewCommand<MainView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.drawFragmentsBelowStatusBar()
        }
    }

    inner class DrawFragmentsBelowToolbarCommand : ViewCommand<MainView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.drawFragmentsBelowToolbar()
        }
    }

    inner class EnableActionControlsCommand : ViewCommand<MainView>("enableActionControls", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.enableActionControls()
        }
    }

    inner class HideBottomBarCommand : ViewCommand<MainView>("hideBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.hideBottomBar()
        }
    }

    inner class HideCorporateMenuItemCommand : ViewCommand<MainView>("hideCorporateMenuItem", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.hideCorporateMenuItem()
        }
    }

    inner class HideKeyboardCommand : ViewCommand<MainView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.hideKeyboard()
        }
    }

    inner class HideMainBottomBarCommand : ViewCommand<MainView>("hideMainBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.hideMainBottomBar()
        }
    }

    inner class HideMainToolbarCommand : ViewCommand<MainView>("hideMainToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.hideMainToolbar()
        }
    }

    inner class HidePlayerCommand : ViewCommand<MainView>("hidePlayer", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.hidePlayer()
        }
    }

    inner class HideProgressCommand : ViewCommand<MainView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.hideProgress()
        }
    }

    inner class HideToolbarCommand : ViewCommand<MainView>("hideToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.hideToolbar()
        }
    }

    inner class HideToolbarShadowCommand : ViewCommand<MainView>("hideToolbarShadow", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.hideToolbarShadow()
        }
    }

    inner class LaunchSynchronizationWorkerCommand : ViewCommand<MainView>("launchSynchronizationWorker", SkipStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.launchSynchronizationWorker()
        }
    }

    /**
     * SkipStrategy means this command is never added to the queue, so apply runs only from the
     * loop in openMain.
     */
    inner class OpenMainCommand : ViewCommand<MainView>("openMain", SkipStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.openMain()
        }
    }

    inner class OpenPlayStoreCommand : ViewCommand<MainView>("openPlayStore", SkipStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.openPlayStore()
        }
    }

    /**
     * Carries the AudioBookEntity given to openPlayer. Because the strategy is Skip, this object
     * is not kept after delivery.
     */
    inner class OpenPlayerCommand(
        val book: AudioBookEntity
    ) : ViewCommand<MainView>("openPlayer", SkipStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.openPlayer(book)
        }
    }

    inner class PlayPauseBookCommand(
        val bookLink: String
    ) : ViewCommand<MainView>("playPauseBook", SkipStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.playPauseBook(bookLink)
        }
    }

    inner class RegisterReceiversCommand : ViewCommand<MainView>("registerReceivers", SkipStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.registerReceivers()
        }
    }

    /**
     * Stores resultCode and the nullable Intent exactly as received, for a single delivery.
     */
    inner class SendPurchaseInfoBroadcastCommand(
        val resultCode: Int,
        val data: Intent?
    ) : ViewCommand<MainView>("sendPurchaseInfoBroadcast", SkipStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.sendPurchaseInfoBroadcast(resultCode, data)
        }
    }

    inner class SetPauseButtonStateCommand : ViewCommand<MainView>("setPauseButtonState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.setPauseButtonState()
        }
    }

    inner class SetPlayButtonStateCommand : ViewCommand<MainView>("setPlayButtonState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.setPlayButtonState()
        }
    }

    /**
     * Keeps the colour resource id. A newer instance of this class replaces an older one in the
     * queue.
     */
    inner class SetToolbarColorCommand(
        val colorRes: Int
    ) : ViewCommand<MainView>("setToolbarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.setToolbarColor(colorRes)
        }
    }

    inner class SetToolbarThemeCommand(
        val themeRes: Int
    ) : ViewCommand<MainView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.setToolbarTheme(themeRes)
        }
    }

    /**
     * Holds the String title. The "1" in the class name keeps it apart from the Int form, which
     * shares the same tag.
     */
    inner class SetToolbarTitle1Command(
        val title: String
    ) : ViewCommand<MainView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.setToolbarTitle(title)
        }
    }

    /**
     * Holds the title resource id. Its queue slot is independent of SetToolbarTitle1Command.
     */
    inner class SetToolbarTitleCommand(
        val titleRes: Int
    ) : ViewCommand<MainView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.setToolbarTitle(titleRes)
        }
    }

    inner class ShareTextCommand(
        val text: String,
        val subject: String
    ) : ViewCommand<MainView>("shareText", SkipStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.shareText(text, subject)
        }
    }

    inner class ShowBottomBarCommand : ViewCommand<MainView>("showBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showBottomBar()
        }
    }

    /**
     * It stays queued after delivery, so restore calls startScreens on each newly attached view.
     */
    inner class StartScreensCommand : ViewCommand<MainView>("startScreens", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.startScreens()
        }
    }

    inner class ShowCorporateMenuItemCommand : ViewCommand<MainView>("showCorporateMenuItem", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showCorporateMenuItem()
        }
    }

    /**
     * Resource form of showError. It shares the "showError" tag with ShowErrorCommand, but neither
     * is ever queued.
     */
    inner class ShowError1Command(
        val messageRes: Int
    ) : ViewCommand<MainView>("showError", SkipStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showError(messageRes)
        }
    }

    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<MainView>("showError", SkipStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showError(message)
        }
    }

    /**
     * Text form of showInfoMessage. It holds the anchor View only until this one delivery
     * finishes.
     */
    inner class ShowInfoMessage1Command(
        val text: String,
        val anchor: View,
        val offsetX: Int,
        val offsetY: Int
    ) : ViewCommand<MainView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showInfoMessage(text, anchor, offsetX, offsetY)
        }
    }

    /**
     * Resource form, with the same anchor and offset fields as the text form.
     */
    inner class ShowInfoMessageCommand(
        val messageRes: Int,
        val anchor: View,
        val offsetX: Int,
        val offsetY: Int
    ) : ViewCommand<MainView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showInfoMessage(messageRes, anchor, offsetX, offsetY)
        }
    }

    inner class ShowKeyboardCommand(
        val anchor: View
    ) : ViewCommand<MainView>("showKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showKeyboard(anchor)
        }
    }

    inner class ShowMainBottomBarCommand : ViewCommand<MainView>("showMainBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showMainBottomBar()
        }
    }

    inner class ShowMainToolbarCommand : ViewCommand<MainView>("showMainToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showMainToolbar()
        }
    }

    inner class ShowMessage1Command(
        val messageRes: Int
    ) : ViewCommand<MainView>("showMessage", SkipStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showMessage(messageRes)
        }
    }

    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<MainView>("showMessage", SkipStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * Stores image and title together, so a replayed showPlayer always pairs the two from the same
     * call.
     */
    inner class ShowPlayerCommand(
        val bookImage: String,
        val bookTitle: String
    ) : ViewCommand<MainView>("showPlayer", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showPlayer(bookImage, bookTitle)
        }
    }

    inner class ShowProgressCommand : ViewCommand<MainView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showProgress()
        }
    }

    /**
     * Holds the message resource and the nullable image resource, and passes both to the view on
     * apply.
     */
    inner class ShowSuccessMessageCommand(
        val messageRes: Int,
        val imageRes: Int?
    ) : ViewCommand<MainView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showSuccessMessage(messageRes, imageRes)
        }
    }

    inner class ShowSuccessMessage1Command(
        val message: String,
        val imageRes: Int?
    ) : ViewCommand<MainView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showSuccessMessage(message, imageRes)
        }
    }

    inner class ShowToolbarCommand : ViewCommand<MainView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showToolbar()
        }
    }

    inner class ShowToolbarShadowCommand : ViewCommand<MainView>("showToolbarShadow", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showToolbarShadow()
        }
    }

    /**
     * Skip strategy: a sign-out issued while detached is lost.
     */
    inner class SignOutUserCommand : ViewCommand<MainView>("signOutUser", SkipStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.signOutUser()
        }
    }

    inner class StartPlayerServiceCommand : ViewCommand<MainView>("startPlayerService", SkipStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.startPlayerService()
        }
    }

    inner class StopAudioBookCommand(
        val bookLink: String
    ) : ViewCommand<MainView>("stopAudioBook", SkipStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.stopAudioBook(bookLink)
        }
    }

    inner class StopCurrentlyPlayingMediaCommand : ViewCommand<MainView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.stopCurrentlyPlayingMedia()
        }
    }

    /**
     * Unregistering the player service is one-shot, with the same limitation as registerReceivers.
     */
    inner class UnregisterPlayerServiceCommand : ViewCommand<MainView>("unregisterPlayerService", SkipStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.unregisterPlayerService()
        }
    }

    inner class UnregisterReceiversCommand : ViewCommand<MainView>("unregisterReceivers", SkipStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.unregisterReceivers()
        }
    }

    inner class VibrateCommand : ViewCommand<MainView>("vibrate", SkipStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.vibrate()
        }
    }

    /**
     * Stores the key code for one delivery to the views attached when volumeBtnClicked was called.
     */
    inner class VolumeBtnClickedCommand(
        val keyCode: Int
    ) : ViewCommand<MainView>("volumeBtnClicked", SkipStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.volumeBtnClicked(keyCode)
        }
    }
}
