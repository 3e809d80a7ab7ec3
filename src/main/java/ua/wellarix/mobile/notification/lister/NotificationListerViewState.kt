/*
 * Records every call made on the notification list view and forwards it to each view attached at
 * that moment. Each public method wraps its arguments in a command object and hands it to the
 * command queue before dispatching, so the queue's strategy decides whether the call survives.
 * Commands with AddToEndSingleStrategy stay queued and are applied again when a view attaches
 * later. Commands with SkipStrategy are not kept, so they are lost if no view is attached.
 * Overloads that share a name each get their own command class, and both overloads use the same
 * tag string.
 */
package ua.wellarix.mobile.notification.lister

import android.view.View
import androidx.paging.PagingData
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ua.wellarix.mobile.notification.entity.NotificationEntity

/**
 * Acts as the view for the presenter: presenter calls land here first, so they can be buffered
 * across detach and reattach instead of going straight to a view.
 */
class `NotificationListerView$$State` : MvpViewState<NotificationListerView>(), NotificationListerView {

    /**
     * Every forwarding method follows these steps: build the command, let the queue's strategy
     * record or ignore it, stop if no view is attached, call the same method on each attached
     * view, then run the strategy's after-hook. Here SkipStrategy keeps nothing, so a cancel
     * requested with no view attached is dropped.
     */
    override fun cancelNotification(tag: String?, id: Int) {
        val command = CancelNotificationCommand(tag, id)
        viewCommands.beforeApply(command)

        // The early return skips afterApply, but anything beforeApply already queued stays in the
        // queue for replay on the next attach.
        if (hasNotView()) return

        // More than one view can be attached, and each one receives the call with the same
        // arguments.
        for (view in views) {
            view.cancelNotification(tag, id)
        }

        // Runs only after a live dispatch, so the strategy can react to a command that actually
        // reached a view.
        viewCommands.afterApply(command)
    }

    /**
     * The String and Int overloads of showInfoMessage use different command classes,
     * ShowInfoMessage1Command and ShowInfoMessageCommand, because they carry different argument
     * types. Both are skipped, so an info message sent while no view is attached is not shown
     * later.
     */
    override fun showInfoMessage(message: String, anchor: View, duration: Int, offset: Int) {
        val command = ShowInfoMessage1Command(message, anchor, duration, offset)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInfoMessage(message, anchor, duration, offset)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The anchor View is held by the command object while this call runs. SkipStrategy does not
     * queue it, so the reference is not kept past the call.
     */
    override fun showInfoMessage(messageId: Int, anchor: View, duration: Int, offset: Int) {
        val command = ShowInfoMessageCommand(messageId, anchor, duration, offset)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInfoMessage(messageId, anchor, duration, offset)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes any queued command of the same class and appends this one.
     * Hide and show are separate classes, so both can sit in the queue. For example, with no view
     * attached, hide, show, hide gives the queue [Show, Hide], and replay ends with the bar
     * hidden.
     */
    override fun hideBottomBar() {
        val command = HideBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideBottomBar()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is the counterpart of hideBottomBar. Only the most recent show command is kept, and its
     * position relative to a queued hide decides the final state on replay.
     */
    override fun showBottomBar() {
        val command = ShowBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showBottomBar()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped: starting the service happens only if a view is attached at the moment of the call.
     */
    override fun startPlayerService() {
        val command = StartPlayerServiceCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.startPlayerService()
        }

        viewCommands.afterApply(command)
    }

    /**
     * showToolbar and hideToolbar replay like the bottom bar pair: whichever of the two was called
     * last ends up later in the queue and wins.
     */
    override fun showToolbar() {
        val command = ShowToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToolbar()
        }

        viewCommands.afterApply(command)
    }

    override fun hideToolbar() {
        val command = HideToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideToolbar()
        }

        viewCommands.afterApply(command)
    }

    override fun openPlayStore() {
        val command = OpenPlayStoreCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openPlayStore()
        }

        viewCommands.afterApply(command)
    }

    /**
     * openMain and signOutUser are navigation-style actions with SkipStrategy, so they are never
     * replayed after a reattach or a configuration change.
     */
    override fun openMain() {
        val command = OpenMainCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openMain()
        }

