/*
 * Implements every SearchListerView method by recording the call and then passing it on: each call
 * wraps its arguments in a ViewCommand, gives it to the inherited viewCommands queue, then calls
 * the same method on each view in the inherited views set. The command's strategy decides what the
 * queue keeps. AddToEndSingle commands stay, so a view that attaches later gets them replayed
 * through apply. Skip commands are never stored, so only views attached at call time receive them.
 * beforeApply must run before the hasNotView check so that kept state survives a period with no
 * view, and afterApply is reached only when a view was present.
 */
package ua.wellarix.ui.main.search.lister

import android.view.View
import androidx.paging.PagingData
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

/**
 * Overrides SearchListerView's own five methods and every method it gets through BaseMvpView, so
 * every view call made on this object passes through one of these recorders; MvpViewState supplies
 * views, viewCommands and the replay on attach.
 */
class `SearchListerView$$State` : MvpViewState<SearchListerView>(), SearchListerView {

    /**
     * The tag "showBooks" with AddToEndSingle makes each newer call replace this command in the
     * queue, so a view attaching later receives only the latest PagingData, not each earlier one.
     */
    inner class ShowBooksCommand(val productsPagingSource: PagingData<FeaturedBookEntity>) :
        ViewCommand<SearchListerView>("showBooks", AddToEndSingleStrategy::class.java) {
        /**
         * Used when the view state replays stored commands to a newly attached view; it repeats
         * the original call with the saved argument.
         */
        override fun apply(view: SearchListerView) =
            view.showBooks(productsPagingSource)
    }

    override fun showBooks(productsPagingSource: PagingData<FeaturedBookEntity>) {
        val command = ShowBooksCommand(productsPagingSource)
        // Registers the command before any view check so the strategy can drop an older showBooks
        // and append this one; when no view is attached, this queued copy is the only way the data
        // reaches the screen later.
        viewCommands.beforeApply(command)
        // With no attached view the method stops here, and the entry queued by the previous step
        // stays in place for replay.
        if (hasNotView()) return
        // Attached views get the call directly rather than through apply, each with the same
        // arguments.
        for (view in views) view.showBooks(productsPagingSource)
        // Reached only when at least one view received the call, letting the strategy react after
        // delivery.
        viewCommands.afterApply(command)
    }

    /**
     * Keeps all six book fields, but under SkipStrategy the command is never queued, so a details
     * request made while no view is attached is not delivered later.
     */
    inner class OpenBookDetailsCommand(
        val bookId: String,
        val bookTitle: String,
        val bookImage: String,
        val bookAuthor: String,
        val bookType: PresentationBookType,
        val libraryId: String
    ) :
        ViewCommand<SearchListerView>("openBookDetails", SkipStrategy::class.java) {
        override fun apply(view: SearchListerView) =
            view.openBookDetails(bookId, bookTitle, bookImage, bookAuthor, bookType, libraryId)
    }

