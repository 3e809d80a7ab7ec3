/*
 * Relays every InfoView call from the presenter to the views attached right now, and keeps only
 * the calls that must be restored when a view attaches later. Each override wraps its arguments in
 * a ViewCommand subclass, gives it to the inherited command queue, then calls the same method on
 * each attached view. SkipStrategy commands reach only views attached at call time: navigation,
 * messages, keyboard, vibration, media, service and sign-out. AddToEndSingleStrategy commands are
 * stored, so a newly attached view is brought to the latest state by replaying apply: toolbar,
 * bottom bar, progress and layout mode. All overrides share the queue and view set held by
 * MvpViewState and run the same steps in the same order.
 */
package ua.wellarix.mobile.reader.ui.info

import android.view.View
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy view state: stores commands by their strategy and replays them to attached views.
class `InfoView$$State` : MvpViewState<InfoView>(), InfoView {

    /**
     * Holds the text and subject of one shareText call. arg0 and arg1 keep the call's argument
     * order, so apply passes them back unchanged.
     */
    inner class ShareTextCommand(
        @JvmField val arg0: String,
        @JvmField val arg1: String
    ) : ViewCommand<InfoView>("shareText", SkipStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.shareText(arg0, arg1)
        }
    }

    override fun shareText(text: String, subject: String) {
        val command = ShareTextCommand(text, subject)
        // beforeApply comes before the view check so the strategy sees the command even when
        // nothing is attached. SkipStrategy stores nothing, so a share requested while detached is
        // dropped and is not shown on the next attach.
        viewCommands.beforeApply(command)
        // With no view attached the method returns here, and afterApply is skipped as well.
        if (hasNotView()) {
            return
        }
        // Live delivery calls each attached view directly with the original arguments, in the view
        // set's iteration order. The command object is not used for this.
        for (view in views) {
            view.shareText(text, subject)
        }
        // afterApply lets the strategy act once the command has reached the views. It runs only
        // when at least one view was attached.
        viewCommands.afterApply(command)
    }

    /**
     * The tag is nullable and is forwarded as given, null included.
     */
    inner class CancelNotificationCommand(
        @JvmField val arg0: String?,
        @JvmField val arg1: Int
    ) : ViewCommand<InfoView>("cancelNotification", SkipStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.cancelNotification(arg0, arg1)
        }
    }

    /**
     * As with the other SkipStrategy calls, a cancel issued while no view is attached is not kept
     * and never reaches a later view.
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

    inner class StartPlayerServiceCommand : ViewCommand<InfoView>("startPlayerService", SkipStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.startPlayerService()
        }
    }

    /**
     * Starting the player service is a one-time action. It is sent only to the current views, so
     * reattaching does not start it again.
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

    inner class OpenPlayStoreCommand : ViewCommand<InfoView>("openPlayStore", SkipStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.openPlayStore()
        }
    }

    /**
     * SkipStrategy keeps this out of the queue, so a view that attaches again later does not
     * reopen the store.
     */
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

    inner class StopCurrentlyPlayingMediaCommand : ViewCommand<InfoView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.stopCurrentlyPlayingMedia()
        }
    }

    /**
     * Delivered only to views attached at this moment; a stop requested while detached is lost.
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

    inner class VibrateCommand : ViewCommand<InfoView>("vibrate", SkipStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.vibrate()
        }
    }

    /**
     * Not queued, so a recreated view does not vibrate again on attach.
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
     * This overload takes literal message text. The "1" in the class name only separates it from
     * ShowInfoMessageCommand, and both carry the tag showInfoMessage.
     */
    inner class ShowInfoMessage1Command(
        @JvmField val arg0: String,
        @JvmField val arg1: View,
        @JvmField val arg2: Int,
        @JvmField val arg3: Int
    ) : ViewCommand<InfoView>("showInfoMessage", SkipStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.showInfoMessage(arg0, arg1, arg2, arg3)
        }
    }

    override fun showInfoMessage(message: String, anchor: View, gravity: Int, duration: Int) {
        // The anchor View and the gravity and duration ints are captured in the command but, under
        // SkipStrategy, never stored past this call.
        val command = ShowInfoMessage1Command(message, anchor, gravity, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showInfoMessage(message, anchor, gravity, duration)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowInfoMessageCommand(
        @JvmField val arg0: Int,
        @JvmField val arg1: View,
        @JvmField val arg2: Int,
        @JvmField val arg3: Int
    ) : ViewCommand<InfoView>("showInfoMessage", SkipStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.showInfoMessage(arg0, arg1, arg2, arg3)
        }
    }

    /**
     * Resource-id twin of the String overload above. It follows the same path, and its command
     * class is ShowInfoMessageCommand.
     */
    override fun showInfoMessage(messageId: Int, anchor: View, gravity: Int, duration: Int) {
        val command = ShowInfoMessageCommand(messageId, anchor, gravity, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showInfoMessage(messageId, anchor, gravity, duration)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps at most one HideBottomBarCommand, removing the older one before
     * appending. ShowBottomBarCommand is a separate class, so both can be queued, and whichever
     * was called last is replayed last and wins.
     */
    inner class HideBottomBarCommand : ViewCommand<InfoView>("hideBottomBar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.hideBottomBar()
        }
    }

    override fun hideBottomBar() {
        val command = HideBottomBarCommand()
        // The command is stored even with no view attached, so the next attach replays it.
        // Example: hideBottomBar, showBottomBar, hideBottomBar leaves the queue as [Show, Hide],
        // and a new view ends with the bar hidden.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideBottomBar()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowBottomBarCommand : ViewCommand<InfoView>("showBottomBar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.showBottomBar()
        }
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
     * Paired with HideToolbarCommand in the same way as the bottom bar commands: one of each may
     * be queued, and the order of the last calls decides the final state.
     */
    inner class ShowToolbarCommand : ViewCommand<InfoView>("showToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.showToolbar()
        }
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

    inner class HideToolbarCommand : ViewCommand<InfoView>("hideToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.hideToolbar()
        }
    }

    /**
     * Example: showToolbar then hideToolbar while detached queues [Show, Hide]. Replay on attach
     * shows and then hides, so the toolbar ends hidden.
     */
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

    inner class OpenMainCommand : ViewCommand<InfoView>("openMain", SkipStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.openMain()
        }
    }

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

    inner class SignOutUserCommand : ViewCommand<InfoView>("signOutUser", SkipStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.signOutUser()
        }
    }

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
     * Competes with DrawFragmentsBelowToolbarCommand. The two are different classes, so both can
     * stay queued, and the more recently called one is replayed last.
     */
    inner class DrawFragmentsBelowStatusBarCommand : ViewCommand<InfoView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.drawFragmentsBelowStatusBar()
        }
    }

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

    inner class DrawFragmentsBelowToolbarCommand : ViewCommand<InfoView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.drawFragmentsBelowToolbar()
        }
    }

    /**
     * Calling drawFragmentsBelowToolbar after drawFragmentsBelowStatusBar moves this command
     * behind the other in the queue, so replay ends in the below-toolbar layout.
     */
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

    /**
     * Only the latest color is kept. setToolbarColor(a) then setToolbarColor(b) leaves one command
     * holding b, because the older instance of the same class is removed first.
     */
    inner class SetToolbarColorCommand(
        @JvmField val arg0: Int
    ) : ViewCommand<InfoView>("setToolbarColor", AddToEndSingleStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.setToolbarColor(arg0)
        }
    }

    override fun setToolbarColor(color: Int) {
        val command = SetToolbarColorCommand(color)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setToolbarColor(color)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same single-slot rule as the color. Repeated calls keep only the newest theme value.
     */
    inner class SetToolbarThemeCommand(
        @JvmField val arg0: Int
    ) : ViewCommand<InfoView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.setToolbarTheme(arg0)
        }
    }

    override fun setToolbarTheme(theme: Int) {
        val command = SetToolbarThemeCommand(theme)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setToolbarTheme(theme)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Here the "1" marks the String overload. It is a different class from SetToolbarTitleCommand,
     * so a text title and a resource-id title can be queued together.
     */
    inner class SetToolbarTitle1Command(
        @JvmField val arg0: String
    ) : ViewCommand<InfoView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.setToolbarTitle(arg0)
        }
    }

    override fun setToolbarTitle(title: String) {
        // Example: setToolbarTitle("A"), then setToolbarTitle(5), then setToolbarTitle("B") gives
        // [Title(5), Title1("B")]. Replay applies 5 and then "B", so the last call wins even
        // across overloads.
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

    inner class SetToolbarTitleCommand(
        @JvmField val arg0: Int
    ) : ViewCommand<InfoView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.setToolbarTitle(arg0)
        }
    }

    override fun setToolbarTitle(titleId: Int) {
        val command = SetToolbarTitleCommand(titleId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setToolbarTitle(titleId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One HideProgressCommand and one ShowProgressCommand at most. Their relative order in the
     * queue follows the most recent call of each.
     */
    inner class HideProgressCommand : ViewCommand<InfoView>("hideProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.hideProgress()
        }
    }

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

    inner class ShowProgressCommand : ViewCommand<InfoView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.showProgress()
        }
    }

    /**
     * Example: showProgress, hideProgress, showProgress while detached leaves [Hide, Show], so a
     * view attaching afterwards ends up showing progress.
     */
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

    inner class ShowKeyboardCommand(
        @JvmField val arg0: View
    ) : ViewCommand<InfoView>("showKeyboard", SkipStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.showKeyboard(arg0)
        }
    }

    /**
     * The anchor is never kept in the queue, so a detached view never gets the keyboard shown
     * later.
     */
    override fun showKeyboard(anchor: View) {
        val command = ShowKeyboardCommand(anchor)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            // Every attached view receives the same anchor View instance.
            view.showKeyboard(anchor)
        }
        viewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand : ViewCommand<InfoView>("hideKeyboard", SkipStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.hideKeyboard()
        }
    }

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

    /**
     * The "1" again marks the String overload. The nullable extra is forwarded as given, so null
     * reaches the view unchanged.
     */
    inner class ShowSuccessMessage1Command(
        @JvmField val arg0: String,
        @JvmField val arg1: Int?
    ) : ViewCommand<InfoView>("showSuccessMessage", SkipStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.showSuccessMessage(arg0, arg1)
        }
    }

    override fun showSuccessMessage(message: String, extra: Int?) {
        val command = ShowSuccessMessage1Command(message, extra)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSuccessMessage(message, extra)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSuccessMessageCommand(
        @JvmField val arg0: Int,
        @JvmField val arg1: Int?
    ) : ViewCommand<InfoView>("showSuccessMessage", SkipStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.showSuccessMessage(arg0, arg1)
        }
    }

    /**
     * Resource-id overload. It is not queued, so a success message raised while no view is
     * attached is never shown.
     */
    override fun showSuccessMessage(messageId: Int, extra: Int?) {
        val command = ShowSuccessMessageCommand(messageId, extra)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSuccessMessage(messageId, extra)
        }
        viewCommands.afterApply(command)
    }

    /**
     * In this class the "1" marks the resource-id overload, unlike ShowInfoMessage1Command and
     * ShowSuccessMessage1Command, where it marks the String one. Both message classes share the
     * tag showMessage.
     */
    inner class ShowMessage1Command(
        @JvmField val arg0: Int
    ) : ViewCommand<InfoView>("showMessage", SkipStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.showMessage(arg0)
        }
    }

    override fun showMessage(messageId: Int) {
        val command = ShowMessage1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessage(messageId)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(
        @JvmField val arg0: String
    ) : ViewCommand<InfoView>("showMessage", SkipStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.showMessage(arg0)
        }
    }

    /**
     * Delivered only to views attached now; it is not replayed on a later attach.
     */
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
     * The Int overload again carries the "1" suffix, matching ShowMessage1Command. Both error
     * classes share the tag showError.
     */
    inner class ShowError1Command(
        @JvmField val arg0: Int
    ) : ViewCommand<InfoView>("showError", SkipStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.showError(arg0)
        }
    }

    override fun showError(messageId: Int) {
        val command = ShowError1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(messageId)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(
        @JvmField val arg0: String
    ) : ViewCommand<InfoView>("showError", SkipStrategy::class.java) {

        override fun apply(view: InfoView) {
            view.showError(arg0)
        }
    }

    /**
     * Errors use SkipStrategy like the other messages, so an error reported while detached is not
     * shown when a view next attaches.
     */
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
}
