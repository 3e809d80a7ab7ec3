/*
 * Stands between a presenter and its attached SearchPagerView instances: each interface method
 * wraps its arguments in a ViewCommand and passes it through viewCommands.beforeApply so the
 * command's strategy can record or ignore it. It then forwards the call to every attached view and
 * finishes with afterApply. Commands built with AddToEndSingleStrategy stay in the queue, one per
 * tag, and are replayed through their apply method when a view attaches. SkipStrategy commands are
 * not kept, so they reach only views attached at call time. The inner command classes hold the
 * captured arguments and the string tag that decides which queued commands replace each other.
 */
package ua.wellarix.ui.main.search.pager

import android.view.View
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements SearchPagerView itself so a presenter can call it exactly like a view; the
 * suppression silences a naming check that the backticked class name would otherwise trip.
 */
@Suppress("VariableNaming")
class `SearchPagerView$$State` : MvpViewState<SearchPagerView>(), SearchPagerView {

    /**
     * Every override below follows this same four-step shape; only the command type, its strategy
     * and the forwarded arguments differ.
     */
    override fun shareText(text: String, subject: String) {
        // Building the command first matters even with no view attached, because the strategy
        // decides the queue's fate from this object alone.
        val command = ShareTextCommand(text, subject)
        // beforeApply runs before the view check so that a retained strategy can record the
        // command while no view is attached yet; otherwise it could never be replayed. For this
        // SkipStrategy command the queue is left unchanged.
        viewCommands.beforeApply(command)

        // With no attached view the method returns here, so the call is lost for Skip commands and
        // afterApply is never reached.
        if (hasNotView()) {
            return
        }

        // Every attached view receives the call, in the order the views collection yields them;
        // with two attached views, shareText runs twice.
        for (view in views) {
            view.shareText(text, subject)
        }

        // Reached only after at least one view was called, letting the strategy adjust the queue
        // after delivery.
        viewCommands.afterApply(command)
    }

    /**
     * Skip strategy: calling this before any view attaches does nothing at all, so a presenter
     * that needs the service started must call it while a view is attached.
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

    /**
     * The nullable tag is passed through to the view unchanged; null is not filtered or replaced
     * here.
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
     * Skip strategy: nothing is kept, so reattaching a view will not repeat the call.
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
     * Like the other Skip calls, vibrate has no effect with zero attached views and leaves no
     * trace in the queue.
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
     * This String overload and the Int overload below share the tag showInfoMessage but are
     * distinct command types; both use Skip, so the shared tag never causes replacement.
     */
    override fun showInfoMessage(message: String, anchor: View, duration: Int, offset: Int) {
        val command = ShowInfoMessage1Command(message, anchor, duration, offset)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInfoMessage(message, anchor, duration, offset)
        }

