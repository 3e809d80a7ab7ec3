/*
 * Relays every ContentView call to the attached views while recording it in Moxy's command queue,
 * so that a view which attaches later can be brought up to date. Each public method wraps its
 * arguments in a matching inner ViewCommand and passes it to viewCommands.beforeApply, where the
 * command's strategy updates the queue. It then calls the same method on each attached view and
 * finishes with afterApply. Commands built on AddToEndSingleStrategy replace any queued command of
 * the same class and are replayed through apply when a view attaches. Commands built on
 * SkipStrategy are never stored, so they are lost when no view is attached.
 */
package ua.wellarix.mobile.reader.ui.info.content

import android.view.View
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

import ua.wellarix.mobile.reader.ui.info.entity.ContentEntity

/**
 * Extends MvpViewState, which supplies viewCommands, the views set and hasNotView; implementing
 * ContentView as well lets callers invoke the state exactly as they would the view, whether or not
 * a real view is attached.
 */
class `ContentView$$State` : MvpViewState<ContentView>(), ContentView {
    /**
     * The nullable tag is passed straight through and stored as notificationTag; because the
     * command uses SkipStrategy, a cancel issued while no view is attached is dropped rather than
     * run later.
     */
    override fun cancelNotification(tag: String?, id: Int) {
        val command = CancelNotificationCommand(tag, id)
        // beforeApply runs before the attached-view check so that the strategy records or ignores
        // the command even when no view will receive it now.
        viewCommands.beforeApply(command)

        // With no attached view the method returns before afterApply; any AddToEndSingle command
        // already placed in viewCommands waits there for the next attach.
        if (hasNotView()) return
        // Every attached view receives the call; with two views attached, for example, each one
        // runs cancelNotification once.
        for (view in views) {
            view.cancelNotification(tag, id)
        }

        // afterApply is reached only when at least one view was attached.
        viewCommands.afterApply(command)
    }

    /**
     * The status-bar and toolbar variants use separate AddToEndSingle classes, so the queue can
     * hold one of each and replays them in the order they were last issued.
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
     * hideBottomBar and showBottomBar are different command classes, so issuing hide then show
     * while detached keeps both queued; replay runs them in that order and leaves the bar shown.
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
     * Progress follows the same rule: after showProgress then hideProgress with no view attached,
     * both commands stay queued and a newly attached view ends with progress hidden.
     */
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
     * Toolbar visibility works the same way; only the order of the last hide and the last show
     * decides what a reattached view sees.
     */
    override fun hideToolbar() {
        val command = HideToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.hideToolbar()
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy means a back navigation requested with no view attached is not remembered and
     * does not fire on the next attach.
     */
    override fun navigateBack() {
        val command = NavigateBackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.navigateBack()
        }

        viewCommands.afterApply(command)
    }

