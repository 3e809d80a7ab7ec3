/*
 * Relays each call made on the library-list screen to every attached view, and keeps a queue of
 * commands to replay to views that attach later. Each override wraps its arguments in a command
 * object and passes it to viewCommands.beforeApply, so the strategy on that command can update the
 * queue. It then calls the same method on each view in views and finally calls afterApply. When no
 * view is attached the method returns right after beforeApply, so only what the strategy queued
 * survives. Each inner command class stores the arguments, and its apply repeats the original
 * call, which is how the queue is replayed onto a newly attached view.
 */
package ua.wellarix.ui.main.library.multiple

import android.view.View
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ua.wellarix.ui.main.library.entity.LibraryEntity

/**
 * Implements MultipleLibrariesListerView itself, so callers talk to it as if it were the screen;
 * every override, inherited or screen-specific, follows the same beforeApply, broadcast,
 * afterApply order.
 */
class `MultipleLibrariesListerView$$State` : MvpViewState<MultipleLibrariesListerView>(), MultipleLibrariesListerView {
    /**
     * Uses SkipStrategy: the command is never queued, so a share requested while no view is
     * attached is lost rather than delivered later.
     */
    override fun shareText(subject: String, text: String) {
        val command = ShareTextCommand(subject, text)
        // The strategy step runs first and unconditionally; for a queued strategy this is the only
        // step that records a call made while detached, because the method may return just below.
        viewCommands.beforeApply(command)

        // hasNotView is true when no view is attached; returning here also skips afterApply, which
        // does nothing for the Skip and AddToEndSingle strategies used in this class, so nothing
        // is lost.
        if (hasNotView()) return

        // Each attached view gets the call directly; the command object is not applied here and
        // exists only for the strategy and for later replay.
        for (view in views) {
            view.shareText(subject, text)
        }

        // Runs after the views have handled the call, giving the strategy a second hook once
        // delivery is done.
        viewCommands.afterApply(command)
    }