        viewCommands.afterApply(command)
    }

    override fun showInfoMessage(message: Int, anchor: View, duration: Int, offset: Int) {
        val command = ShowInfoMessageCommand(message, anchor, duration, offset)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInfoMessage(message, anchor, duration, offset)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Kept with AddToEndSingle under the tag hideBottomBar, which differs from showBottomBar's
     * tag; calling show then hide leaves both in the queue, ordered show then hide, so a
     * reattached view replays them in that order and the hide call runs last.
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

    /**
     * Repeated calls replace each other: three calls in a row leave a single showBottomBar command
     * queued, moved to the end.
     */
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
     * Toolbar visibility uses the same paired-tag scheme as the bottom bar: hide then show queues
     * both, with show replayed last.
     */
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
     * Skip strategy: this call is delivered once to current views and never replayed on reattach.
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

    /**
     * Delivered only to views attached at this moment; with none attached the call is dropped
     * silently.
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
     * Retained with AddToEndSingle under its own tag, as is drawFragmentsBelowToolbar, so after
     * both are called a reattached view replays both in call order.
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

    /**
     * Only the latest color survives in the queue: calling with color 1 and then color 2 removes
     * the first command, and a reattached view replays only color 2.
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

    /**
     * Theme follows the same latest-wins rule as color, under a separate tag, so color and theme
     * commands never replace each other.
     */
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
     * Both title overloads use the tag setToolbarTitle, so they replace one another: a String
     * title followed by an Int title leaves only the Int command queued for replay.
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

    override fun setToolbarTitle(title: Int) {
        val command = SetToolbarTitleCommand(title)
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
     * hideProgress and showProgress keep separate tags, so the queue can hold one of each;
     * whichever was called last sits at the end and is replayed last.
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
     * Keyboard calls use Skip, so a keyboard request made before any view attaches is lost rather
     * than deferred.
     */
    override fun showKeyboard(anchor: View) {
        val command = ShowKeyboard1Command(anchor)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showKeyboard(anchor)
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
     * duration may be null and is forwarded as-is to each view.
     */
    override fun showSuccessMessage(message: String, duration: Int?) {
        val command = ShowSuccessMessage1Command(message, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSuccessMessage(message, duration)
        }

        viewCommands.afterApply(command)
    }

    override fun showSuccessMessage(message: Int, duration: Int?) {
        val command = ShowSuccessMessageCommand(message, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSuccessMessage(message, duration)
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
     * Here the Int overload uses the 1-suffixed command, as showError does, while
     * showSuccessMessage, showInfoMessage and setToolbarTitle put the suffix on the String
     * overload; match a command to its overload by its constructor parameters, not the suffix.
     */
    override fun showMessage(message: Int) {
        val command = ShowMessage1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessage(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(error: Int) {
        val command = ShowError1Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The no-argument showKeyboard and the anchored overload share the tag showKeyboard; both are
     * Skip, so neither is stored.
     */
    override fun showKeyboard() {
        val command = ShowKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showKeyboard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * setCurrentPage is Skip: the selected page is not restored when a view reattaches, so a
     * recreated view keeps whatever page it starts with unless the presenter calls this again.
     */
    override fun setCurrentPage(page: Int) {
        val command = SetCurrentPageCommand(page)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setCurrentPage(page)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each keyword change reaches current views only; changes made while detached are not queued,
     * so a view attaching later never sees them through this call.
     */
    override fun onKeywordChanged(keyword: String) {
        val command = OnKeywordChangedCommand(keyword)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onKeywordChanged(keyword)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Focus requests are Skip as well, so focus is only requested on views attached right now.
     */
    override fun requestSearchViewFocus() {
        val command = RequestSearchViewFocusCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.requestSearchViewFocus()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The only pager-specific call kept for replay: with keyword "a" then "ab", the queue ends
     * holding one command with "ab", which a newly attached view receives on attach.
     */
    override fun setSearchViewKeyword(keyword: String) {
        val command = SetSearchViewKeywordCommand(keyword)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSearchViewKeyword(keyword)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Being Skip, a back navigation is never repeated when a view reattaches.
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

    /**
     * Each inner command stores its call's arguments as properties and names its tag and strategy
     * class in the superclass call; apply repeats the original interface call with those stored
     * values on whatever view it is given.
     */
    inner class ShareTextCommand(val text: String, val subject: String) :
        ViewCommand<SearchPagerView>("shareText", SkipStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.shareText(text, subject)
        }
    }

    inner class CancelNotificationCommand(private val tag: String?, val id: Int) :
        ViewCommand<SearchPagerView>("cancelNotification", SkipStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.cancelNotification(tag, id)
        }
    }

    inner class StartPlayerServiceCommand :
        ViewCommand<SearchPagerView>("startPlayerService", SkipStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.startPlayerService()
        }
    }

    inner class OpenPlayStoreCommand :
        ViewCommand<SearchPagerView>("openPlayStore", SkipStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.openPlayStore()
        }
    }

    inner class StopCurrentlyPlayingMediaCommand :
        ViewCommand<SearchPagerView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.stopCurrentlyPlayingMedia()
        }
    }

    inner class VibrateCommand :
        ViewCommand<SearchPagerView>("vibrate", SkipStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.vibrate()
        }
    }

    /**
     * Pairs with ShowInfoMessageCommand below; the two differ only in message being String here
     * and Int there, and both keep a reference to the anchor View along with the other arguments.
     */
    inner class ShowInfoMessage1Command(
        val message: String,
        val anchor: View,
        val duration: Int,
        val offset: Int
    ) : ViewCommand<SearchPagerView>("showInfoMessage", SkipStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.showInfoMessage(message, anchor, duration, offset)
        }
    }

    inner class ShowInfoMessageCommand(
        val message: Int,
        val anchor: View,
        val duration: Int,
        val offset: Int
    ) : ViewCommand<SearchPagerView>("showInfoMessage", SkipStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.showInfoMessage(message, anchor, duration, offset)
        }
    }

    /**
     * AddToEndSingle matches queued commands by this tag string, so changing hideBottomBar here
     * would change which commands replace which.
     */
    inner class HideBottomBarCommand :
        ViewCommand<SearchPagerView>("hideBottomBar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.hideBottomBar()
        }
    }

    inner class ShowBottomBarCommand :
        ViewCommand<SearchPagerView>("showBottomBar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.showBottomBar()
        }
    }

    inner class ShowToolbarCommand :
        ViewCommand<SearchPagerView>("showToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.showToolbar()
        }
    }

    inner class HideToolbarCommand :
        ViewCommand<SearchPagerView>("hideToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.hideToolbar()
        }
    }

    inner class OpenMainCommand :
        ViewCommand<SearchPagerView>("openMain", SkipStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.openMain()
        }
    }

    inner class SignOutUserCommand :
        ViewCommand<SearchPagerView>("signOutUser", SkipStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.signOutUser()
        }
    }

    inner class DrawFragmentsBelowStatusBarCommand :
        ViewCommand<SearchPagerView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.drawFragmentsBelowStatusBar()
        }
    }

    inner class DrawFragmentsBelowToolbarCommand :
        ViewCommand<SearchPagerView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.drawFragmentsBelowToolbar()
        }
    }

    /**
     * A single queued entry under setToolbarColor is what a reattached view receives; apply hands
     * it the stored color.
     */
    inner class SetToolbarColorCommand(val color: Int) :
        ViewCommand<SearchPagerView>("setToolbarColor", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.setToolbarColor(color)
        }
    }

    inner class SetToolbarThemeCommand(val theme: Int) :
        ViewCommand<SearchPagerView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.setToolbarTheme(theme)
        }
    }

    /**
     * Changing either title command's tag string would let both title variants coexist in the
     * queue and replay in order instead of only the newest.
     */
    inner class SetToolbarTitle1Command(val title: String) :
        ViewCommand<SearchPagerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.setToolbarTitle(title)
        }
    }

    inner class SetToolbarTitleCommand(val title: Int) :
        ViewCommand<SearchPagerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.setToolbarTitle(title)
        }
    }

    inner class HideProgressCommand :
        ViewCommand<SearchPagerView>("hideProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand :
        ViewCommand<SearchPagerView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.showProgress()
        }
    }

    /**
     * Written with the fully qualified android.view.View, the same type the file imports as View.
     */
    inner class ShowKeyboard1Command(val anchor: android.view.View) :
        ViewCommand<SearchPagerView>("showKeyboard", SkipStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.showKeyboard(anchor)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<SearchPagerView>("hideKeyboard", SkipStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.hideKeyboard()
        }
    }

    inner class ShowSuccessMessage1Command(val message: String, val duration: Int?) :
        ViewCommand<SearchPagerView>("showSuccessMessage", SkipStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.showSuccessMessage(message, duration)
        }
    }

    inner class ShowSuccessMessageCommand(val message: Int, val duration: Int?) :
        ViewCommand<SearchPagerView>("showSuccessMessage", SkipStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.showSuccessMessage(message, duration)
        }
    }

    inner class ShowMessage1Command(val message: Int) :
        ViewCommand<SearchPagerView>("showMessage", SkipStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.showMessage(message)
        }
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<SearchPagerView>("showMessage", SkipStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.showMessage(message)
        }
    }

    inner class ShowError1Command(val error: Int) :
        ViewCommand<SearchPagerView>("showError", SkipStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.showError(error)
        }
    }

    inner class ShowErrorCommand(val error: String) :
        ViewCommand<SearchPagerView>("showError", SkipStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.showError(error)
        }
    }

    inner class ShowKeyboardCommand :
        ViewCommand<SearchPagerView>("showKeyboard", SkipStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.showKeyboard()
        }
    }

    /**
     * apply passes the stored page index through unchanged; no range check happens here, so an
     * out-of-range page reaches the view as given.
     */
    inner class SetCurrentPageCommand(val page: Int) :
        ViewCommand<SearchPagerView>("setCurrentPage", SkipStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.setCurrentPage(page)
        }
    }

    inner class OnKeywordChangedCommand(val keyword: String) :
        ViewCommand<SearchPagerView>("onKeywordChanged", SkipStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.onKeywordChanged(keyword)
        }
    }

    inner class RequestSearchViewFocusCommand :
        ViewCommand<SearchPagerView>("requestSearchViewFocus", SkipStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.requestSearchViewFocus()
        }
    }

    /**
     * The only pager-specific command built with AddToEndSingleStrategy, matching the annotation
     * on setSearchViewKeyword in SearchPagerView.
     */
    inner class SetSearchViewKeywordCommand(val keyword: String) :
        ViewCommand<SearchPagerView>("setSearchViewKeyword", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.setSearchViewKeyword(keyword)
        }
    }

    /**
     * Carries no arguments, so apply has nothing to restore beyond issuing navigateBack.
     */
    inner class NavigateBackCommand :
        ViewCommand<SearchPagerView>("navigateBack", SkipStrategy::class.java) {

        override fun apply(view: SearchPagerView) {
            view.navigateBack()
        }
    }
}