    /**
     * openMain and openPlayStore are one-shot Skip commands that reach only the views attached at
     * the moment of the call.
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
     * Only the newest list survives: calling this with list A and then list B while detached
     * leaves a single SetContentListCommand holding B, so a reattached view draws B and never A.
     */
    override fun setContentList(list: List<ContentEntity>) {
        val command = SetContentListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            // The same list reference goes to every attached view and is also the one stored in
            // the command for later replay.
            view.setContentList(list)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A value such as paragraph 42 reaches only the views attached right now; with none attached
     * it is discarded, because SkipStrategy stores nothing.
     */
    override fun setReaderPageResult(paragraph: Int) {
        val command = SetReaderPageResultCommand(paragraph)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.setReaderPageResult(paragraph)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Color and theme each keep only their latest value; for example, setToolbarColor(a) followed
     * by setToolbarColor(b) while detached replays only b.
     */
    override fun setToolbarColor(color: Int) {
        val command = SetToolbarColorCommand(color)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.setToolbarColor(color)
        }

        viewCommands.afterApply(command)
    }

    override fun setToolbarTheme(theme: Int) {
        val command = SetToolbarThemeCommand(theme)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.setToolbarTheme(theme)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The two setToolbarTitle overloads map to SetToolbarTitleCommand and SetToolbarTitle1Command;
     * since AddToEndSingle compares command classes, a queued resource title and a queued string
     * title can both survive, and the one issued later is applied last on replay.
     */
    override fun setToolbarTitle(titleRes: Int) {
        val command = SetToolbarTitleCommand(titleRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.setToolbarTitle(titleRes)
        }

        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(title: String) {
        val command = SetToolbarTitle1Command(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.setToolbarTitle(title)
        }

        viewCommands.afterApply(command)
    }

    override fun shareText(text: String, subject: String) {
        val command = ShareTextCommand(text, subject)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.shareText(text, subject)
        }

        viewCommands.afterApply(command)
    }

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
     * The resource-id overload uses ShowError1Command and the string overload uses
     * ShowErrorCommand; both are Skip, so errors raised while detached are never shown later.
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

    /**
     * The parameter named view is the Android View for the message, which is why the loop variable
     * below is view1; naming the loop variable view would shadow this argument.
     */
    override fun showInfoMessage(
        messageRes: Int,
        view: View,
        duration: Int,
        gravity: Int
    ) {
        val command = ShowInfoMessageCommand(messageRes, view, duration, gravity)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view1 in views) {
            view1.showInfoMessage(messageRes, view, duration, gravity)
        }

        viewCommands.afterApply(command)
    }

    override fun showInfoMessage(message: String, view: View, duration: Int, gravity: Int) {
        val command = ShowInfoMessage1Command(message, view, duration, gravity)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view1 in views) {
            view1.showInfoMessage(message, view, duration, gravity)
        }

        viewCommands.afterApply(command)
    }

    /**
     * showKeyboard also takes an Android View; because ShowKeyboardCommand uses SkipStrategy, that
     * View is not kept in the queue after the call returns.
     */
    override fun showKeyboard(view: View) {
        val command = ShowKeyboardCommand(view)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view1 in views) {
            view1.showKeyboard(view)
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

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * colorRes may be null and is forwarded unchanged, both to each view and into the command.
     */
    override fun showSuccessMessage(messageRes: Int, colorRes: Int?) {
        val command = ShowSuccessMessageCommand(messageRes, colorRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showSuccessMessage(messageRes, colorRes)
        }

        viewCommands.afterApply(command)
    }

    override fun showSuccessMessage(message: String, colorRes: Int?) {
        val command = ShowSuccessMessage1Command(message, colorRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showSuccessMessage(message, colorRes)
        }

        viewCommands.afterApply(command)
    }

    override fun showToolbar() {
        val command = ShowToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showToolbar()
        }

        viewCommands.afterApply(command)
    }

    /**
     * signOutUser, startPlayerService, stopCurrentlyPlayingMedia and vibrate are Skip commands, so
     * each acts only on views attached at call time and none repeats when a view reattaches.
     */
    override fun signOutUser() {
        val command = SignOutUserCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.signOutUser()
        }

