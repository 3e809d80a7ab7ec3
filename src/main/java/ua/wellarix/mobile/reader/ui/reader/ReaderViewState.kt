/*
 * Implements ReaderView by turning each call into a command object and passing it through Moxy's
 * view-state queue before forwarding it to every attached screen. Each method builds its command,
 * lets viewCommands.beforeApply apply the command's strategy, returns early if no screen is
 * attached, calls the same method on each view in views, and ends with viewCommands.afterApply.
 * The inner command classes hold the call's arguments and repeat the call through apply, which is
 * how queued commands reach a screen that attaches later. AddToEndSingleStrategy commands stay in
 * the queue, one per command class, while SkipStrategy commands are never queued and are lost when
 * no screen is attached.
 */
package ua.wellarix.mobile.reader.ui.reader

import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import org.zenvovel.book.Book
import org.zenvovel.text.Position
import ua.wellarix.mobile.reader.ui.info.entity.BookEntity

/**
 * Every method below uses two members owned by MvpViewState: views, the set of screens attached
 * now, and viewCommands, the replay queue that MvpViewState re-applies to each screen as it
 * attaches.
 */
open class `ReaderView$$State` : MvpViewState<ReaderView>(), ReaderView {
    /**
     * Inherited through BaseMvpView. All forwarding methods share this shape, and the order
     * matters: beforeApply runs before the attachment check, so an AddToEndSingle command like
     * this one is recorded even when no screen is attached and is replayed once one attaches.
     */
    override fun drawFragmentsBelowStatusBar() {
        // A fresh command object is built on every call; its tag and strategy are fixed by the
        // command class, not by the caller.
        val command = DrawFragmentsBelowStatusBarCommand()
        // For AddToEndSingleStrategy, any earlier DrawFragmentsBelowStatusBarCommand is removed
        // from the queue and this one is appended, so the queue never holds more than one of this
        // class.
        viewCommands.beforeApply(command)

        // With no screen attached the method ends here and afterApply is not reached; the queued
        // command is then the only effect of the call.
        if (hasNotView()) return

        // Each attached screen receives a direct call; the command's apply is not used on this
        // path.
        views.forEach { it.drawFragmentsBelowStatusBar() }

        // Runs the strategy's after-delivery hook; for the AddToEndSingle and Skip strategies used
        // in this class it leaves the queue unchanged.
        viewCommands.afterApply(command)
    }

    /**
     * A separate command class from the status-bar variant, so both can be queued and are replayed
     * in the order of their latest calls. For example, calling below-toolbar and then
     * below-status-bar makes a new screen apply the status-bar layout last.
     */
    override fun drawFragmentsBelowToolbar() {
        val command = DrawFragmentsBelowToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.drawFragmentsBelowToolbar() }

