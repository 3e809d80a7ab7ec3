/*
 * Forwards every BookmarkListerView call to the currently attached views while keeping a command
 * queue that Moxy replays to views that attach later. Each interface method wraps its arguments in
 * a command object and hands it to viewCommands.beforeApply, where the command's strategy decides
 * whether it is stored. Only then does the method check for attached views, call the same method
 * on each, and pass the command to afterApply. Commands declared with AddToEndSingleStrategy stay
 * queued for replay, so re-created screens get the latest bars, toolbar, progress and bookmark
 * state. SkipStrategy commands are never stored and only reach views attached at call time.
 */
package ua.wellarix.mobile.bookmark.lister

import android.view.View

import androidx.paging.PagingData

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

import ua.wellarix.mobile.bookmark.entity.BookmarkPageEntity

// Moxy locates the view state by this exact class name
class `BookmarkListerView$$State` : MvpViewState<BookmarkListerView>(), BookmarkListerView {

    /**
     * The order is the same in every method below: beforeApply runs before the view check, so an
     * AddToEndSingle command is queued even when no view is attached. When there is no view the
     * method returns early and afterApply is not called. Otherwise each attached view gets the
     * call directly with the original arguments rather than through command.apply. This command
     * uses SkipStrategy, so with no view attached the notification is not cancelled later.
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
     * Uses AddToEndSingleStrategy, so a call made while no view is attached still reaches the next
     * view that attaches, through replay.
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

    /**
     * This is a separate command from DrawFragmentsBelowStatusBarCommand, so queuing one does not
     * remove the other from the queue.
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
     * Show and hide are separate AddToEndSingle commands, so both can be queued at once. Each new
     * call moves its own command to the end. For example, hide, show, hide leaves the queue as
     * show then hide, and a re-attached view ends with the bar hidden.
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
     * Pairs with showProgress in the same way as the bottom-bar pair. The call made last stays
     * last in the queue and decides what a replayed view shows.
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

    /**
     * Uses SkipStrategy, so if no view is attached the back navigation is dropped. It is never
     * replayed later.
     */
    override fun navigateBack() {
        val command = NavigateBackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.navigateBack()
        }
        viewCommands.afterApply(command)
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
     * The three ints pass through unchanged to each view. The call is not queued, so it takes
     * effect only if a view is attached at that moment.
     */
    override fun setReaderPageResult(paragraph: Int, element: Int, page: Int) {
        val command = SetReaderPageResultCommand(paragraph, element, page)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setReaderPageResult(paragraph, element, page)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The latest colour is kept for replay. A second call replaces the earlier command rather than
     * adding a new one.
     */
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
     * The two setToolbarTitle overloads need distinct command classes. The Int form uses
     * SetToolbarTitleCommand and the String form uses SetToolbarTitle1Command, and both carry the
     * tag "setToolbarTitle".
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
     * The String overload, backed by SetToolbarTitle1Command.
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
     * Sharing is a one-off action under SkipStrategy, so nothing is stored for a view that
     * attaches later.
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
     * Both showError overloads use SkipStrategy, so errors raised while detached are not shown
     * afterwards.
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
     * The command holds a reference to anchorView. Because the strategy is Skip, the command is
     * not kept in the queue after this call.
     */
    override fun showInfoMessage(messageRes: Int, anchorView: View, duration: Int, style: Int) {
        val command = ShowInfoMessageCommand(messageRes, anchorView, duration, style)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showInfoMessage(messageRes, anchorView, duration, style)
        }
        viewCommands.afterApply(command)
    }

    override fun showInfoMessage(message: String, anchorView: View, duration: Int, style: Int) {
        val command = ShowInfoMessage1Command(message, anchorView, duration, style)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showInfoMessage(message, anchorView, duration, style)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The anchor view is passed straight through. The keyboard request is not replayed if no view
     * is attached.
     */
    override fun showKeyboard(anchorView: View) {
        val command = ShowKeyboardCommand(anchorView)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showKeyboard(anchorView)
        }
        viewCommands.afterApply(command)
    }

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
     * iconRes may be null and is forwarded as is. Any handling of null is left to the view.
     */
    override fun showSuccessMessage(messageRes: Int, iconRes: Int?) {
        val command = ShowSuccessMessageCommand(messageRes, iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSuccessMessage(messageRes, iconRes)
        }
        viewCommands.afterApply(command)
    }