        viewCommands.afterApply(command)
    }

    override fun startPlayerService() {
        val command = StartPlayerServiceCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.startPlayerService()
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
     * Each inner class records one call's arguments together with a tag and a strategy class;
     * apply repeats that call on the ContentView it is given.
     */
    inner class ShareTextCommand(
        val text: String,
        val subject: String
    ) : ViewCommand<ContentView>("shareText", SkipStrategy::class.java) {

        override fun apply(view: ContentView?) {
            // The !! turns a null view into a NullPointerException, so apply must only receive a
            // non-null ContentView.
            view!!.shareText(text, subject)
        }
    }

    /**
     * notificationTag holds the tag argument under a different name; it may be null and is passed
     * to cancelNotification as it is.
     */
    inner class CancelNotificationCommand(
        val notificationTag: String?,
        val id: Int
    ) : ViewCommand<ContentView>("cancelNotification", SkipStrategy::class.java) {

        override fun apply(view: ContentView?) {
            view!!.cancelNotification(notificationTag, id)
        }
    }

    inner class StartPlayerServiceCommand : ViewCommand<ContentView>("startPlayerService",
        SkipStrategy::class.java) {

        override fun apply(view: ContentView?) {
            view!!.startPlayerService()
        }
    }

    inner class OpenPlayStoreCommand : ViewCommand<ContentView>("openPlayStore",
        SkipStrategy::class.java) {

        override fun apply(view: ContentView?) {
            view!!.openPlayStore()
        }
    }

    inner class StopCurrentlyPlayingMediaCommand : ViewCommand<ContentView>("stopCurrentlyPlayingMedia",
        SkipStrategy::class.java) {

        override fun apply(view: ContentView?) {
            view!!.stopCurrentlyPlayingMedia()
        }
    }

    inner class VibrateCommand : ViewCommand<ContentView>("vibrate", SkipStrategy::class.java) {

        override fun apply(view: ContentView?) {
            view!!.vibrate()
        }
    }

    /**
     * ShowInfoMessage1Command and ShowInfoMessageCommand share the showInfoMessage tag but are
     * separate classes, one for a string message and one for a resource id.
     */
    inner class ShowInfoMessage1Command(
        val message: String,
        val view: View,
        val duration: Int,
        val gravity: Int
    ) : ViewCommand<ContentView>("showInfoMessage", SkipStrategy::class.java) {

        /**
         * Inside apply the parameter view is the ContentView, so this.view is needed to reach the
         * stored Android View; without this. the name would resolve to the parameter.
         */
        override fun apply(view: ContentView?) {
            view!!.showInfoMessage(message, this.view, duration, gravity)
        }
    }

    inner class ShowInfoMessageCommand(
        val messageRes: Int,
        val view: View,
        val duration: Int,
        val gravity: Int
    ) : ViewCommand<ContentView>("showInfoMessage", SkipStrategy::class.java) {

        override fun apply(view: ContentView?) {
            view!!.showInfoMessage(messageRes, this.view, duration, gravity)
        }
    }

    /**
     * Like the other AddToEndSingle commands here, this one removes any queued instance of its own
     * class and is appended at the end, so the queue holds at most one of it.
     */
    inner class HideBottomBarCommand : ViewCommand<ContentView>("hideBottomBar",
        AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContentView?) {
            view!!.hideBottomBar()
        }
    }

    inner class ShowBottomBarCommand : ViewCommand<ContentView>("showBottomBar",
        AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContentView?) {
            view!!.showBottomBar()
        }
    }

    inner class ShowToolbarCommand : ViewCommand<ContentView>("showToolbar",
        AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContentView?) {
            view!!.showToolbar()
        }
    }

    inner class HideToolbarCommand : ViewCommand<ContentView>("hideToolbar",
        AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContentView?) {
            view!!.hideToolbar()
        }
    }

    inner class OpenMainCommand : ViewCommand<ContentView>("openMain", SkipStrategy::class.java) {

        override fun apply(view: ContentView?) {
            view!!.openMain()
        }
    }

    inner class SignOutUserCommand : ViewCommand<ContentView>("signOutUser",
        SkipStrategy::class.java) {

        override fun apply(view: ContentView?) {
            view!!.signOutUser()
        }
    }

    inner class DrawFragmentsBelowStatusBarCommand : ViewCommand<ContentView>("drawFragmentsBelowStatusBar",
        AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContentView?) {
            view!!.drawFragmentsBelowStatusBar()
        }
    }

    inner class DrawFragmentsBelowToolbarCommand : ViewCommand<ContentView>("drawFragmentsBelowToolbar",
        AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContentView?) {
            view!!.drawFragmentsBelowToolbar()
        }
    }

    /**
     * color is replayed exactly as it was passed to setToolbarColor, and only the newest
     * SetToolbarColorCommand stays queued.
     */
    inner class SetToolbarColorCommand(
        val color: Int
    ) : ViewCommand<ContentView>("setToolbarColor", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContentView?) {
            view!!.setToolbarColor(color)
        }
    }

    inner class SetToolbarThemeCommand(
        val theme: Int
    ) : ViewCommand<ContentView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContentView?) {
            view!!.setToolbarTheme(theme)
        }
    }

    /**
     * This command carries the string title; the class suffix only separates it from the
     * resource-id variant below, which uses the same setToolbarTitle tag.
     */
    inner class SetToolbarTitle1Command(
        val title: String
    ) : ViewCommand<ContentView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContentView?) {
            view!!.setToolbarTitle(title)
        }
    }

    inner class SetToolbarTitleCommand(
        val titleRes: Int
    ) : ViewCommand<ContentView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContentView?) {
            view!!.setToolbarTitle(titleRes)
        }
    }

    /**
     * HideProgressCommand and ShowProgressCommand are queued independently, so replay order, not a
     * shared slot, decides whether progress ends up visible.
     */
    inner class HideProgressCommand : ViewCommand<ContentView>("hideProgress",
        AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContentView?) {
            view!!.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<ContentView>("showProgress",
        AddToEndSingleStrategy::class.java) {

        override fun apply(view: ContentView?) {
            view!!.showProgress()
        }
    }

    /**
     * As a Skip command this is created for the beforeApply and afterApply calls but never stored,
     * so the View it holds is released with it.
     */
    inner class ShowKeyboardCommand(
        val view: View
    ) : ViewCommand<ContentView>("showKeyboard", SkipStrategy::class.java) {

        /**
         * this.view is the stored Android View, while the apply parameter is the ContentView
         * receiving the call.
         */
        override fun apply(view: ContentView?) {
            view!!.showKeyboard(this.view)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<ContentView>("hideKeyboard",
        SkipStrategy::class.java) {

        override fun apply(view: ContentView?) {
            view!!.hideKeyboard()
        }
    }

    /**
     * The string message and a nullable colorRes are kept as given; a null colorRes reaches the
     * view as null.
     */
    inner class ShowSuccessMessage1Command(
        val message: String,
        val colorRes: Int?
    ) : ViewCommand<ContentView>("showSuccessMessage", SkipStrategy::class.java) {

        override fun apply(view: ContentView?) {
            view!!.showSuccessMessage(message, colorRes)
        }
    }

    inner class ShowSuccessMessageCommand(
        val messageRes: Int,
        val colorRes: Int?
    ) : ViewCommand<ContentView>("showSuccessMessage", SkipStrategy::class.java) {

        override fun apply(view: ContentView?) {
            view!!.showSuccessMessage(messageRes, colorRes)
        }
    }

    /**
     * ShowMessage1Command carries a resource id and ShowMessageCommand a string; both share the
     * showMessage tag and SkipStrategy.
     */
    inner class ShowMessage1Command(
        val messageRes: Int
    ) : ViewCommand<ContentView>("showMessage", SkipStrategy::class.java) {

        override fun apply(view: ContentView?) {
            view!!.showMessage(messageRes)
        }
    }

    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<ContentView>("showMessage", SkipStrategy::class.java) {

        override fun apply(view: ContentView?) {
            view!!.showMessage(message)
        }
    }

    /**
     * The resource-id error command is Skip like its string counterpart, so neither is ever
     * replayed.
     */
    inner class ShowError1Command(
        val messageRes: Int
    ) : ViewCommand<ContentView>("showError", SkipStrategy::class.java) {

        override fun apply(view: ContentView?) {
            view!!.showError(messageRes)
        }
    }

    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<ContentView>("showError", SkipStrategy::class.java) {

        override fun apply(view: ContentView?) {
            view!!.showError(message)
        }
    }

    /**
     * This command takes no arguments and, as a Skip command, is never replayed, so a view
     * attaching later does not navigate back again.
     */
    inner class NavigateBackCommand : ViewCommand<ContentView>("navigateBack",
        SkipStrategy::class.java) {

        override fun apply(view: ContentView?) {
            view!!.navigateBack()
        }
    }

    /**
     * paragraph is stored as given; nothing here checks its range, so a negative or out-of-range
     * number reaches the view unchanged.
     */
    inner class SetReaderPageResultCommand(
        val paragraph: Int
    ) : ViewCommand<ContentView>("setReaderPageResult", SkipStrategy::class.java) {

        override fun apply(view: ContentView?) {
            view!!.setReaderPageResult(paragraph)
        }
    }

    /**
     * Of the three calls ContentView declares itself, this is the only queued command; on attach
     * it hands the last stored list to the new view, and an empty list is replayed like any other.
     */
    inner class SetContentListCommand(
        val list: List<ContentEntity>
    ) : ViewCommand<ContentView>("setContentList", AddToEndSingleStrategy::class.java) {

        /**
         * The stored list reference is passed to the view as it is, with no copy or filtering on
         * this side.
         */
        override fun apply(view: ContentView?) {
            view!!.setContentList(list)
        }
    }
}