        viewCommands.afterApply(command)
    }

    /**
     * ShowToolbarCommand and HideToolbarCommand are different classes, so neither replaces the
     * other; the queue keeps both, ordered by their latest calls. Example: show, hide, show gives
     * [Show], then [Show, Hide], then the old Show is removed and a new one appended, leaving
     * [Hide, Show], so a newly attached screen ends with the toolbar shown.
     */
    override fun showToolbar() {
        val command = ShowToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToolbar() }

        viewCommands.afterApply(command)
    }

    override fun hideToolbar() {
        val command = HideToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideToolbar() }

        viewCommands.afterApply(command)
    }

    /**
     * Skip strategy: beforeApply stores nothing, so if no screen is attached the navigation
     * request is dropped and is not repeated when one attaches.
     */
    override fun openMain() {
        val command = OpenMainCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openMain() }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped like openMain; each attached screen receives it exactly once per call.
     */
    override fun openPlayStore() {
        val command = OpenPlayStoreCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openPlayStore() }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped, so a sign-out request made while no screen is attached reaches no screen, now or
     * later.
     */
    override fun signOutUser() {
        val command = SignOutUserCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.signOutUser() }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest colour survives in the queue: setToolbarColor(A) then setToolbarColor(B),
     * with no screen attached, leaves a single SetToolbarColorCommand holding B.
     */
    override fun setToolbarColor(@ColorRes colorResource: Int) {
        val command = SetToolbarColorCommand(colorResource)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setToolbarColor(colorResource) }

        viewCommands.afterApply(command)
    }

    /**
     * The theme id follows the same replacement rule, independently of the colour command, so one
     * queued theme and one queued colour can coexist.
     */
    override fun setToolbarTheme(@StyleRes themeResource: Int) {
        val command = SetToolbarThemeCommand(themeResource)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setToolbarTheme(themeResource) }

        viewCommands.afterApply(command)
    }

    /**
     * The resource-id and String overloads use different command classes that share the tag
     * "setToolbarTitle"; replacement compares classes, so one of each can be queued, and the one
     * called last is replayed last.
     */
    override fun setToolbarTitle(@StringRes titleResource: Int) {
        val command = SetToolbarTitleCommand(titleResource)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setToolbarTitle(titleResource) }

        viewCommands.afterApply(command)
    }

    /**
     * Example: setToolbarTitle(R) followed by setToolbarTitle("Foo") queues
     * [SetToolbarTitleCommand(R), SetToolbarTitle1Command("Foo")], so a new screen applies the
     * String title last.
     */
    override fun setToolbarTitle(title: String) {
        val command = SetToolbarTitle1Command(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setToolbarTitle(title) }

        viewCommands.afterApply(command)
    }

    /**
     * Progress show and hide are two queued classes like the toolbar pair, so a screen that
     * attaches after hideProgress replays the show and then the hide, ending hidden.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgress() }

        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideProgress() }

        viewCommands.afterApply(command)
    }

    /**
     * The anchor View goes into a Skip command that beforeApply does not store, so the command
     * keeps no reference to it once this method returns.
     */
    override fun showKeyboard(anchorView: View) {
        val command = ShowKeyboard1Command(anchorView)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showKeyboard(anchorView) }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped, so hiding the keyboard affects only screens attached now.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideKeyboard() }

        viewCommands.afterApply(command)
    }

    /**
     * drawableResource may be null and is passed to each screen unchanged; the message is dropped
     * when no screen is attached.
     */
    override fun showSuccessMessage(@StringRes messageResource: Int, @DrawableRes drawableResource: Int?) {
        val command = ShowSuccessMessageCommand(messageResource, drawableResource)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSuccessMessage(messageResource, drawableResource) }

        viewCommands.afterApply(command)
    }

    /**
     * String form of the success message, built on ShowSuccessMessage1Command but otherwise
     * handled like the resource form above.
     */
    override fun showSuccessMessage(message: String, @DrawableRes drawableResource: Int?) {
        val command = ShowSuccessMessage1Command(message, drawableResource)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSuccessMessage(message, drawableResource) }

        viewCommands.afterApply(command)
    }

    /**
     * Plain messages and errors are all skipped: one raised while no screen is attached is never
     * shown later.
     */
    override fun showMessage(@StringRes messageResource: Int) {
        val command = ShowMessage1Command(messageResource)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessage(messageResource) }

        viewCommands.afterApply(command)
    }

    /**
     * Uses ShowMessageCommand, while the resource-id overload uses ShowMessage1Command; both carry
     * the tag "showMessage".
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessage(message) }

        viewCommands.afterApply(command)
    }

    /**
     * Resource-id error, carried by ShowError1Command; the String form below uses
     * ShowErrorCommand.
     */
    override fun showError(@StringRes messageResource: Int) {
        val command = ShowError1Command(messageResource)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(messageResource) }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(message) }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped, so one call vibrates once per attached screen, and not at all when none is
     * attached.
     */
    override fun vibrate() {
        val command = VibrateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.vibrate() }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped, so a request made while no screen is attached does not start the player service
     * later.
     */
    override fun startPlayerService() {
        val command = StartPlayerServiceCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.startPlayerService() }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped like startPlayerService, so a stop request with no screen attached has no effect.
     */
    override fun stopCurrentlyPlayingMedia() {
        val command = StopCurrentlyPlayingMediaCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.stopCurrentlyPlayingMedia() }

        viewCommands.afterApply(command)
    }

    /**
     * tag may be null and is forwarded as is; the command stores it under the name
     * notificationTag.
     */
    override fun cancelNotification(tag: String?, id: Int) {
        val command = CancelNotificationCommand(tag, id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.cancelNotification(tag, id) }

        viewCommands.afterApply(command)
    }

    /**
     * Both overloads require a non-null anchor view.
     */
    override fun showInfoMessage(@StringRes messageResource: Int, anchorView: View, gravity: Int, offset: Int) {
        // Each attached screen receives the same anchor View, gravity and offset, and nothing is
        // kept for later screens.
        val command = ShowInfoMessageCommand(messageResource, anchorView, gravity, offset)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showInfoMessage(messageResource, anchorView, gravity, offset) }

        viewCommands.afterApply(command)
    }

    /**
     * String variant of the resource overload above, carried by ShowInfoMessage1Command under the
     * same tag "showInfoMessage".
     */
    override fun showInfoMessage(message: String, anchorView: View, gravity: Int, offset: Int) {
        val command = ShowInfoMessage1Command(message, anchorView, gravity, offset)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showInfoMessage(message, anchorView, gravity, offset) }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped: if no screen is attached, the close request is lost rather than applied when a
     * screen next attaches.
     */
    override fun closeReader() {
        val command = CloseReaderCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.closeReader() }

        viewCommands.afterApply(command)
    }

    /**
     * The product id reaches only screens attached at this call.
     */
    override fun setPreviewResult(productId: String) {
        val command = SetPreviewResultCommand(productId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setPreviewResult(productId) }

        viewCommands.afterApply(command)
    }

    /**
     * The no-argument overload declared in ReaderView uses ShowKeyboardCommand, while the View
     * overload above uses ShowKeyboard1Command; both are tagged "showKeyboard" and both are
     * skipped.
     */
    override fun showKeyboard() {
        val command = ShowKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showKeyboard() }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped, so a notes reload requested with no screen attached does not happen when one
     * attaches.
     */
    override fun reloadNotes() {
        val command = ReloadNotesCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.reloadNotes() }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped like reloadNotes; the request reaches only screens attached now.
     */
    override fun addToNotes() {
        val command = AddToNotesCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.addToNotes() }

        viewCommands.afterApply(command)
    }

    /**
     * Bottom-bar visibility uses the same two-class replay as the toolbar pair, so the last of
     * hide and show called is the last one replayed.
     */
    override fun hideBottomBar() {
        val command = HideBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideBottomBar() }

        viewCommands.afterApply(command)
    }

    override fun showBottomBar() {
        val command = ShowBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showBottomBar() }

        viewCommands.afterApply(command)
    }

    /**
     * The preview title and the book title are separate command classes, so both may be queued,
     * each holding only its latest String.
     */
    override fun setBookPreviewTitle(title: String) {
        val command = SetBookPreviewTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setBookPreviewTitle(title) }

        viewCommands.afterApply(command)
    }

    override fun setBookTitle(title: String) {
        val command = SetBookTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setBookTitle(title) }

        viewCommands.afterApply(command)
    }

    /**
     * The info window's text colour and background are queued so they are reapplied on attach,
     * while showInfoWindow further down is skipped.
     */
    override fun setInfoWindowTextColor(@ColorRes colorResource: Int) {
        val command = SetInfoWindowTextColorCommand(colorResource)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setInfoWindowTextColor(colorResource) }

        viewCommands.afterApply(command)
    }

    /**
     * Replaces any earlier queued background id; the text colour command is unaffected.
     */
    override fun setInfoWindowBackground(@DrawableRes drawableResource: Int) {
        val command = SetInfoWindowBackgroundCommand(drawableResource)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setInfoWindowBackground(drawableResource) }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped: two forward calls made while no screen is attached move a later screen zero pages,
     * not two.
     */
    override fun scrollPageForward() {
        val command = ScrollPageForwardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.scrollPageForward() }

        viewCommands.afterApply(command)
    }

    /**
     * Same rule as scrolling forward: nothing is queued for replay.
     */
    override fun scrollPageBackward() {
        val command = ScrollPageBackwardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.scrollPageBackward() }

        viewCommands.afterApply(command)
    }

    /**
     * The three check and analytics requests here are skipped, so each runs only on screens
     * attached at the call.
     */
    override fun checkBookReviewState() {
        val command = CheckBookReviewStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.checkBookReviewState() }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped like checkBookReviewState; a screen attaching later is not asked to check the limit.
     */
    override fun checkBookPreviewLimit() {
        val command = CheckBookPreviewLimitCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.checkBookPreviewLimit() }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped, so no progress analytics are saved through this path while no screen is attached.
     */
    override fun saveBookProgressAnalytics() {
        val command = SaveBookProgressAnalyticsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.saveBookProgressAnalytics() }

        viewCommands.afterApply(command)
    }

    /**
     * drawableResource may be null and is forwarded as is; the whole request is dropped when no
     * screen is attached.
     */
    override fun showInfoWindow(@StringRes textResource: Int, @DrawableRes drawableResource: Int?, @ColorRes drawableColor: Int) {
        val command = ShowInfoWindowCommand(textResource, drawableResource, drawableColor)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showInfoWindow(textResource, drawableResource, drawableColor) }

        viewCommands.afterApply(command)
    }

    /**
     * All four values travel in one command, so a later call replaces all four at once; values
     * from an earlier call are never mixed with those of a later one.
     */
    override fun setBookProgressBarColors(@ColorRes progressResource: Int, @ColorRes progressBackgroundResource: Int, @ColorRes progressTextResource: Int, progressWrapperBackgroundColor: Int) {
        val command = SetBookProgressBarColorsCommand(progressResource, progressBackgroundResource, progressTextResource, progressWrapperBackgroundColor)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setBookProgressBarColors(progressResource, progressBackgroundResource, progressTextResource, progressWrapperBackgroundColor) }

        viewCommands.afterApply(command)
    }

    /**
     * Stores no arguments, so replay only asks the screen to refresh its progress; any number of
     * calls collapse to one queued command.
     */
    override fun updateBookProgress() {
        val command = UpdateBookProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateBookProgress() }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped, unlike updateBookProgress: a page set while no screen is attached is not restored
     * on attach.
     */
    override fun setReaderPage(position: Int) {
        val command = SetReaderPageCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setReaderPage(position) }

        viewCommands.afterApply(command)
    }

    /**
     * Bookmarked and not-bookmarked are separate queued classes. Example: bookmarked(c1),
     * notBookmarked(c2), bookmarked(c3) leaves [NotBookmarked(c2), Bookmarked(c3)], so replay ends
     * in the bookmarked state with colour c3.
     */
    override fun setPageNotBookmarked(@ColorRes drawableColor: Int) {
        val command = SetPageNotBookmarkedCommand(drawableColor)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setPageNotBookmarked(drawableColor) }

        viewCommands.afterApply(command)
    }

    /**
     * Counterpart of setPageNotBookmarked above; see the worked order there.
     */
    override fun setPageBookmarked(@ColorRes drawableColor: Int) {
        val command = SetPageBookmarkedCommand(drawableColor)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setPageBookmarked(drawableColor) }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped, so a screen attaching later is not asked to recheck the bookmark and relies on the
     * replayed bookmark commands.
     */
    override fun checkBookmarkState() {
        val command = CheckBookmarkStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.checkBookmarkState() }

        viewCommands.afterApply(command)
    }

    /**
     * The selected text is forwarded only to screens attached now.
     */
    override fun browseText(selectedText: String) {
        val command = BrowseTextCommand(selectedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.browseText(selectedText) }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped like browseText, so a copy requested with no screen attached is dropped.
     */
    override fun copyText(selectedText: String) {
        val command = CopyTextCommand(selectedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.copyText(selectedText) }

        viewCommands.afterApply(command)
    }

    /**
     * This two-argument overload is inherited rather than declared in ReaderView; it uses
     * ShareText1Command, while the three-argument form uses ShareTextCommand, and both are tagged
     * "shareText" and skipped.
     */
    override fun shareText(selectedText: String, bookId: String) {
        val command = ShareText1Command(selectedText, bookId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.shareText(selectedText, bookId) }

        viewCommands.afterApply(command)
    }

    override fun shareText(selectedText: String, bookId: String, bookTitle: String) {
        val command = ShareTextCommand(selectedText, bookId, bookTitle)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.shareText(selectedText, bookId, bookTitle) }

        viewCommands.afterApply(command)
    }

    /**
     * Search actions are skipped: a query issued while no screen is attached is not run later.
     */
    override fun performReaderSearch(query: String) {
        val command = PerformReaderSearchCommand(query)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.performReaderSearch(query) }

        viewCommands.afterApply(command)
    }

    /**
     * Queued with no arguments, so repeated calls collapse to one replayed refresh.
     */
    override fun updateSearchPanelButtonsState() {
        val command = UpdateSearchPanelButtonsStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateSearchPanelButtonsState() }

        viewCommands.afterApply(command)
    }

    /**
     * Search panel visibility follows the show/hide replay rule; hide then show leaves [Hide,
     * Show] and a new screen ends with the panel shown.
     */
    override fun hideSearchPanel() {
        val command = HideSearchPanelCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideSearchPanel() }

        viewCommands.afterApply(command)
    }

    override fun showSearchPanel() {
        val command = ShowSearchPanelCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSearchPanel() }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped like performReaderSearch; the query reaches only screens attached now.
     */
    override fun searchInText(query: String) {
        val command = SearchInTextCommand(query)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.searchInText(query) }

        viewCommands.afterApply(command)
    }

    /**
     * Menu item colour is queued, so the latest colour is reapplied on attach.
     */
    override fun setMenuItemsColor(@ColorRes colorResource: Int) {
        val command = SetMenuItemsColorCommand(colorResource)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setMenuItemsColor(colorResource) }

        viewCommands.afterApply(command)
    }

    /**
     * Show and hide menu items are two queued classes, replayed in the order of their latest
     * calls.
     */
    override fun showMenuItems() {
        val command = ShowMenuItemsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMenuItems() }

        viewCommands.afterApply(command)
    }

    override fun hideMenuItems() {
        val command = HideMenuItemsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideMenuItems() }

        viewCommands.afterApply(command)
    }

    /**
     * The toolbar search box, unlike the search panel, is skipped, so its visibility is not
     * restored on attach.
     */
    override fun hideToolbarSearch() {
        val command = HideToolbarSearchCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideToolbarSearch() }

        viewCommands.afterApply(command)
    }

    /**
     * The query reaches only screens attached at the call; it is not kept for replay.
     */
    override fun showToolbarSearch(searchQuery: String) {
        val command = ShowToolbarSearchCommand(searchQuery)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToolbarSearch(searchQuery) }

        viewCommands.afterApply(command)
    }

    /**
     * Moving between search results is skipped, so steps taken with no screen attached are lost.
     */
    override fun readerFindClosest() {
        val command = ReaderFindClosestCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.readerFindClosest() }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped like readerFindClosest.
     */
    override fun readerFindPrevious() {
        val command = ReaderFindPreviousCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.readerFindPrevious() }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped like readerFindClosest.
     */
    override fun readerFindNext() {
        val command = ReaderFindNextCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.readerFindNext() }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped, so results are cleared only on screens attached now.
     */
    override fun clearReaderSearchResults() {
        val command = ClearReaderSearchResultsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.clearReaderSearchResults() }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped like clearReaderSearchResults.
     */
    override fun clearReaderSelections() {
        val command = ClearReaderSelectionsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.clearReaderSelections() }

        viewCommands.afterApply(command)
    }

    /**
     * System UI show and hide are queued as two classes; a screen attaching after show and then
     * hide replays both and ends with the system UI hidden.
     */
    override fun showSystemUI() {
        val command = ShowSystemUICommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSystemUI() }

        viewCommands.afterApply(command)
    }

    override fun hideSystemUI() {
        val command = HideSystemUICommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideSystemUI() }

        viewCommands.afterApply(command)
    }

    /**
     * Hiding the selection panel is queued separately from showing it, so the later of the two
     * calls is replayed last.
     */
    override fun hideSelectionPanel() {
        val command = HideSelectionPanelCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideSelectionPanel() }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the List reference it is given, with no copy made here, and that list is
     * what a later-attaching screen receives on replay.
     */
    override fun showSelectionPanel(selectionRects: List<Rect>) {
        val command = ShowSelectionPanelCommand(selectionRects)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSelectionPanel(selectionRects) }

        viewCommands.afterApply(command)
    }

    /**
     * Reader progress show and hide are queued like the general progress pair above but as
     * separate classes, so the two pairs do not replace each other.
     */
    override fun showReaderProgress() {
        val command = ShowReaderProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showReaderProgress() }

        viewCommands.afterApply(command)
    }

    override fun hideReaderProgress() {
        val command = HideReaderProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideReaderProgress() }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped, so the menu is invalidated only on screens attached now.
     */
    override fun invalidateMenuItems() {
        val command = InvalidateMenuItemsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.invalidateMenuItems() }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped like invalidateMenuItems.
     */
    override fun invalidateReaderView() {
        val command = InvalidateReaderViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.invalidateReaderView() }

        viewCommands.afterApply(command)
    }

    /**
     * The BookEntity is forwarded only to screens attached at the call.
     */
    override fun openInfo(tableOfContentEntity: BookEntity) {
        val command = OpenInfoCommand(tableOfContentEntity)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openInfo(tableOfContentEntity) }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped, so opening settings while no screen is attached does nothing.
     */
    override fun openSettings() {
        val command = OpenSettingsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openSettings() }

        viewCommands.afterApply(command)
    }

    /**
     * Both review requests here are skipped and carry the same two Strings: product id first, then
     * title.
     */
    override fun openReviewUpdate(productId: String, productTitle: String) {
        val command = OpenReviewUpdateCommand(productId, productTitle)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openReviewUpdate(productId, productTitle) }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped like openReviewUpdate, so the notification reaches only screens attached now.
     */
    override fun showReviewNotification(productId: String, productTitle: String) {
        val command = ShowReviewNotificationCommand(productId, productTitle)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showReviewNotification(productId, productTitle) }

        viewCommands.afterApply(command)
    }

    /**
     * Registering and unregistering broadcasts are both skipped, so a screen attaching between the
     * two calls receives neither.
     */
    override fun unregisterBroadcasts() {
        val command = UnregisterBroadcastsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.unregisterBroadcasts() }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped like unregisterBroadcasts.
     */
    override fun registerBroadcasts() {
        val command = RegisterBroadcastsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.registerBroadcasts() }

        viewCommands.afterApply(command)
    }

    /**
     * Keep-screen-on changes are skipped, so a screen attaching later receives neither an earlier
     * add nor an earlier remove.
     */
    override fun removeScreenAlwaysOnFlag() {
        val command = RemoveScreenAlwaysOnFlagCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.removeScreenAlwaysOnFlag() }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped like removeScreenAlwaysOnFlag.
     */
    override fun addScreenAlwaysOnFlag() {
        val command = AddScreenAlwaysOnFlagCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.addScreenAlwaysOnFlag() }

        viewCommands.afterApply(command)
    }

    /**
     * The Position reaches only screens attached at the call.
     */
    override fun navigateBookToPosition(position: Position) {
        val command = NavigateBookToPositionCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.navigateBookToPosition(position) }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped, so the selection colour is not reapplied to a screen that attaches later.
     */
    override fun setSelectionBackgroundColor(@ColorRes colorResource: Int) {
        val command = SetSelectionBackgroundColorCommand(colorResource)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setSelectionBackgroundColor(colorResource) }

        viewCommands.afterApply(command)
    }

    /**
     * Font family and size are skipped, so each screen gets them only from calls made while it is
     * attached.
     */
    override fun setTextFontFamily(family: String) {
        val command = SetTextFontFamilyCommand(family)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setTextFontFamily(family) }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped like setTextFontFamily.
     */
    override fun setTextFontSize(size: Int) {
        val command = SetTextFontSizeCommand(size)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setTextFontSize(size) }

        viewCommands.afterApply(command)
    }

    /**
     * Example: changeScreenBrightness(40) then changeScreenBrightness(70) with no screen attached
     * leaves one command holding 70, which a screen receives when it attaches.
     */
    override fun changeScreenBrightness(value: Int) {
        val command = ChangeScreenBrightnessCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.changeScreenBrightness(value) }

        viewCommands.afterApply(command)
    }

    /**
     * The Long value is forwarded unchanged and is not kept for replay.
     */
    override fun setTextColor(rgbColor: Long) {
        val command = SetTextColorCommand(rgbColor)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setTextColor(rgbColor) }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped, so the background colour is not reapplied on attach.
     */
    override fun setBackgroundColor(@ColorRes colorResource: Int) {
        val command = SetBackgroundColorCommand(colorResource)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setBackgroundColor(colorResource) }

        viewCommands.afterApply(command)
    }

    /**
     * The Book is forwarded only to screens attached now; it is not stored for replay.
     */
    override fun setBook(book: Book) {
        val command = SetBookCommand(book)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setBook(book) }

        viewCommands.afterApply(command)
    }
    /**
     * Each command class stores its call's arguments in vals and, in apply, repeats the matching
     * call on the view it is given. The first ViewCommand argument is the tag and the second is
     * the strategy class that viewCommands consults in beforeApply and afterApply.
     */
    inner class SetToolbarColorCommand(@ColorRes val colorResource: Int) : ViewCommand<ReaderView>("setToolbarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.setToolbarColor(colorResource)
        }
    }

    /**
     * Under SkipStrategy this command is never queued, so replay never reaches its apply.
     */
    inner class SetBookCommand(val book: Book) : ViewCommand<ReaderView>("setBook", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.setBook(book)
        }
    }

    /**
     * Queued one at a time; a new theme call replaces this command.
     */
    inner class SetToolbarThemeCommand(@StyleRes val themeResource: Int) : ViewCommand<ReaderView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.setToolbarTheme(themeResource)
        }
    }

    /**
     * Shares the tag "setToolbarTitle" with SetToolbarTitleCommand but is a different class, and
     * replacement compares classes.
     */
    inner class SetToolbarTitle1Command(val title: String) : ViewCommand<ReaderView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.setToolbarTitle(title)
        }
    }

    /**
     * Queued under AddToEndSingle; does not replace ShowProgressCommand.
     */
    inner class HideProgressCommand : ViewCommand<ReaderView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.hideProgress()
        }
    }

    /**
     * A separate class from ShowToolbarCommand, so both may be in the queue at once.
     */
    inner class HideToolbarCommand : ViewCommand<ReaderView>("hideToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.hideToolbar()
        }
    }

    /**
     * Skipped, so this apply is not reached by replay.
     */
    inner class OpenMainCommand : ViewCommand<ReaderView>("openMain", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.openMain()
        }
    }

    inner class OpenPlayStoreCommand : ViewCommand<ReaderView>("openPlayStore", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.openPlayStore()
        }
    }

    inner class SignOutUserCommand : ViewCommand<ReaderView>("signOutUser", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.signOutUser()
        }
    }

    /**
     * The two draw-fragments commands are distinct classes with their own tags, so each keeps its
     * own latest entry.
     */
    inner class DrawFragmentsBelowStatusBarCommand : ViewCommand<ReaderView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.drawFragmentsBelowStatusBar()
        }
    }

    inner class DrawFragmentsBelowToolbarCommand : ViewCommand<ReaderView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.drawFragmentsBelowToolbar()
        }
    }

    inner class ShowToolbarCommand : ViewCommand<ReaderView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.showToolbar()
        }
    }

    /**
     * Carries the resource-id title under the same tag as SetToolbarTitle1Command.
     */
    inner class SetToolbarTitleCommand(@StringRes val titleResource: Int) : ViewCommand<ReaderView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.setToolbarTitle(titleResource)
        }
    }

    inner class VibrateCommand : ViewCommand<ReaderView>("vibrate", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.vibrate()
        }
    }

    inner class HideKeyboardCommand : ViewCommand<ReaderView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.hideKeyboard()
        }
    }

    /**
     * Carries the resource-id form of showMessage; ShowMessageCommand carries the String form
     * under the same tag.
     */
    inner class ShowMessage1Command(@StringRes val messageResource: Int) : ViewCommand<ReaderView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.showMessage(messageResource)
        }
    }

    /**
     * Skipped, so a background colour set while no screen is attached is not held here.
     */
    inner class SetBackgroundColorCommand(@ColorRes val colorResource: Int) : ViewCommand<ReaderView>("setBackgroundColor", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.setBackgroundColor(colorResource)
        }
    }

    inner class ShowProgressCommand : ViewCommand<ReaderView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.showProgress()
        }
    }

    /**
     * Holds the anchor View only while the forwarding call runs, since skipped commands are not
     * queued.
     */
    inner class ShowKeyboard1Command(val anchorView: View) : ViewCommand<ReaderView>("showKeyboard", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.showKeyboard(anchorView)
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<ReaderView>("showError", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.showError(message)
        }
    }

    /**
     * drawableResource may be null; apply passes it on unchanged.
     */
    inner class ShowSuccessMessage1Command(val message: String, @DrawableRes val drawableResource: Int?) : ViewCommand<ReaderView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.showSuccessMessage(message, drawableResource)
        }
    }

    /**
     * Resource-id form of the success message; the nullable drawable is handled as in
     * ShowSuccessMessage1Command.
     */
    inner class ShowSuccessMessageCommand(@StringRes val messageResource: Int, @DrawableRes val drawableResource: Int?) : ViewCommand<ReaderView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.showSuccessMessage(messageResource, drawableResource)
        }
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<ReaderView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.showMessage(message)
        }
    }

    inner class ShowError1Command(@StringRes val messageResource: Int) : ViewCommand<ReaderView>("showError", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.showError(messageResource)
        }
    }

    /**
     * Skipped, so a close request never waits in the queue.
     */
    inner class CloseReaderCommand : ViewCommand<ReaderView>("closeReader", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.closeReader()
        }
    }

    inner class SetPreviewResultCommand(val productId: String) : ViewCommand<ReaderView>("setPreviewResult", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.setPreviewResult(productId)
        }
    }

    inner class ShowKeyboardCommand : ViewCommand<ReaderView>("showKeyboard", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.showKeyboard()
        }
    }

    inner class ReloadNotesCommand : ViewCommand<ReaderView>("reloadNotes", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.reloadNotes()
        }
    }

    inner class AddToNotesCommand : ViewCommand<ReaderView>("addToNotes", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.addToNotes()
        }
    }

    /**
     * Both bottom-bar commands are queued and replayed in the order of their latest calls.
     */
    inner class HideBottomBarCommand : ViewCommand<ReaderView>("hideBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.hideBottomBar()
        }
    }

    inner class ShowBottomBarCommand : ViewCommand<ReaderView>("showBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.showBottomBar()
        }
    }

    /**
     * Holds only the latest preview title; a new call replaces it.
     */
    inner class SetBookPreviewTitleCommand(val title: String) : ViewCommand<ReaderView>("setBookPreviewTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.setBookPreviewTitle(title)
        }
    }

    inner class SetBookTitleCommand(val title: String) : ViewCommand<ReaderView>("setBookTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.setBookTitle(title)
        }
    }

    inner class SetInfoWindowTextColorCommand(@ColorRes val colorResource: Int) : ViewCommand<ReaderView>("setInfoWindowTextColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.setInfoWindowTextColor(colorResource)
        }
    }

    /**
     * Holds one drawable id; a new call replaces it.
     */
    inner class SetInfoWindowBackgroundCommand(@DrawableRes val drawableResource: Int) : ViewCommand<ReaderView>("setInfoWindowBackground", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.setInfoWindowBackground(drawableResource)
        }
    }

    /**
     * Skipped, so page turns never build up in the queue.
     */
    inner class ScrollPageForwardCommand : ViewCommand<ReaderView>("scrollPageForward", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.scrollPageForward()
        }
    }

    inner class ScrollPageBackwardCommand : ViewCommand<ReaderView>("scrollPageBackward", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.scrollPageBackward()
        }
    }

    inner class CheckBookReviewStateCommand : ViewCommand<ReaderView>("checkBookReviewState", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.checkBookReviewState()
        }
    }

    inner class CheckBookPreviewLimitCommand : ViewCommand<ReaderView>("checkBookPreviewLimit", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.checkBookPreviewLimit()
        }
    }

    inner class SaveBookProgressAnalyticsCommand : ViewCommand<ReaderView>("saveBookProgressAnalytics", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.saveBookProgressAnalytics()
        }
    }

    /**
     * drawableResource is nullable here, unlike drawableColor.
     */
    inner class ShowInfoWindowCommand(@StringRes val textResource: Int, @DrawableRes val drawableResource: Int?, @ColorRes val drawableColor: Int) : ViewCommand<ReaderView>("showInfoWindow", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.showInfoWindow(textResource, drawableResource, drawableColor)
        }
    }

    /**
     * apply passes the four values back in the order they were given: progress, background, text,
     * then wrapper background.
     */
    inner class SetBookProgressBarColorsCommand(@ColorRes val progressResource: Int, @ColorRes val progressBackgroundResource: Int, @ColorRes val progressTextResource: Int, val progressWrapperBackgroundColor: Int) : ViewCommand<ReaderView>("setBookProgressBarColors", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.setBookProgressBarColors(progressResource, progressBackgroundResource, progressTextResource, progressWrapperBackgroundColor)
        }
    }

    /**
     * Carries no data, so replay only triggers a refresh on the newly attached screen.
     */
    inner class UpdateBookProgressCommand : ViewCommand<ReaderView>("updateBookProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.updateBookProgress()
        }
    }

    /**
     * The page position is held only for the forwarding call.
     */
    inner class SetReaderPageCommand(val position: Int) : ViewCommand<ReaderView>("setReaderPage", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.setReaderPage(position)
        }
    }

    /**
     * Replay of this and SetPageBookmarkedCommand follows the order shown at setPageBookmarked
     * above.
     */
    inner class SetPageNotBookmarkedCommand(@ColorRes val drawableColor: Int) : ViewCommand<ReaderView>("setPageNotBookmarked", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.setPageNotBookmarked(drawableColor)
        }
    }

    inner class SetPageBookmarkedCommand(@ColorRes val drawableColor: Int) : ViewCommand<ReaderView>("setPageBookmarked", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.setPageBookmarked(drawableColor)
        }
    }

    inner class CheckBookmarkStateCommand : ViewCommand<ReaderView>("checkBookmarkState", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.checkBookmarkState()
        }
    }

    inner class BrowseTextCommand(val selectedText: String) : ViewCommand<ReaderView>("browseText", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.browseText(selectedText)
        }
    }

    inner class CopyTextCommand(val selectedText: String) : ViewCommand<ReaderView>("copyText", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.copyText(selectedText)
        }
    }

    /**
     * Two-argument share, skipped like its three-argument counterpart below.
     */
    inner class ShareText1Command(val selectedText: String, val bookId: String) : ViewCommand<ReaderView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.shareText(selectedText, bookId)
        }
    }

    /**
     * Three-argument share; the tag matches ShareText1Command but the class differs.
     */
    inner class ShareTextCommand(val selectedText: String, val bookId: String, val bookTitle: String) : ViewCommand<ReaderView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.shareText(selectedText, bookId, bookTitle)
        }
    }

    inner class PerformReaderSearchCommand(val query: String) : ViewCommand<ReaderView>("performReaderSearch", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.performReaderSearch(query)
        }
    }

    /**
     * Queued, so a newly attached screen refreshes its search buttons once.
     */
    inner class UpdateSearchPanelButtonsStateCommand : ViewCommand<ReaderView>("updateSearchPanelButtonsState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.updateSearchPanelButtonsState()
        }
    }

    inner class HideSearchPanelCommand : ViewCommand<ReaderView>("hideSearchPanel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.hideSearchPanel()
        }
    }

    /**
     * Counterpart of HideSearchPanelCommand; both may be queued.
     */
    inner class ShowSearchPanelCommand : ViewCommand<ReaderView>("showSearchPanel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.showSearchPanel()
        }
    }

    /**
     * Skipped, so the query is not kept.
     */
    inner class SearchInTextCommand(val query: String) : ViewCommand<ReaderView>("searchInText", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.searchInText(query)
        }
    }

    /**
     * Holds the latest menu colour for replay.
     */
    inner class SetMenuItemsColorCommand(@ColorRes val colorResource: Int) : ViewCommand<ReaderView>("setMenuItemsColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.setMenuItemsColor(colorResource)
        }
    }

    inner class ShowMenuItemsCommand : ViewCommand<ReaderView>("showMenuItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.showMenuItems()
        }
    }

    inner class HideMenuItemsCommand : ViewCommand<ReaderView>("hideMenuItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.hideMenuItems()
        }
    }

    inner class HideToolbarSearchCommand : ViewCommand<ReaderView>("hideToolbarSearch", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.hideToolbarSearch()
        }
    }

    /**
     * Skipped, so the query shown in the toolbar search is not restored on attach.
     */
    inner class ShowToolbarSearchCommand(val searchQuery: String) : ViewCommand<ReaderView>("showToolbarSearch", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.showToolbarSearch(searchQuery)
        }
    }

    /**
     * The three find commands carry no data and are never queued.
     */
    inner class ReaderFindClosestCommand : ViewCommand<ReaderView>("readerFindClosest", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.readerFindClosest()
        }
    }

    inner class ReaderFindPreviousCommand : ViewCommand<ReaderView>("readerFindPrevious", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.readerFindPrevious()
        }
    }

    inner class ReaderFindNextCommand : ViewCommand<ReaderView>("readerFindNext", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.readerFindNext()
        }
    }

    inner class ClearReaderSearchResultsCommand : ViewCommand<ReaderView>("clearReaderSearchResults", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.clearReaderSearchResults()
        }
    }

    inner class ClearReaderSelectionsCommand : ViewCommand<ReaderView>("clearReaderSelections", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.clearReaderSelections()
        }
    }

    /**
     * Show and hide system UI are separate queued classes.
     */
    inner class ShowSystemUICommand : ViewCommand<ReaderView>("showSystemUI", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.showSystemUI()
        }
    }

    inner class HideSystemUICommand : ViewCommand<ReaderView>("hideSystemUI", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.hideSystemUI()
        }
    }

    inner class HideSelectionPanelCommand : ViewCommand<ReaderView>("hideSelectionPanel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.hideSelectionPanel()
        }
    }

    /**
     * Replays the stored list, the same reference passed to showSelectionPanel.
     */
    inner class ShowSelectionPanelCommand(val selectionRects: List<Rect>) : ViewCommand<ReaderView>("showSelectionPanel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.showSelectionPanel(selectionRects)
        }
    }

    /**
     * Reader progress show and hide are queued separately from the general progress commands.
     */
    inner class ShowReaderProgressCommand : ViewCommand<ReaderView>("showReaderProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.showReaderProgress()
        }
    }

    inner class HideReaderProgressCommand : ViewCommand<ReaderView>("hideReaderProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.hideReaderProgress()
        }
    }

    /**
     * Skipped; never replayed.
     */
    inner class InvalidateMenuItemsCommand : ViewCommand<ReaderView>("invalidateMenuItems", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.invalidateMenuItems()
        }
    }

    inner class InvalidateReaderViewCommand : ViewCommand<ReaderView>("invalidateReaderView", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.invalidateReaderView()
        }
    }

    /**
     * Holds the BookEntity passed to openInfo under the name tableOfContentEntity.
     */
    inner class OpenInfoCommand(val tableOfContentEntity: BookEntity) : ViewCommand<ReaderView>("openInfo", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.openInfo(tableOfContentEntity)
        }
    }

    inner class OpenSettingsCommand : ViewCommand<ReaderView>("openSettings", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.openSettings()
        }
    }

    /**
     * Holds product id and title in the order openReviewUpdate takes them.
     */
    inner class OpenReviewUpdateCommand(val productId: String, val productTitle: String) : ViewCommand<ReaderView>("openReviewUpdate", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.openReviewUpdate(productId, productTitle)
        }
    }

    inner class ShowReviewNotificationCommand(val productId: String, val productTitle: String) : ViewCommand<ReaderView>("showReviewNotification", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.showReviewNotification(productId, productTitle)
        }
    }

    /**
     * Skipped; registering and unregistering are never replayed.
     */
    inner class UnregisterBroadcastsCommand : ViewCommand<ReaderView>("unregisterBroadcasts", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.unregisterBroadcasts()
        }
    }

    inner class RegisterBroadcastsCommand : ViewCommand<ReaderView>("registerBroadcasts", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.registerBroadcasts()
        }
    }

    /**
     * Skipped like AddScreenAlwaysOnFlagCommand below.
     */
    inner class RemoveScreenAlwaysOnFlagCommand : ViewCommand<ReaderView>("removeScreenAlwaysOnFlag", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.removeScreenAlwaysOnFlag()
        }
    }

    inner class AddScreenAlwaysOnFlagCommand : ViewCommand<ReaderView>("addScreenAlwaysOnFlag", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.addScreenAlwaysOnFlag()
        }
    }

    /**
     * Skipped, so the Position is not kept after forwarding.
     */
    inner class NavigateBookToPositionCommand(val position: Position) : ViewCommand<ReaderView>("navigateBookToPosition", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.navigateBookToPosition(position)
        }
    }

    /**
     * Skipped; the selection colour is not replayed.
     */
    inner class SetSelectionBackgroundColorCommand(@ColorRes val colorResource: Int) : ViewCommand<ReaderView>("setSelectionBackgroundColor", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.setSelectionBackgroundColor(colorResource)
        }
    }

    inner class SetTextFontFamilyCommand(val family: String) : ViewCommand<ReaderView>("setTextFontFamily", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.setTextFontFamily(family)
        }
    }

    /**
     * Skipped; font size is not replayed.
     */
    inner class SetTextFontSizeCommand(val size: Int) : ViewCommand<ReaderView>("setTextFontSize", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.setTextFontSize(size)
        }
    }

    /**
     * The only queued command among the text and screen setting commands at the end of this class;
     * it keeps the latest brightness value.
     */
    inner class ChangeScreenBrightnessCommand(val value: Int) : ViewCommand<ReaderView>("changeScreenBrightness", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.changeScreenBrightness(value)
        }
    }

    /**
     * Holds the Long colour value unchanged for apply.
     */
    inner class SetTextColorCommand(val rgbColor: Long) : ViewCommand<ReaderView>("setTextColor", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.setTextColor(rgbColor)
        }
    }

    /**
     * Skipped, so a start request never waits for a screen.
     */
    inner class StartPlayerServiceCommand : ViewCommand<ReaderView>("startPlayerService", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.startPlayerService()
        }
    }

    /**
     * Skipped like StartPlayerServiceCommand.
     */
    inner class StopCurrentlyPlayingMediaCommand : ViewCommand<ReaderView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.stopCurrentlyPlayingMedia()
        }
    }

    /**
     * Stores the tag as notificationTag; null is allowed and passed on unchanged, together with
     * id.
     */
    inner class CancelNotificationCommand(val notificationTag: String?, val id: Int) : ViewCommand<ReaderView>("cancelNotification", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.cancelNotification(notificationTag, id)
        }
    }

    /**
     * Skipped, so the anchor View, gravity and offset are used only in the forwarding call.
     */
    inner class ShowInfoMessageCommand(@StringRes val messageResource: Int, val anchorView: View, val gravity: Int, val offset: Int) : ViewCommand<ReaderView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.showInfoMessage(messageResource, anchorView, gravity, offset)
        }
    }

    /**
     * String form of ShowInfoMessageCommand with the same tag and the same anchor, gravity and
     * offset arguments.
     */
    inner class ShowInfoMessage1Command(val message: String, val anchorView: View, val gravity: Int, val offset: Int) : ViewCommand<ReaderView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: ReaderView) {
            view.showInfoMessage(message, anchorView, gravity, offset)
        }
    }
}