        viewCommands.afterApply(command)
    }

    override fun signOutUser() {
        val command = SignOutUserCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.signOutUser()
        }

        viewCommands.afterApply(command)
    }

    override fun stopCurrentlyPlayingMedia() {
        val command = StopCurrentlyPlayingMediaCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.stopCurrentlyPlayingMedia()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The two drawFragmentsBelow commands are different classes. Both can be queued, and replay
     * applies them in the order of their latest calls.
     */
    override fun drawFragmentsBelowStatusBar() {
        val command = DrawFragmentsBelowStatusBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.drawFragmentsBelowStatusBar()
        }

        viewCommands.afterApply(command)
    }

    override fun drawFragmentsBelowToolbar() {
        val command = DrawFragmentsBelowToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.drawFragmentsBelowToolbar()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest toolbar colour is queued. For example, calls with colour A then colour B
     * leave just SetToolbarColorCommand(B) to replay.
     */
    override fun setToolbarColor(colorRes: Int) {
        val command = SetToolbarColorCommand(colorRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setToolbarColor(colorRes)
        }

        viewCommands.afterApply(command)
    }

    override fun setToolbarTheme(themeRes: Int) {
        val command = SetToolbarThemeCommand(themeRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setToolbarTheme(themeRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The String title overload uses SetToolbarTitle1Command and the resource overload uses
     * SetToolbarTitleCommand. Because they are different classes, setting a String title does not
     * remove a queued resource title. Both can be replayed, and the one queued later is applied
     * last.
     */
    override fun setToolbarTitle(title: String) {
        val command = SetToolbarTitle1Command(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setToolbarTitle(title)
        }

        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(titleRes: Int) {
        val command = SetToolbarTitleCommand(titleRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setToolbarTitle(titleRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * showProgress and hideProgress behave like the toolbar pair. After reattach the view ends in
     * whichever progress state was requested last.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keyboard commands are skipped, so a keyboard request made while detached is not repeated
     * when the view returns.
     */
    override fun showKeyboard(anchor: View) {
        val command = ShowKeyboardCommand(anchor)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showKeyboard(anchor)
        }

        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideKeyboard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * iconRes is nullable and is passed to the view unchanged. This overload and the String one
     * use separate skipped command classes.
     */
    override fun showSuccessMessage(messageRes: Int, iconRes: Int?) {
        val command = ShowSuccessMessageCommand(messageRes, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSuccessMessage(messageRes, iconRes)
        }

        viewCommands.afterApply(command)
    }

    override fun showSuccessMessage(message: String, iconRes: Int?) {
        val command = ShowSuccessMessage1Command(message, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSuccessMessage(message, iconRes)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(messageRes: Int) {
        val command = ShowMessage1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(messageRes)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(message)
        }

        viewCommands.afterApply(command)
    }

    override fun vibrate() {
        val command = VibrateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.vibrate()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Errors, like messages and success messages, are skipped, so an error raised with no view
     * attached is not shown afterwards.
     */
    override fun showError(messageRes: Int) {
        val command = ShowError1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(messageRes)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun shareText(subject: String, text: String) {
        val command = ShareTextCommand(subject, text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.shareText(subject, text)
        }

        viewCommands.afterApply(command)
    }

    override fun openDeeplink(notification: NotificationEntity) {
        val command = OpenDeeplinkCommand(notification)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openDeeplink(notification)
        }

        viewCommands.afterApply(command)
    }

    override fun submitNotifications(notifications: PagingData<NotificationEntity>) {
        val command = SubmitNotificationsCommand(notifications)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.submitNotifications(notifications)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command class is inner, so it belongs to this state instance. Its constructor string is
     * the command tag, and its strategy class sets the queueing behaviour. apply() replays the
     * stored arguments on a view.
     */
    inner class ShareTextCommand(val subject: String, val text: String) : ViewCommand<NotificationListerView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.shareText(subject, text)
        }
    }

    /**
     * tag is private while id is public. apply() passes both through, and tag may be null.
     */
    inner class CancelNotificationCommand(private val tag: String?, val id: Int) : ViewCommand<NotificationListerView>("cancelNotification", SkipStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.cancelNotification(tag, id)
        }
    }

    inner class StartPlayerServiceCommand : ViewCommand<NotificationListerView>("startPlayerService", SkipStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.startPlayerService()
        }
    }

    inner class OpenPlayStoreCommand : ViewCommand<NotificationListerView>("openPlayStore", SkipStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.openPlayStore()
        }
    }

    inner class StopCurrentlyPlayingMediaCommand : ViewCommand<NotificationListerView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.stopCurrentlyPlayingMedia()
        }
    }

    inner class VibrateCommand : ViewCommand<NotificationListerView>("vibrate", SkipStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.vibrate()
        }
    }

    /**
     * Holds the String variant's arguments for replay. It shares the tag "showInfoMessage" with
     * ShowInfoMessageCommand.
     */
    inner class ShowInfoMessage1Command(val message: String, val anchor: View, val duration: Int, val offset: Int) : ViewCommand<NotificationListerView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.showInfoMessage(message, anchor, duration, offset)
        }
    }

    inner class ShowInfoMessageCommand(val messageId: Int, val anchor: View, val duration: Int, val offset: Int) : ViewCommand<NotificationListerView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.showInfoMessage(messageId, anchor, duration, offset)
        }
    }

    /**
     * Replay calls hideBottomBar on the view with no arguments. The command keeps no state, so its
     * position in the queue alone carries the meaning.
     */
    inner class HideBottomBarCommand : ViewCommand<NotificationListerView>("hideBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.hideBottomBar()
        }
    }

    inner class ShowBottomBarCommand : ViewCommand<NotificationListerView>("showBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.showBottomBar()
        }
    }

    inner class ShowToolbarCommand : ViewCommand<NotificationListerView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.showToolbar()
        }
    }

    inner class HideToolbarCommand : ViewCommand<NotificationListerView>("hideToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.hideToolbar()
        }
    }

    inner class OpenMainCommand : ViewCommand<NotificationListerView>("openMain", SkipStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.openMain()
        }
    }

    inner class SignOutUserCommand : ViewCommand<NotificationListerView>("signOutUser", SkipStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.signOutUser()
        }
    }

    inner class DrawFragmentsBelowStatusBarCommand : ViewCommand<NotificationListerView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.drawFragmentsBelowStatusBar()
        }
    }

    inner class DrawFragmentsBelowToolbarCommand : ViewCommand<NotificationListerView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.drawFragmentsBelowToolbar()
        }
    }

    inner class SetToolbarColorCommand(val colorRes: Int) : ViewCommand<NotificationListerView>("setToolbarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.setToolbarColor(colorRes)
        }
    }

    inner class SetToolbarThemeCommand(val themeRes: Int) : ViewCommand<NotificationListerView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.setToolbarTheme(themeRes)
        }
    }

    /**
     * Same tag as SetToolbarTitleCommand but a different class, so AddToEndSingleStrategy treats
     * them as unrelated when replacing queued commands.
     */
    inner class SetToolbarTitle1Command(val title: String) : ViewCommand<NotificationListerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.setToolbarTitle(title)
        }
    }

    inner class SetToolbarTitleCommand(val titleRes: Int) : ViewCommand<NotificationListerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.setToolbarTitle(titleRes)
        }
    }

    /**
     * Paired with ShowProgressCommand. Both may be queued together, and their order decides the
     * final progress state after replay.
     */
    inner class HideProgressCommand : ViewCommand<NotificationListerView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<NotificationListerView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.showProgress()
        }
    }

    inner class ShowKeyboardCommand(val anchor: View) : ViewCommand<NotificationListerView>("showKeyboard", SkipStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.showKeyboard(anchor)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<NotificationListerView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.hideKeyboard()
        }
    }

    inner class ShowSuccessMessage1Command(val message: String, val iconRes: Int?) : ViewCommand<NotificationListerView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.showSuccessMessage(message, iconRes)
        }
    }

    inner class ShowSuccessMessageCommand(val messageRes: Int, val iconRes: Int?) : ViewCommand<NotificationListerView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.showSuccessMessage(messageRes, iconRes)
        }
    }

    inner class ShowMessage1Command(val messageRes: Int) : ViewCommand<NotificationListerView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.showMessage(messageRes)
        }
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<NotificationListerView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.showMessage(message)
        }
    }

    inner class ShowError1Command(val messageRes: Int) : ViewCommand<NotificationListerView>("showError", SkipStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.showError(messageRes)
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<NotificationListerView>("showError", SkipStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.showError(message)
        }
    }

    /**
     * Holds the NotificationEntity only for the brief dispatch, since SkipStrategy never adds this
     * command to the queue.
     */
    inner class OpenDeeplinkCommand(val notification: NotificationEntity) : ViewCommand<NotificationListerView>("openDeeplink", SkipStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.openDeeplink(notification)
        }
    }

    /**
     * This is the only command in the queue that holds list data. The PagingData stays referenced
     * until a newer submission replaces it.
     */
    inner class SubmitNotificationsCommand(val notifications: PagingData<NotificationEntity>) : ViewCommand<NotificationListerView>("submitNotifications", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationListerView) {
            view.submitNotifications(notifications)
        }
    }
}