    override fun openBookDetails(
        bookId: String,
        bookTitle: String,
        bookImage: String,
        bookAuthor: String,
        bookType: PresentationBookType,
        libraryId: String
    ) {
        val command =
            OpenBookDetailsCommand(bookId, bookTitle, bookImage, bookAuthor, bookType, libraryId)
        // For a Skip command beforeApply stores nothing, so the hasNotView check below alone
        // decides whether the navigation happens.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openBookDetails(
            bookId,
            bookTitle,
            bookImage,
            bookAuthor,
            bookType,
            libraryId
        )
        viewCommands.afterApply(command)
    }

    /**
     * shareText is not among SearchListerView's own methods, so it comes from BaseMvpView or a
     * parent type; as a Skip command it is never replayed.
     */
    inner class ShareTextCommand(val text: String, val subject: String) :
        ViewCommand<SearchListerView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: SearchListerView) = view.shareText(text, subject)
    }

    override fun shareText(text: String, subject: String) {
        val command = ShareTextCommand(text, subject)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.shareText(text, subject)
        viewCommands.afterApply(command)
    }

    /**
     * Has no arguments and uses Skip, so a refresh requested while detached is not remembered for
     * a later view.
     */
    inner class TriggerRefreshCommand :
        ViewCommand<SearchListerView>("triggerRefresh", SkipStrategy::class.java) {
        override fun apply(view: SearchListerView) = view.triggerRefresh()
    }

    override fun triggerRefresh() {
        val command = TriggerRefreshCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.triggerRefresh()
        viewCommands.afterApply(command)
    }

    /**
     * tag may be null and is passed to the view as given; id is forwarded unchanged.
     */
    inner class CancelNotificationCommand(private val tag: String?, val id: Int) :
        ViewCommand<SearchListerView>("cancelNotification", SkipStrategy::class.java) {
        override fun apply(view: SearchListerView) = view.cancelNotification(tag, id)
    }

    override fun cancelNotification(tag: String?, id: Int) {
        val command = CancelNotificationCommand(tag, id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.cancelNotification(tag, id)
        viewCommands.afterApply(command)
    }

    /**
     * Skip: starts only on views attached at call time.
     */
    inner class StartPlayerServiceCommand :
        ViewCommand<SearchListerView>("startPlayerService", SkipStrategy::class.java) {
        override fun apply(view: SearchListerView) = view.startPlayerService()
    }

    override fun startPlayerService() {
        val command = StartPlayerServiceCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.startPlayerService()
        viewCommands.afterApply(command)
    }

    /**
     * Skip: opening is a one-time action and is not replayed on attach.
     */
    inner class OpenPlayStoreCommand :
        ViewCommand<SearchListerView>("openPlayStore", SkipStrategy::class.java) {
        override fun apply(view: SearchListerView) = view.openPlayStore()
    }

    override fun openPlayStore() {
        val command = OpenPlayStoreCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openPlayStore()
        viewCommands.afterApply(command)
    }

    /**
     * Skip, like the other one-time actions: a detached call has no later effect.
     */
    inner class StopCurrentlyPlayingMediaCommand :
        ViewCommand<SearchListerView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {
        override fun apply(view: SearchListerView) = view.stopCurrentlyPlayingMedia()
    }

    override fun stopCurrentlyPlayingMedia() {
        val command = StopCurrentlyPlayingMediaCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.stopCurrentlyPlayingMedia()
        viewCommands.afterApply(command)
    }

    /**
     * Skip: vibration requested with no view attached is lost.
     */
    inner class VibrateCommand :
        ViewCommand<SearchListerView>("vibrate", SkipStrategy::class.java) {
        override fun apply(view: SearchListerView) = view.vibrate()
    }

    override fun vibrate() {
        val command = VibrateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.vibrate()
        viewCommands.afterApply(command)
    }

    /**
     * Suffix 1 separates the text overload of showInfoMessage from the resource-id one below; both
     * use the tag "showInfoMessage", but as Skip commands they never meet in the queue, so the
     * anchorView reference is not held there either.
     */
    inner class ShowInfoMessage1Command(
        val message: String,
        val anchorView: View,
        val gravity: Int,
        val offset: Int
    ) :
        ViewCommand<SearchListerView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: SearchListerView) =
            view.showInfoMessage(message, anchorView, gravity, offset)
    }

    override fun showInfoMessage(message: String, anchorView: View, gravity: Int, offset: Int) {
        val command = ShowInfoMessage1Command(message, anchorView, gravity, offset)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showInfoMessage(message, anchorView, gravity, offset)
        viewCommands.afterApply(command)
    }

    /**
     * Resource-id overload of showInfoMessage, forwarding the same anchor, gravity and offset
     * arguments.
     */
    inner class ShowInfoMessageCommand(
        val messageRes: Int,
        val anchorView: View,
        val gravity: Int,
        val offset: Int
    ) :
        ViewCommand<SearchListerView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: SearchListerView) =
            view.showInfoMessage(messageRes, anchorView, gravity, offset)
    }

    override fun showInfoMessage(messageRes: Int, anchorView: View, gravity: Int, offset: Int) {
        val command = ShowInfoMessageCommand(messageRes, anchorView, gravity, offset)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showInfoMessage(messageRes, anchorView, gravity, offset)
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle with its own tag: only the newest hide is kept, next to the newest
     * showBottomBar, and replay follows queue order. Example: hide, show, hide gives [hide], then
     * [hide, show], then [show, hide] after the first hide is removed, so a re-attached view ends
     * with the bar hidden.
     */
    inner class HideBottomBarCommand :
        ViewCommand<SearchListerView>("hideBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchListerView) = view.hideBottomBar()
    }

    override fun hideBottomBar() {
        val command = HideBottomBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideBottomBar()
        viewCommands.afterApply(command)
    }

    /**
     * Paired with hideBottomBar through queue order, not through a shared tag.
     */
    inner class ShowBottomBarCommand :
        ViewCommand<SearchListerView>("showBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchListerView) = view.showBottomBar()
    }

    override fun showBottomBar() {
        val command = ShowBottomBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showBottomBar()
        viewCommands.afterApply(command)
    }

    /**
     * Kept alongside the newest hideToolbar; whichever of the two was called last sits last in the
     * queue and wins on replay.
     */
    inner class ShowToolbarCommand :
        ViewCommand<SearchListerView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchListerView) = view.showToolbar()
    }

    override fun showToolbar() {
        val command = ShowToolbarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showToolbar()
        viewCommands.afterApply(command)
    }

    /**
     * Same pairing as showToolbar, with the tag "hideToolbar".
     */
    inner class HideToolbarCommand :
        ViewCommand<SearchListerView>("hideToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchListerView) = view.hideToolbar()
    }

    override fun hideToolbar() {
        val command = HideToolbarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideToolbar()
        viewCommands.afterApply(command)
    }

    /**
     * Skip: navigation is not replayed to a later view.
     */
    inner class OpenMainCommand :
        ViewCommand<SearchListerView>("openMain", SkipStrategy::class.java) {
        override fun apply(view: SearchListerView) = view.openMain()
    }

    override fun openMain() {
        val command = OpenMainCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openMain()
        viewCommands.afterApply(command)
    }

    /**
     * Skip, so sign-out reaches only views attached at call time.
     */
    inner class SignOutUserCommand :
        ViewCommand<SearchListerView>("signOutUser", SkipStrategy::class.java) {
        override fun apply(view: SearchListerView) = view.signOutUser()
    }

    override fun signOutUser() {
        val command = SignOutUserCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.signOutUser()
        viewCommands.afterApply(command)
    }

    /**
     * Has a tag distinct from drawFragmentsBelowToolbar, so both can stay queued; the one called
     * last is replayed last and sets the final layout.
     */
    inner class DrawFragmentsBelowStatusBarCommand :
        ViewCommand<SearchListerView>(
            "drawFragmentsBelowStatusBar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SearchListerView) = view.drawFragmentsBelowStatusBar()
    }

    override fun drawFragmentsBelowStatusBar() {
        val command = DrawFragmentsBelowStatusBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.drawFragmentsBelowStatusBar()
        viewCommands.afterApply(command)
    }

    /**
     * Counterpart of drawFragmentsBelowStatusBar, kept under its own tag.
     */
    inner class DrawFragmentsBelowToolbarCommand :
        ViewCommand<SearchListerView>(
            "drawFragmentsBelowToolbar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SearchListerView) = view.drawFragmentsBelowToolbar()
    }

    override fun drawFragmentsBelowToolbar() {
        val command = DrawFragmentsBelowToolbarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.drawFragmentsBelowToolbar()
        viewCommands.afterApply(command)
    }

    /**
     * Only the newest color stays queued: setToolbarColor(a) then setToolbarColor(b) leaves just
     * the b command to replay.
     */
    inner class SetToolbarColorCommand(val color: Int) :
        ViewCommand<SearchListerView>("setToolbarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchListerView) = view.setToolbarColor(color)
    }

    override fun setToolbarColor(color: Int) {
        val command = SetToolbarColorCommand(color)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setToolbarColor(color)
        viewCommands.afterApply(command)
    }

    /**
     * As with the color, a newer theme call replaces the queued one.
     */
    inner class SetToolbarThemeCommand(val themeRes: Int) :
        ViewCommand<SearchListerView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchListerView) = view.setToolbarTheme(themeRes)
    }

    override fun setToolbarTheme(themeRes: Int) {
        val command = SetToolbarThemeCommand(themeRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setToolbarTheme(themeRes)
        viewCommands.afterApply(command)
    }

    /**
     * Shares the tag "setToolbarTitle" with the resource-id overload, so under AddToEndSingle each
     * overload's call replaces the other's; setting a text title and then a resource title leaves
     * only the resource title to replay.
     */
    inner class SetToolbarTitle1Command(val title: String) :
        ViewCommand<SearchListerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchListerView) = view.setToolbarTitle(title)
    }

    override fun setToolbarTitle(title: String) {
        val command = SetToolbarTitle1Command(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setToolbarTitle(title)
        viewCommands.afterApply(command)
    }

    /**
     * Resource-id title; it replaces any queued text title through the shared tag.
     */
    inner class SetToolbarTitleCommand(val titleRes: Int) :
        ViewCommand<SearchListerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchListerView) = view.setToolbarTitle(titleRes)
    }

    override fun setToolbarTitle(titleRes: Int) {
        val command = SetToolbarTitleCommand(titleRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setToolbarTitle(titleRes)
        viewCommands.afterApply(command)
    }

    /**
     * Kept next to the newest showProgress because the tags differ. Example: show then hide gives
     * [show, hide], so a re-attached view shows and then hides the progress, ending hidden.
     */
    inner class HideProgressCommand :
        ViewCommand<SearchListerView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchListerView) = view.hideProgress()
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    /**
     * A later showProgress is moved to the end of the queue, so it wins over an earlier hide on
     * replay.
     */
    inner class ShowProgressCommand :
        ViewCommand<SearchListerView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchListerView) = view.showProgress()
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress()
        viewCommands.afterApply(command)
    }

    /**
     * Holds a View reference, but as a Skip command it is not stored in the queue.
     */
    inner class ShowKeyboardCommand(val targetView: View) :
        ViewCommand<SearchListerView>("showKeyboard", SkipStrategy::class.java) {
        override fun apply(view: SearchListerView) = view.showKeyboard(targetView)
    }

    override fun showKeyboard(targetView: View) {
        val command = ShowKeyboardCommand(targetView)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showKeyboard(targetView)
        viewCommands.afterApply(command)
    }

    /**
     * Skip, so a hide requested with no view is not replayed.
     */
    inner class HideKeyboardCommand :
        ViewCommand<SearchListerView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: SearchListerView) = view.hideKeyboard()
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideKeyboard()
        viewCommands.afterApply(command)
    }

    /**
     * Text overload, suffixed 1; iconRes may be null and is passed through unchanged.
     */
    inner class ShowSuccessMessage1Command(val message: String, val iconRes: Int?) :
        ViewCommand<SearchListerView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: SearchListerView) = view.showSuccessMessage(message, iconRes)
    }

    override fun showSuccessMessage(message: String, iconRes: Int?) {
        val command = ShowSuccessMessage1Command(message, iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showSuccessMessage(message, iconRes)
        viewCommands.afterApply(command)
    }

    /**
     * Resource-id overload with the same nullable iconRes; shares the tag "showSuccessMessage" but
     * is never queued.
     */
    inner class ShowSuccessMessageCommand(val messageRes: Int, val iconRes: Int?) :
        ViewCommand<SearchListerView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: SearchListerView) = view.showSuccessMessage(messageRes, iconRes)
    }

    override fun showSuccessMessage(messageRes: Int, iconRes: Int?) {
        val command = ShowSuccessMessageCommand(messageRes, iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showSuccessMessage(messageRes, iconRes)
        viewCommands.afterApply(command)
    }

    /**
     * Here the suffix 1 marks the resource-id overload, while the text overload has no suffix.
     */
    inner class ShowMessage1Command(val messageRes: Int) :
        ViewCommand<SearchListerView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: SearchListerView) = view.showMessage(messageRes)
    }

    override fun showMessage(messageRes: Int) {
        val command = ShowMessage1Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showMessage(messageRes)
        viewCommands.afterApply(command)
    }

    /**
     * Skip: a message shown while detached is not repeated when a view attaches.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<SearchListerView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: SearchListerView) = view.showMessage(message)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showMessage(message)
        viewCommands.afterApply(command)
    }

    /**
     * Resource-id error overload, suffixed 1; same Skip behaviour as the text version below.
     */
    inner class ShowError1Command(val errorRes: Int) :
        ViewCommand<SearchListerView>("showError", SkipStrategy::class.java) {
        override fun apply(view: SearchListerView) = view.showError(errorRes)
    }

    override fun showError(errorRes: Int) {
        val command = ShowError1Command(errorRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showError(errorRes)
        viewCommands.afterApply(command)
    }

    /**
     * Text error overload sharing the tag "showError".
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<SearchListerView>("showError", SkipStrategy::class.java) {
        override fun apply(view: SearchListerView) = view.showError(message)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showError(message)
        viewCommands.afterApply(command)
    }

    /**
     * Kept apart from showEmptyState because the tags differ, so replay order decides the final
     * state.
     */
    inner class HideEmptyStateCommand :
        ViewCommand<SearchListerView>("hideEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchListerView) = view.hideEmptyState()
    }

    override fun hideEmptyState() {
        val command = HideEmptyStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideEmptyState()
        viewCommands.afterApply(command)
    }

    /**
     * icon and notice are drawable and string resource ids, per the interface annotations.
     * Example: show, hide, show gives [show], then [show, hide], then [hide, show], so a
     * re-attached view ends with the empty state shown.
     */
    inner class ShowEmptyStateCommand(val icon: Int, val notice: Int) :
        ViewCommand<SearchListerView>("showEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchListerView) = view.showEmptyState(icon, notice)
    }

    override fun showEmptyState(icon: Int, notice: Int) {
        val command = ShowEmptyStateCommand(icon, notice)
        viewCommands.beforeApply(command)
        // The queued command from beforeApply stays even when this returns early, so the empty
        // state reaches the next view.
        if (hasNotView()) return
        for (view in views) view.showEmptyState(icon, notice)
        viewCommands.afterApply(command)
    }
}
