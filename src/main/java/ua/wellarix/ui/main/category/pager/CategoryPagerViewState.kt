/*
 * Implements the category pager view contract as a command recorder between the presenter and any
 * attached views. Each method wraps its arguments in a command object, lets viewCommands apply
 * that command's strategy, then forwards the call to every attached view. AddToEndSingleStrategy
 * commands stay queued and are replayed to views that attach later. SkipStrategy commands reach
 * only the views attached at call time and are otherwise dropped.
 */
package ua.wellarix.ui.main.category.pager

import android.view.View
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * The provider class beside the presenter returns a new instance of this, so calls the presenter
 * makes on viewState arrive here before any view sees them.
 */
class `CategoryPagerView$$State` : MvpViewState<CategoryPagerView>(), CategoryPagerView {

    /**
     * Shows the five steps repeated by every override below: build the command, beforeApply,
     * return if no view is attached, fan out to the views, then afterApply.
     */
    override fun cancelNotification(tag: String?, id: Int) {
        val command = CancelNotificationCommand(
            tag,
            id
        )

        // beforeApply runs before the view check so the strategy can queue the command even when
        // nothing is attached. SkipStrategy records nothing here.
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply. With no view, the call reaches a screen later only
        // if its strategy queued it for replay on attach.
        if (hasNotView()) return

        // Several views can be attached to one presenter, and each one receives the same call with
        // the same arguments.
        views.forEach { it.cancelNotification(tag, id) }

        // Gives the strategy a hook after delivery. Neither strategy used in this class changes
        // the queue at this point.
        viewCommands.afterApply(command)
    }

    /**
     * tag may be null and is forwarded unchanged. The command is never queued, so its fields live
     * only for this call.
     */
    inner class CancelNotificationCommand(
        private val tag: String?,
        val id: Int
    ) : ViewCommand<CategoryPagerView>("cancelNotification", SkipStrategy::class.java) {

        override fun apply(view: CategoryPagerView) = view.cancelNotification(tag, id)
    }