    override fun showSuccessMessage(message: String, iconRes: Int?) {
        val command = ShowSuccessMessage1Command(message, iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSuccessMessage(message, iconRes)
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

    /**
     * The latest PagingData is kept in the queue, and each new call replaces the previous one. A
     * view that attaches later receives the most recently submitted bookmarks through replay.
     */
    override fun submitBookmarks(bookmarks: PagingData<BookmarkPageEntity>) {
        val command = SubmitBookmarksCommand(bookmarks)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.submitBookmarks(bookmarks)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A one-off effect under SkipStrategy. It is lost if no view is attached.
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
     * Each command class stores the call's arguments so that apply can repeat the call on a view
     * during replay. The string passed to ViewCommand is the command's tag, and the class literal
     * selects its strategy.
     */
    inner class ShareTextCommand(
            val text: String,
            val subject: String
    ) : ViewCommand<BookmarkListerView>("shareText", SkipStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.shareText(text, subject)
        }

    }

    /**
     * tag is nullable and is handed to the view unchanged.
     */
    inner class CancelNotificationCommand(
            private val tag: String?,
            val id: Int
    ) : ViewCommand<BookmarkListerView>("cancelNotification", SkipStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.cancelNotification(tag, id)
        }

    }

    /**
     * Never stored, so the player service is started only by views attached when the call is made.
     */
    inner class StartPlayerServiceCommand : ViewCommand<BookmarkListerView>("startPlayerService", SkipStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.startPlayerService()
        }

    }