    /**
     * tag may be null and is passed unchanged both to the command and to each view.
     */
    override fun cancelNotification(tag: String?, id: Int) {
        val command = CancelNotificationCommand(tag, id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.cancelNotification(tag, id)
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

    override fun openPlayStore() {
        val command = OpenPlayStoreCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openPlayStore()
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
     * Text overload; it builds ShowInfoMessage1Command, while the resource overload below builds
     * ShowInfoMessageCommand, and both use the tag "showInfoMessage".
     */
    override fun showInfoMessage(message: String, anchor: View, xOffset: Int, yOffset: Int) {
        val command = ShowInfoMessage1Command(message, anchor, xOffset, yOffset)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInfoMessage(message, anchor, xOffset, yOffset)
        }

        viewCommands.afterApply(command)
    }

    override fun showInfoMessage(messageRes: Int, anchor: View, xOffset: Int, yOffset: Int) {
        val command = ShowInfoMessageCommand(messageRes, anchor, xOffset, yOffset)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInfoMessage(messageRes, anchor, xOffset, yOffset)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle matches queued commands by class, so a hide made while detached replaces an
     * earlier HideBottomBarCommand but not a queued ShowBottomBarCommand. Example: queue
     * [ShowBottomBar], call hideBottomBar, queue becomes [ShowBottomBar, HideBottomBar], and
     * replay shows and then hides.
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
     * Continuing the example: with [ShowBottomBar, HideBottomBar] queued, this call removes the
     * old ShowBottomBarCommand and appends a new one, giving [HideBottomBar, ShowBottomBar], so a
     * view attaching later ends with the bar shown.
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

    override fun openMain() {
        val command = OpenMainCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openMain()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skip: a sign-out request made while no view is attached is dropped, not deferred to the next
     * view.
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

    /**
     * Queued apart from DrawFragmentsBelowToolbarCommand because the classes differ; on replay,
     * whichever of the two was called last is applied last.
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
     * Only the newest color survives in the queue; for example, calls with 1 and then 2 while
     * detached leave a single SetToolbarColorCommand holding 2.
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
     * The text and resource overloads queue different classes, so each keeps its own latest entry;
     * the overload called most recently sits later in the queue and is applied last on replay.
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
     * Example: showProgress, then hideProgress, while detached gives [ShowProgress, HideProgress],
     * and replay ends hidden; a further showProgress moves its command to the end, giving
     * [HideProgress, ShowProgress].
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
     * Under SkipStrategy the command holding focusedView is not queued, so no queued command keeps
     * a reference to that View.
     */
    override fun showKeyboard(focusedView: View) {
        val command = ShowKeyboardCommand(focusedView)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showKeyboard(focusedView)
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
     * iconRes is nullable and forwarded as given; this text overload builds
     * ShowSuccessMessage1Command.
     */
    override fun showSuccessMessage(message: String, iconRes: Int?) {
        val command = ShowSuccessMessage1Command(message, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSuccessMessage(message, iconRes)
        }

        viewCommands.afterApply(command)
    }

    override fun showSuccessMessage(messageRes: Int, iconRes: Int?) {
        val command = ShowSuccessMessageCommand(messageRes, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSuccessMessage(messageRes, iconRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The "1" suffix does not mark the same kind of overload everywhere: here the Int overload
     * builds ShowMessage1Command, while showSuccessMessage(Int) builds ShowSuccessMessageCommand,
     * so check the command's fields, not its name.
     */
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

    /**
     * Skip: an error raised while no view is attached is not shown later.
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
     * AddToEndSingle keeps only the latest list. Example: setLibraries(A) while detached queues A;
     * setLibraries(B) removes A's command and queues B, so a view attaching later receives only B.
     */
    override fun setLibraries(librariesList: List<LibraryEntity>) {
        val command = SetLibrariesCommand(librariesList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setLibraries(librariesList)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skip: a navigation request made with no view attached is dropped, so a view attaching later
     * does not reopen the library.
     */
    override fun openLibraryAccess(library: LibraryEntity) {
        val command = OpenLibraryAccessCommand(library)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openLibraryAccess(library)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Follows the same Skip path as openLibraryAccess, with its own command class and tag; the two
     * differ here only in which view method they call.
     */
    override fun openLibraryAccessInclusive(library: LibraryEntity) {
        val command = OpenLibraryAccessInclusiveCommand(library)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openLibraryAccessInclusive(library)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The list is stored as given, not copied here, and that same object is what replay passes to
     * a view.
     */
    inner class SetLibrariesCommand(
        val librariesList: List<LibraryEntity>
    ) : ViewCommand<MultipleLibrariesListerView>(
        "setLibraries",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Called when the queue is replayed onto a view; it repeats setLibraries with the stored
         * list.
         */
        override fun apply(view: MultipleLibrariesListerView) {
            view.setLibraries(librariesList)
        }
    }

    /**
     * Created on each call only to pass through the strategy; because SkipStrategy never queues
     * it, replay never reaches its apply.
     */
    inner class OpenLibraryAccessCommand(
        val library: LibraryEntity
    ) : ViewCommand<MultipleLibrariesListerView>(
        "openLibraryAccess",
        SkipStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.openLibraryAccess(library)
        }
    }

    inner class OpenLibraryAccessInclusiveCommand(
        val library: LibraryEntity
    ) : ViewCommand<MultipleLibrariesListerView>(
        "openLibraryAccessInclusive",
        SkipStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.openLibraryAccessInclusive(library)
        }
    }

    /**
     * Text overload; ShowError1Command carries the resource overload under the same "showError"
     * tag.
     */
    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<MultipleLibrariesListerView>(
        "showError",
        SkipStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.showError(message)
        }
    }

    inner class ShowError1Command(
        val messageRes: Int
    ) : ViewCommand<MultipleLibrariesListerView>(
        "showError",
        SkipStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.showError(messageRes)
        }
    }

    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<MultipleLibrariesListerView>(
        "showMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.showMessage(message)
        }
    }

    inner class ShowMessage1Command(
        val messageRes: Int
    ) : ViewCommand<MultipleLibrariesListerView>(
        "showMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.showMessage(messageRes)
        }
    }

    /**
     * Holds the resource id even though it has no "1" suffix; the text form is
     * ShowSuccessMessage1Command.
     */
    inner class ShowSuccessMessageCommand(
        val messageRes: Int,
        val iconRes: Int?
    ) : ViewCommand<MultipleLibrariesListerView>(
        "showSuccessMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.showSuccessMessage(messageRes, iconRes)
        }
    }

    inner class ShowSuccessMessage1Command(
        val message: String,
        val iconRes: Int?
    ) : ViewCommand<MultipleLibrariesListerView>(
        "showSuccessMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.showSuccessMessage(message, iconRes)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<MultipleLibrariesListerView>(
        "hideKeyboard",
        SkipStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(
        val focusedView: View
    ) : ViewCommand<MultipleLibrariesListerView>(
        "showKeyboard",
        SkipStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.showKeyboard(focusedView)
        }
    }

    /**
     * Because AddToEndSingleStrategy matches by class, this command and HideProgressCommand can
     * both sit in the queue, and their order decides the final state on replay.
     */
    inner class ShowProgressCommand : ViewCommand<MultipleLibrariesListerView>(
        "showProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand : ViewCommand<MultipleLibrariesListerView>(
        "hideProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.hideProgress()
        }
    }

    /**
     * Resource-id title; it is queued separately from SetToolbarTitle1Command, which holds a
     * string.
     */
    inner class SetToolbarTitleCommand(
        val titleRes: Int
    ) : ViewCommand<MultipleLibrariesListerView>(
        "setToolbarTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.setToolbarTitle(titleRes)
        }
    }

    inner class SetToolbarTitle1Command(
        val title: String
    ) : ViewCommand<MultipleLibrariesListerView>(
        "setToolbarTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.setToolbarTitle(title)
        }
    }

    /**
     * themeRes is stored as given and reapplied on replay; only the newest theme call stays
     * queued.
     */
    inner class SetToolbarThemeCommand(
        val themeRes: Int
    ) : ViewCommand<MultipleLibrariesListerView>(
        "setToolbarTheme",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.setToolbarTheme(themeRes)
        }
    }

    inner class SetToolbarColorCommand(
        val color: Int
    ) : ViewCommand<MultipleLibrariesListerView>(
        "setToolbarColor",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.setToolbarColor(color)
        }
    }