    /**
     * Below-status-bar and below-toolbar are separate command kinds, so both can be queued at
     * once. Whichever was queued later is applied last when a view re-attaches.
     */
    override fun drawFragmentsBelowStatusBar() {
        val command = DrawFragmentsBelowStatusBarCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.drawFragmentsBelowStatusBar() }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy replaces an earlier queued command of this same kind, so calling this
     * twice leaves one entry to replay, not two.
     */
    inner class DrawFragmentsBelowStatusBarCommand : ViewCommand<CategoryPagerView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CategoryPagerView) = view.drawFragmentsBelowStatusBar()
    }

    override fun drawFragmentsBelowToolbar() {
        val command = DrawFragmentsBelowToolbarCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.drawFragmentsBelowToolbar() }

        viewCommands.afterApply(command)
    }

    inner class DrawFragmentsBelowToolbarCommand : ViewCommand<CategoryPagerView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CategoryPagerView) = view.drawFragmentsBelowToolbar()
    }

    /**
     * hideBottomBar and showBottomBar queue independently. For example, show, hide, show leaves
     * the queue as hide then show, because the first show is replaced, so a re-attached view ends
     * with the bar shown.
     */
    override fun hideBottomBar() {
        val command = HideBottomBarCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideBottomBar() }

        viewCommands.afterApply(command)
    }

    inner class HideBottomBarCommand : ViewCommand<CategoryPagerView>("hideBottomBar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CategoryPagerView) = view.hideBottomBar()
    }

    /**
     * A keyboard hide requested while no view is attached is lost rather than replayed once a view
     * appears.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideKeyboard() }

        viewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand : ViewCommand<CategoryPagerView>("hideKeyboard", SkipStrategy::class.java) {

        override fun apply(view: CategoryPagerView) = view.hideKeyboard()
    }

    /**
     * After show then hide, both commands stay queued in that order, so replay ends with progress
     * hidden. After hide then show, replay ends with it visible.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideProgress() }

        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand : ViewCommand<CategoryPagerView>("hideProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CategoryPagerView) = view.hideProgress()
    }

    /**
     * Paired with showToolbar the same way as the bottom bar: the later of the two queued kinds is
     * applied last on replay.
     */
    override fun hideToolbar() {
        val command = HideToolbarCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideToolbar() }

        viewCommands.afterApply(command)
    }

    inner class HideToolbarCommand : ViewCommand<CategoryPagerView>("hideToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CategoryPagerView) = view.hideToolbar()
    }

    /**
     * Navigation is one-shot under SkipStrategy, so a view that attaches later does not repeat it.
     */
    override fun openMain() {
        val command = OpenMainCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openMain() }

        viewCommands.afterApply(command)
    }

    inner class OpenMainCommand : ViewCommand<CategoryPagerView>("openMain", SkipStrategy::class.java) {

        override fun apply(view: CategoryPagerView) = view.openMain()
    }

    /**
     * Like openMain, this is delivered only to views attached right now and is never queued.
     */
    override fun openPlayStore() {
        val command = OpenPlayStoreCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openPlayStore() }

        viewCommands.afterApply(command)
    }

    inner class OpenPlayStoreCommand : ViewCommand<CategoryPagerView>("openPlayStore", SkipStrategy::class.java) {

        override fun apply(view: CategoryPagerView) = view.openPlayStore()
    }

    /**
     * color is forwarded as given. The recorder does not check whether it is a color value or a
     * resource id, and only the newest value stays queued.
     */
    override fun setToolbarColor(color: Int) {
        val command = SetToolbarColorCommand(color)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setToolbarColor(color) }

        viewCommands.afterApply(command)
    }

    inner class SetToolbarColorCommand(
        val color: Int
    ) : ViewCommand<CategoryPagerView>("setToolbarColor", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CategoryPagerView) = view.setToolbarColor(color)
    }

    /**
     * Only the most recent theme value stays queued, so a re-attached view receives just that one.
     */
    override fun setToolbarTheme(theme: Int) {
        val command = SetToolbarThemeCommand(theme)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setToolbarTheme(theme) }

        viewCommands.afterApply(command)
    }

    inner class SetToolbarThemeCommand(
        val theme: Int
    ) : ViewCommand<CategoryPagerView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CategoryPagerView) = view.setToolbarTheme(theme)
    }

    /**
     * The String and Int overloads use distinct command classes, SetToolbarTitle1Command and
     * SetToolbarTitleCommand, so a queued text title does not replace a queued resource title.
     * Replay applies both in queue order and the later one wins. The presenter's onFirstViewAttach
     * sends its category name through this overload.
     */
    override fun setToolbarTitle(title: String) {
        val command = SetToolbarTitle1Command(title)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setToolbarTitle(title) }

        viewCommands.afterApply(command)
    }

    inner class SetToolbarTitle1Command(
        val title: String
    ) : ViewCommand<CategoryPagerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CategoryPagerView) = view.setToolbarTitle(title)
    }

    /**
     * A newer resource title replaces only an earlier queued resource title, never a text title
     * from the String overload.
     */
    override fun setToolbarTitle(titleRes: Int) {
        val command = SetToolbarTitleCommand(titleRes)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setToolbarTitle(titleRes) }

        viewCommands.afterApply(command)
    }

    inner class SetToolbarTitleCommand(
        val titleRes: Int
    ) : ViewCommand<CategoryPagerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CategoryPagerView) = view.setToolbarTitle(titleRes)
    }

    /**
     * text and subject travel together in a single command, delivered once to the attached views
     * and not replayed.
     */
    override fun shareText(text: String, subject: String) {
        val command = ShareTextCommand(
            text,
            subject
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.shareText(text, subject) }

        viewCommands.afterApply(command)
    }

    inner class ShareTextCommand(
        val text: String,
        val subject: String
    ) : ViewCommand<CategoryPagerView>("shareText", SkipStrategy::class.java) {

        override fun apply(view: CategoryPagerView) = view.shareText(text, subject)
    }

    /**
     * The presenter calls this on first attach, and because it is queued, views that re-attach
     * later get the bar shown again.
     */
    override fun showBottomBar() {
        val command = ShowBottomBarCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showBottomBar() }

        viewCommands.afterApply(command)
    }

    inner class ShowBottomBarCommand : ViewCommand<CategoryPagerView>("showBottomBar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CategoryPagerView) = view.showBottomBar()
    }

    /**
     * Both showError overloads use the command name showError but are separate classes. Each is
     * skipped, so an error raised while no view is attached is never shown.
     */
    override fun showError(@StringRes errorRes: Int) {
        val command = ShowError1Command(errorRes)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(errorRes) }

        viewCommands.afterApply(command)
    }

    inner class ShowError1Command(
        @StringRes val errorRes: Int
    ) : ViewCommand<CategoryPagerView>("showError", SkipStrategy::class.java) {

        override fun apply(view: CategoryPagerView) = view.showError(errorRes)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(message) }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<CategoryPagerView>("showError", SkipStrategy::class.java) {

        override fun apply(view: CategoryPagerView) = view.showError(message)
    }

    /**
     * The resource and String overloads of showInfoMessage differ only in how the text is given.
     * Both forward anchor, duration and gravity untouched.
     */
    override fun showInfoMessage(@StringRes messageRes: Int, anchor: View, duration: Int, gravity: Int) {
        val command = ShowInfoMessageCommand(
            messageRes,
            anchor,
            duration,
            gravity
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showInfoMessage(messageRes, anchor, duration, gravity) }

        viewCommands.afterApply(command)
    }

    /**
     * Holds a live View as the anchor. Because SkipStrategy never queues this command, the queue
     * does not keep that anchor after the call.
     */
    inner class ShowInfoMessageCommand(
        @StringRes val messageRes: Int,
        val anchor: View,
        val duration: Int,
        val gravity: Int
    ) : ViewCommand<CategoryPagerView>("showInfoMessage", SkipStrategy::class.java) {

        override fun apply(view: CategoryPagerView) = view.showInfoMessage(messageRes, anchor, duration, gravity)
    }

    override fun showInfoMessage(message: String, anchor: View, duration: Int, gravity: Int) {
        val command = ShowInfoMessage1Command(
            message,
            anchor,
            duration,
            gravity
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showInfoMessage(message, anchor, duration, gravity) }

        viewCommands.afterApply(command)
    }

    inner class ShowInfoMessage1Command(
        val message: String,
        val anchor: View,
        val duration: Int,
        val gravity: Int
    ) : ViewCommand<CategoryPagerView>("showInfoMessage", SkipStrategy::class.java) {

        override fun apply(view: CategoryPagerView) = view.showInfoMessage(message, anchor, duration, gravity)
    }

    /**
     * The View to focus is passed straight through. With no view attached the request is dropped
     * instead of being queued.
     */
    override fun showKeyboard(view: View) {
        val command = ShowKeyboardCommand(view)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showKeyboard(view) }

        viewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(
        val view: View
    ) : ViewCommand<CategoryPagerView>("showKeyboard", SkipStrategy::class.java) {

        /**
         * this.view picks the stored View, because the apply parameter named view shadows it.
         * Without the qualifier the CategoryPagerView itself would be passed, which does not match
         * showKeyboard's View parameter and would not compile.
         */
        override fun apply(view: CategoryPagerView) = view.showKeyboard(this.view)
    }

    /**
     * The resource and String overloads of showMessage are separate commands. Both are skipped, so
     * neither is shown to a view that attaches afterwards.
     */
    override fun showMessage(@StringRes messageRes: Int) {
        val command = ShowMessage1Command(messageRes)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessage(messageRes) }

        viewCommands.afterApply(command)
    }

    inner class ShowMessage1Command(
        @StringRes val messageRes: Int
    ) : ViewCommand<CategoryPagerView>("showMessage", SkipStrategy::class.java) {

        override fun apply(view: CategoryPagerView) = view.showMessage(messageRes)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessage(message) }

        viewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<CategoryPagerView>("showMessage", SkipStrategy::class.java) {

        override fun apply(view: CategoryPagerView) = view.showMessage(message)
    }

    /**
     * Kept at the end of the queue until a newer showProgress replaces it. Any hideProgress queued
     * after it is replayed after it.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgress() }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand : ViewCommand<CategoryPagerView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CategoryPagerView) = view.showProgress()
    }

    /**
     * imageRes may be null and is forwarded as it is. Whether null means no image is left to the
     * view.
     */
    override fun showSuccessMessage(@StringRes messageRes: Int, @RawRes imageRes: Int?) {
        val command = ShowSuccessMessageCommand(
            messageRes,
            imageRes
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSuccessMessage(messageRes, imageRes) }

        viewCommands.afterApply(command)
    }

    inner class ShowSuccessMessageCommand(
        @StringRes val messageRes: Int,
        @RawRes val imageRes: Int?
    ) : ViewCommand<CategoryPagerView>("showSuccessMessage", SkipStrategy::class.java) {

        override fun apply(view: CategoryPagerView) = view.showSuccessMessage(messageRes, imageRes)
    }

    /**
     * Same delivery as the resource overload, but with the message as literal text.
     */
    override fun showSuccessMessage(message: String, imageRes: Int?) {
        val command = ShowSuccessMessage1Command(
            message,
            imageRes
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSuccessMessage(message, imageRes) }

        viewCommands.afterApply(command)
    }

    inner class ShowSuccessMessage1Command(
        val message: String,
        val imageRes: Int?
    ) : ViewCommand<CategoryPagerView>("showSuccessMessage", SkipStrategy::class.java) {

        override fun apply(view: CategoryPagerView) = view.showSuccessMessage(message, imageRes)
    }

    /**
     * Sent by the presenter on first attach. It stays queued beside any hideToolbar, and queue
     * order decides the final state on replay.
     */
    override fun showToolbar() {
        val command = ShowToolbarCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToolbar() }

        viewCommands.afterApply(command)
    }

    inner class ShowToolbarCommand : ViewCommand<CategoryPagerView>("showToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CategoryPagerView) = view.showToolbar()
    }

    /**
     * Sign-out reaches only views attached at call time, so a request made with no view attached
     * is not delivered later.
     */
    override fun signOutUser() {
        val command = SignOutUserCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.signOutUser() }

        viewCommands.afterApply(command)
    }

    inner class SignOutUserCommand : ViewCommand<CategoryPagerView>("signOutUser", SkipStrategy::class.java) {

        override fun apply(view: CategoryPagerView) = view.signOutUser()
    }

    /**
     * Not queued, so starting the player service depends on a view being attached when this is
     * called.
     */
    override fun startPlayerService() {
        val command = StartPlayerServiceCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.startPlayerService() }

        viewCommands.afterApply(command)
    }

    inner class StartPlayerServiceCommand : ViewCommand<CategoryPagerView>("startPlayerService", SkipStrategy::class.java) {

        override fun apply(view: CategoryPagerView) = view.startPlayerService()
    }

    /**
     * Delivered once to the attached views under SkipStrategy. A view attaching afterwards does
     * not receive the stop.
     */
    override fun stopCurrentlyPlayingMedia() {
        val command = StopCurrentlyPlayingMediaCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.stopCurrentlyPlayingMedia() }

        viewCommands.afterApply(command)
    }

    inner class StopCurrentlyPlayingMediaCommand : ViewCommand<CategoryPagerView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {

        override fun apply(view: CategoryPagerView) = view.stopCurrentlyPlayingMedia()
    }

    /**
     * Like the other one-shot effects here, a vibration requested with no view attached is
     * dropped.
     */
    override fun vibrate() {
        val command = VibrateCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.vibrate() }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps this out of the replay queue, so re-attaching a view never repeats the
     * vibration.
     */
    inner class VibrateCommand : ViewCommand<CategoryPagerView>("vibrate", SkipStrategy::class.java) {

        override fun apply(view: CategoryPagerView) = view.vibrate()
    }
}