    inner class OpenPlayStoreCommand : ViewCommand<BookmarkListerView>("openPlayStore", SkipStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.openPlayStore()
        }

    }

    inner class StopCurrentlyPlayingMediaCommand : ViewCommand<BookmarkListerView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.stopCurrentlyPlayingMedia()
        }

    }

    inner class VibrateCommand : ViewCommand<BookmarkListerView>("vibrate", SkipStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.vibrate()
        }

    }

    /**
     * Backs the String overload of showInfoMessage. It shares the tag "showInfoMessage" with
     * ShowInfoMessageCommand, which backs the resource-id overload.
     */
    inner class ShowInfoMessage1Command(
            val message: String,
            val anchorView: View,
            val duration: Int,
            val style: Int
    ) : ViewCommand<BookmarkListerView>("showInfoMessage", SkipStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.showInfoMessage(message, anchorView, duration, style)
        }
    }

    inner class ShowInfoMessageCommand(
            val messageRes: Int,
            val anchorView: View,
            val duration: Int,
            val style: Int
    ) : ViewCommand<BookmarkListerView>("showInfoMessage", SkipStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.showInfoMessage(messageRes, anchorView, duration, style)
        }

    }

    /**
     * The bar and toolbar commands from here on use AddToEndSingleStrategy, so the latest one of
     * each kind is replayed to newly attached views.
     */
    inner class HideBottomBarCommand : ViewCommand<BookmarkListerView>("hideBottomBar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.hideBottomBar()
        }

    }

    inner class ShowBottomBarCommand : ViewCommand<BookmarkListerView>("showBottomBar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.showBottomBar()
        }

    }

    inner class ShowToolbarCommand : ViewCommand<BookmarkListerView>("showToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.showToolbar()
        }

    }

    inner class HideToolbarCommand : ViewCommand<BookmarkListerView>("hideToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.hideToolbar()
        }

    }

    /**
     * Navigation to main and sign-out are one-time actions, so they are skipped rather than
     * replayed.
     */
    inner class OpenMainCommand : ViewCommand<BookmarkListerView>("openMain", SkipStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.openMain()
        }

    }

    inner class SignOutUserCommand : ViewCommand<BookmarkListerView>("signOutUser", SkipStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.signOutUser()
        }

    }

    /**
     * Kept for replay like the other layout commands.
     */
    inner class DrawFragmentsBelowStatusBarCommand : ViewCommand<BookmarkListerView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.drawFragmentsBelowStatusBar()
        }

    }

    inner class DrawFragmentsBelowToolbarCommand : ViewCommand<BookmarkListerView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.drawFragmentsBelowToolbar()
        }

    }

    /**
     * Holds the colour int that is replayed by apply.
     */
    inner class SetToolbarColorCommand(
            val color: Int
    ) : ViewCommand<BookmarkListerView>("setToolbarColor", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.setToolbarColor(color)
        }

    }

    /**
     * Holds the theme int. The latest one is replayed.
     */
    inner class SetToolbarThemeCommand(
            val theme: Int
    ) : ViewCommand<BookmarkListerView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.setToolbarTheme(theme)
        }

    }

    /**
     * The String-title command for setToolbarTitle. It is a distinct class from
     * SetToolbarTitleCommand, which carries the Int form.
     */
    inner class SetToolbarTitle1Command(
            val title: String
    ) : ViewCommand<BookmarkListerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.setToolbarTitle(title)
        }

    }

    inner class SetToolbarTitleCommand(
            val titleRes: Int
    ) : ViewCommand<BookmarkListerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.setToolbarTitle(titleRes)
        }

    }

    /**
     * Replay of the progress commands follows queue order, so a view that attaches later sees
     * whichever of hide or show was called last.
     */
    inner class HideProgressCommand : ViewCommand<BookmarkListerView>("hideProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.hideProgress()
        }

    }

    inner class ShowProgressCommand : ViewCommand<BookmarkListerView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.showProgress()
        }

    }

    /**
     * The anchor view is held only for the immediate call, because the strategy is Skip.
     */
    inner class ShowKeyboardCommand(
            val anchorView: View
    ) : ViewCommand<BookmarkListerView>("showKeyboard", SkipStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.showKeyboard(anchorView)
        }

    }

    inner class HideKeyboardCommand : ViewCommand<BookmarkListerView>("hideKeyboard", SkipStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.hideKeyboard()
        }

    }

    /**
     * The String form of showSuccessMessage. It shares the tag "showSuccessMessage" with the
     * resource-id form.
     */
    inner class ShowSuccessMessage1Command(
            val message: String,
            val iconRes: Int?
    ) : ViewCommand<BookmarkListerView>("showSuccessMessage", SkipStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.showSuccessMessage(message, iconRes)
        }
    }

    inner class ShowSuccessMessageCommand(
            val messageRes: Int,
            val iconRes: Int?
    ) : ViewCommand<BookmarkListerView>("showSuccessMessage", SkipStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.showSuccessMessage(messageRes, iconRes)
        }

    }

    /**
     * ShowMessage1Command carries the resource id and ShowMessageCommand carries the String. Both
     * are skipped rather than replayed.
     */
    inner class ShowMessage1Command(
            val messageRes: Int
    ) : ViewCommand<BookmarkListerView>("showMessage", SkipStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.showMessage(messageRes)
        }

    }

    inner class ShowMessageCommand(
            val message: String
    ) : ViewCommand<BookmarkListerView>("showMessage", SkipStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.showMessage(message)
        }

    }

    /**
     * ShowError1Command is the resource-id form and ShowErrorCommand is the String form.
     */
    inner class ShowError1Command(
            val messageRes: Int
    ) : ViewCommand<BookmarkListerView>("showError", SkipStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.showError(messageRes)
        }

    }

    inner class ShowErrorCommand(
            val message: String
    ) : ViewCommand<BookmarkListerView>("showError", SkipStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.showError(message)
        }

    }

    /**
     * apply hands the same PagingData instance that the presenter submitted to the view that is
     * being restored.
     */
    inner class SubmitBookmarksCommand(
            val bookmarks: PagingData<BookmarkPageEntity>
    ) : ViewCommand<BookmarkListerView>("submitBookmarks", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.submitBookmarks(bookmarks)
        }

    }

    /**
     * Back navigation is never stored for replay.
     */
    inner class NavigateBackCommand : ViewCommand<BookmarkListerView>("navigateBack", SkipStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.navigateBack()
        }

    }

    /**
     * The three page values are held only for the duration of the call and are not replayed.
     */
    inner class SetReaderPageResultCommand(
            val paragraph: Int,
            val element: Int,
            val page: Int
    ) : ViewCommand<BookmarkListerView>("setReaderPageResult", SkipStrategy::class.java) {

        override fun apply(view: BookmarkListerView) {
            view.setReaderPageResult(paragraph, element, page)
        }

    }

}