    inner class DrawFragmentsBelowToolbarCommand : ViewCommand<MultipleLibrariesListerView>(
        "drawFragmentsBelowToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.drawFragmentsBelowToolbar()
        }
    }

    inner class DrawFragmentsBelowStatusBarCommand : ViewCommand<MultipleLibrariesListerView>(
        "drawFragmentsBelowStatusBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.drawFragmentsBelowStatusBar()
        }
    }

    /**
     * Skip strategy, so this command exists only for the strategy hook and is never replayed.
     */
    inner class SignOutUserCommand : ViewCommand<MultipleLibrariesListerView>(
        "signOutUser",
        SkipStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.signOutUser()
        }
    }

    inner class OpenMainCommand : ViewCommand<MultipleLibrariesListerView>(
        "openMain",
        SkipStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.openMain()
        }
    }

    /**
     * Queued apart from ShowToolbarCommand by class, so the relative order of the last hide and
     * the last show decides the toolbar's state on replay.
     */
    inner class HideToolbarCommand : ViewCommand<MultipleLibrariesListerView>(
        "hideToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.hideToolbar()
        }
    }

    inner class ShowToolbarCommand : ViewCommand<MultipleLibrariesListerView>(
        "showToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.showToolbar()
        }
    }

    inner class ShowBottomBarCommand : ViewCommand<MultipleLibrariesListerView>(
        "showBottomBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.showBottomBar()
        }
    }

    inner class HideBottomBarCommand : ViewCommand<MultipleLibrariesListerView>(
        "hideBottomBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.hideBottomBar()
        }
    }

    /**
     * Holds the anchor View and its offsets; since it uses SkipStrategy, it is not kept once the
     * call returns.
     */
    inner class ShowInfoMessageCommand(
        val messageRes: Int, val anchor: View, val xOffset: Int, val yOffset: Int
    ) : ViewCommand<MultipleLibrariesListerView>(
        "showInfoMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.showInfoMessage(messageRes, anchor, xOffset, yOffset)
        }
    }

    inner class ShowInfoMessage1Command(
        val message: String, val anchor: View, val xOffset: Int, val yOffset: Int
    ) : ViewCommand<MultipleLibrariesListerView>(
        "showInfoMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.showInfoMessage(message, anchor, xOffset, yOffset)
        }
    }

    /**
     * Skip: a vibration requested while detached does not happen later.
     */
    inner class VibrateCommand : ViewCommand<MultipleLibrariesListerView>(
        "vibrate",
        SkipStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.vibrate()
        }
    }

    inner class StopCurrentlyPlayingMediaCommand : ViewCommand<MultipleLibrariesListerView>(
        "stopCurrentlyPlayingMedia",
        SkipStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.stopCurrentlyPlayingMedia()
        }
    }

    inner class OpenPlayStoreCommand : ViewCommand<MultipleLibrariesListerView>(
        "openPlayStore",
        SkipStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.openPlayStore()
        }
    }

    inner class StartPlayerServiceCommand : ViewCommand<MultipleLibrariesListerView>(
        "startPlayerService",
        SkipStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.startPlayerService()
        }
    }

    /**
     * tag is private, unlike the other command fields, so only apply reads it; id stays public.
     */
    inner class CancelNotificationCommand(
        private val tag: String?, val id: Int
    ) : ViewCommand<MultipleLibrariesListerView>(
        "cancelNotification",
        SkipStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.cancelNotification(tag, id)
        }
    }

    /**
     * apply forwards subject and text to the view in that order, matching the shareText
     * parameters.
     */
    inner class ShareTextCommand(
        val subject: String, val text: String
    ) : ViewCommand<MultipleLibrariesListerView>(
        "shareText",
        SkipStrategy::class.java
    ) {
        override fun apply(view: MultipleLibrariesListerView) {
            view.shareText(subject, text)
        }
    }
}
