/*
 * Turns every LibraryAccessView call into a Moxy ViewCommand, so that calls made while no view is
 * attached can be kept and replayed later. Each override builds a command holding the call's
 * arguments and passes it to viewCommands.beforeApply, where its strategy may queue it. The
 * override then returns early if no view is attached; otherwise it calls the same method on every
 * attached view and finishes with afterApply. The inner command classes carry the arguments and
 * repeat the call through apply. AddToEndSingleStrategy commands stay queued for replay, and
 * SkipStrategy commands are never kept.
 */
package ua.wellarix.ui.main.library.access

import android.view.View

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy locates the view state by the "$$State" suffix of the view's class name
class `LibraryAccessView$$State` : MvpViewState<LibraryAccessView>(), LibraryAccessView {

    /**
     * Every override below follows this same sequence; the comments here explain it once, and
     * later ones note only what differs.
     */
    override fun hideProgress() {
        // A fresh command object is built on each call. AddToEndSingleStrategy compares queued
        // entries by this object's class, so that class decides which entry gets replaced.
        val command = HideProgressCommand()
        // beforeApply runs before the view check so the strategy records the call even when
        // nothing is attached. Here it drops any queued HideProgressCommand and appends this one,
        // so repeated calls leave a single entry.
        viewCommands.beforeApply(command)

        // With no attached view the call stops here. Nothing is shown now, and a queued command is
        // repeated through its apply when a view attaches.
        if (hasNotView()) {
            return
        }

        // views can hold more than one attached view, and each one receives the identical call.
        for (v in views) {
            v.hideProgress()
        }

        // afterApply is reached only after delivery, so a strategy's post-delivery step never runs
        // for a call made with no view attached.
        viewCommands.afterApply(command)
    }

    /**
     * ShowProgressCommand and HideProgressCommand are different classes, so the queue can hold one
     * of each, and their order decides the replayed state. For example, show, hide, show leaves
     * the queue as hide then show, so a reattached view ends with progress shown.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The View parameter is already named v, so the loop variable is v_ to keep both in scope. The
     * command uses SkipStrategy, so with no view attached the keyboard request is simply dropped.
     */
    override fun showKeyboard(v: View) {
        val command = ShowKeyboardCommand(v)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v_ in views) {
            v_.showKeyboard(v)
        }

        viewCommands.afterApply(command)
    }

    /**
     * hideKeyboard is also a SkipStrategy command, so a hide requested while detached does not
     * carry over to the next attach.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.hideKeyboard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The resource-id and text overloads of showSuccessMessage each have their own command class.
     * Both use SkipStrategy, so neither message is replayed later.
     */
    override fun showSuccessMessage(messageRes: Int, duration: Int?) {
        val command = ShowSuccessMessageCommand(messageRes, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showSuccessMessage(messageRes, duration)
        }

        viewCommands.afterApply(command)
    }

    override fun showSuccessMessage(message: String, duration: Int?) {
        // The "1" in the class name only separates this text overload's command from the
        // resource-id one; both carry the tag "showSuccessMessage".
        val command = ShowSuccessMessage1Command(message, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showSuccessMessage(message, duration)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Plain messages, like success messages and errors, are SkipStrategy commands: one shown while
     * no view is attached is lost, not delayed.
     */
    override fun showMessage(messageRes: Int) {
        val command = ShowMessage1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showMessage(messageRes)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showMessage(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The resource-id error and the text error below are separate command classes, and both are
     * delivered only to views attached now.
     */
    override fun showError(messageRes: Int) {
        val command = ShowError1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showError(messageRes)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The anchor is a platform View captured in the command. Under SkipStrategy the command is
     * never queued, so the view state does not keep that reference after this call.
     */
    override fun showInfoMessage(messageRes: Int, anchor: View, gravity: Int, offset: Int) {
        val command = ShowInfoMessageCommand(messageRes, anchor, gravity, offset)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showInfoMessage(messageRes, anchor, gravity, offset)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This text overload mirrors the resource-id one above: gravity and offset go to the view
     * unchanged.
     */
    override fun showInfoMessage(message: String, anchor: View, gravity: Int, offset: Int) {
        val command = ShowInfoMessage1Command(message, anchor, gravity, offset)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showInfoMessage(message, anchor, gravity, offset)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-off actions such as this one, vibrate, shareText, openPlayStore and startPlayerService
     * use SkipStrategy, so each runs at most once per call and only on views attached at that
     * moment.
     */
    override fun stopCurrentlyPlayingMedia() {
        val command = StopCurrentlyPlayingMediaCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.stopCurrentlyPlayingMedia()
        }

        viewCommands.afterApply(command)
    }

    override fun vibrate() {
        val command = VibrateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.vibrate()
        }

        viewCommands.afterApply(command)
    }

    /**
     * text and subject are passed through unchanged and are not stored for later replay.
     */
    override fun shareText(text: String, subject: String) {
        val command = ShareTextCommand(text, subject)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.shareText(text, subject)
        }

        viewCommands.afterApply(command)
    }

    override fun openPlayStore() {
        val command = OpenPlayStoreCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.openPlayStore()
        }

        viewCommands.afterApply(command)
    }

    override fun startPlayerService() {
        val command = StartPlayerServiceCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.startPlayerService()
        }

        viewCommands.afterApply(command)
    }

    /**
     * tag may be null and is forwarded unchanged together with id.
     */
    override fun cancelNotification(tag: String?, id: Int) {
        val command = CancelNotificationCommand(tag, id)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.cancelNotification(tag, id)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Hide and show toolbar use distinct classes under AddToEndSingleStrategy. For example, hide,
     * show, hide leaves the queue as show then hide, so a reattached view ends with the toolbar
     * hidden.
     */
    override fun hideToolbar() {
        val command = HideToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.hideToolbar()
        }

        viewCommands.afterApply(command)
    }

    override fun showToolbar() {
        val command = ShowToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showToolbar()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The bottom bar pair works the same way as the toolbar pair: one HideBottomBarCommand and one
     * ShowBottomBarCommand can be queued, and a replay runs them in the order of their latest
     * calls.
     */
    override fun hideBottomBar() {
        val command = HideBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.hideBottomBar()
        }

        viewCommands.afterApply(command)
    }

    override fun showBottomBar() {
        val command = ShowBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showBottomBar()
        }

        viewCommands.afterApply(command)
    }

    /**
     * openMain and signOutUser use SkipStrategy, so a navigation or sign-out requested while no
     * view is attached is not performed on a later attach.
     */
    override fun openMain() {
        val command = OpenMainCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.openMain()
        }

        viewCommands.afterApply(command)
    }

    override fun signOutUser() {
        val command = SignOutUserCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.signOutUser()
        }

        viewCommands.afterApply(command)
    }

    /**
     * drawFragmentsBelowStatusBar and drawFragmentsBelowToolbar are separate AddToEndSingle
     * classes, so both can stay queued. A reattached view receives them in the order of their
     * latest calls.
     */
    override fun drawFragmentsBelowStatusBar() {
        val command = DrawFragmentsBelowStatusBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.drawFragmentsBelowStatusBar()
        }

        viewCommands.afterApply(command)
    }

    override fun drawFragmentsBelowToolbar() {
        val command = DrawFragmentsBelowToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.drawFragmentsBelowToolbar()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest color survives in the queue. For example, setToolbarColor(a) followed by
     * setToolbarColor(b) leaves one SetToolbarColorCommand holding b.
     */
    override fun setToolbarColor(color: Int) {
        val command = SetToolbarColorCommand(color)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.setToolbarColor(color)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The theme Int is queued the same way as the color, one entry, holding the latest value.
     */
    override fun setToolbarTheme(theme: Int) {
        val command = SetToolbarThemeCommand(theme)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.setToolbarTheme(theme)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The String and Int title overloads use different command classes, so they do not replace
     * each other. For example, setToolbarTitle("A") then setToolbarTitle(5) keeps both, and a
     * replay delivers the text first and then the resource id.
     */
    override fun setToolbarTitle(title: String) {
        val command = SetToolbarTitle1Command(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.setToolbarTitle(title)
        }

        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(title: Int) {
        val command = SetToolbarTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.setToolbarTitle(title)
        }

        viewCommands.afterApply(command)
    }

    /**
     * description is nullable, and a null is queued and replayed as null, not skipped.
     */
    override fun setLibraryDescription(description: String?) {
        val command = SetLibraryDescriptionCommand(description)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.setLibraryDescription(description)
        }

        viewCommands.afterApply(command)
    }

    /**
     * openWeb is a SkipStrategy command, so a link opened while no view is attached is dropped.
     */
    override fun openWeb(link: String) {
        val command = OpenWebCommand(link)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.openWeb(link)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Background color, background image and logo each have their own AddToEndSingle class. Each
     * keeps its own latest value, independent of the others.
     */
    override fun setLibraryBackgroundColor(color: String) {
        val command = SetLibraryBackgroundColorCommand(color)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.setLibraryBackgroundColor(color)
        }

        viewCommands.afterApply(command)
    }

    override fun setLibraryBackgroundImage(background: String) {
        val command = SetLibraryBackgroundImageCommand(background)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.setLibraryBackgroundImage(background)
        }

        viewCommands.afterApply(command)
    }

    override fun setLibraryLogo(logo: String) {
        val command = SetLibraryLogoCommand(logo)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.setLibraryLogo(logo)
        }

        viewCommands.afterApply(command)
    }

    /**
     * hideMoreBtn and showMoreBtn are distinct classes. For example, showMoreBtn("x") then
     * hideMoreBtn() queues show("x") then hide. A later showMoreBtn("y") turns the queue into hide
     * then show("y"), so a reattached view ends with the button shown as "y".
     */
    override fun hideMoreBtn() {
        val command = HideMoreBtnCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.hideMoreBtn()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest text survives, because a new ShowMoreBtnCommand replaces the earlier one in
     * the queue.
     */
    override fun showMoreBtn(text: String) {
        val command = ShowMoreBtnCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showMoreBtn(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The three navigation calls taking libraryId use SkipStrategy, so each is executed once on
     * the views attached now and is never replayed.
     */
    override fun openPromoCodeEditor(libraryId: String) {
        val command = OpenPromoCodeEditorCommand(libraryId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.openPromoCodeEditor(libraryId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * openLibraryPagerInclusive and openLibraryPager are different commands, so calling one does
     * not cancel or replace the other.
     */
    override fun openLibraryPagerInclusive(libraryId: String) {
        val command = OpenLibraryPagerInclusiveCommand(libraryId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.openLibraryPagerInclusive(libraryId)
        }

        viewCommands.afterApply(command)
    }

    override fun openLibraryPager(libraryId: String) {
        val command = OpenLibraryPagerCommand(libraryId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.openLibraryPager(libraryId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command is an inner class tied to this view state. The string given to ViewCommand is
     * its tag, and the class argument picks the strategy that decides whether it is queued.
     */
    inner class ShareTextCommand constructor(
            val text: String, val subject: String
    ) : ViewCommand<LibraryAccessView>("shareText", SkipStrategy::class.java) {
        /**
         * apply repeats the original call with the values captured when the command was built.
         */
        override fun apply(v: LibraryAccessView) {
            v.shareText(text, subject)
        }
    }

    /**
     * tag stays nullable here and reaches the view exactly as cancelNotification received it.
     */
    inner class CancelNotificationCommand constructor(
            private val tag: String?, val id: Int
    ) : ViewCommand<LibraryAccessView>("cancelNotification", SkipStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.cancelNotification(tag, id)
        }
    }

    /**
     * Commands without arguments carry nothing but their type, tag and strategy.
     */
    inner class StartPlayerServiceCommand : ViewCommand<LibraryAccessView>("startPlayerService", SkipStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.startPlayerService()
        }
    }

    inner class OpenPlayStoreCommand : ViewCommand<LibraryAccessView>("openPlayStore", SkipStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.openPlayStore()
        }
    }

    inner class StopCurrentlyPlayingMediaCommand : ViewCommand<LibraryAccessView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.stopCurrentlyPlayingMedia()
        }
    }

    inner class VibrateCommand : ViewCommand<LibraryAccessView>("vibrate", SkipStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.vibrate()
        }
    }

    /**
     * This command and ShowInfoMessageCommand share the tag "showInfoMessage" but hold different
     * argument types: text here, a resource id there.
     */
    inner class ShowInfoMessage1Command constructor(
            val message: String, val anchor: View, val gravity: Int, val offset: Int
    ) : ViewCommand<LibraryAccessView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.showInfoMessage(message, anchor, gravity, offset)
        }
    }

    inner class ShowInfoMessageCommand constructor(
            val messageRes: Int, val anchor: View, val gravity: Int, val offset: Int
    ) : ViewCommand<LibraryAccessView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.showInfoMessage(messageRes, anchor, gravity, offset)
        }
    }

    /**
     * AddToEndSingleStrategy matches by class, so this command only replaces an earlier
     * HideBottomBarCommand, never a ShowBottomBarCommand.
     */
    inner class HideBottomBarCommand : ViewCommand<LibraryAccessView>("hideBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.hideBottomBar()
        }
    }

    inner class ShowBottomBarCommand : ViewCommand<LibraryAccessView>("showBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.showBottomBar()
        }
    }

    /**
     * The same holds for the toolbar: show and hide each keep at most one queued entry.
     */
    inner class ShowToolbarCommand : ViewCommand<LibraryAccessView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.showToolbar()
        }
    }

    inner class HideToolbarCommand : ViewCommand<LibraryAccessView>("hideToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.hideToolbar()
        }
    }

    /**
     * As SkipStrategy commands, openMain and signOutUser are never kept for replay.
     */
    inner class OpenMainCommand : ViewCommand<LibraryAccessView>("openMain", SkipStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.openMain()
        }
    }

    inner class SignOutUserCommand : ViewCommand<LibraryAccessView>("signOutUser", SkipStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.signOutUser()
        }
    }

    /**
     * The two draw-below commands do not replace each other, because their classes differ.
     */
    inner class DrawFragmentsBelowStatusBarCommand : ViewCommand<LibraryAccessView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.drawFragmentsBelowStatusBar()
        }
    }

    inner class DrawFragmentsBelowToolbarCommand : ViewCommand<LibraryAccessView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.drawFragmentsBelowToolbar()
        }
    }

    /**
     * The color is stored as given. A newer SetToolbarColorCommand replaces this one in the queue.
     */
    inner class SetToolbarColorCommand constructor(
            val color: Int
    ) : ViewCommand<LibraryAccessView>("setToolbarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.setToolbarColor(color)
        }
    }

    inner class SetToolbarThemeCommand constructor(
            val theme: Int
    ) : ViewCommand<LibraryAccessView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.setToolbarTheme(theme)
        }
    }

    /**
     * This command and SetToolbarTitleCommand share the tag "setToolbarTitle" but are different
     * classes, so each keeps its own queued entry.
     */
    inner class SetToolbarTitle1Command constructor(
            val title: String
    ) : ViewCommand<LibraryAccessView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.setToolbarTitle(title)
        }
    }

    inner class SetToolbarTitleCommand constructor(
            val title: Int
    ) : ViewCommand<LibraryAccessView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.setToolbarTitle(title)
        }
    }

    /**
     * The progress pair follows the show/hide rule above: at most one of each is queued.
     */
    inner class HideProgressCommand : ViewCommand<LibraryAccessView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<LibraryAccessView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.showProgress()
        }
    }

    /**
     * The captured View is the field v, so apply names its parameter v_. If the parameter were
     * named v, it would shadow that field and the wrong object would be passed to showKeyboard.
     */
    inner class ShowKeyboardCommand constructor(
            val v: View
    ) : ViewCommand<LibraryAccessView>("showKeyboard", SkipStrategy::class.java) {
        override fun apply(v_: LibraryAccessView) {
            v_.showKeyboard(v)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<LibraryAccessView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.hideKeyboard()
        }
    }

    /**
     * The text and resource-id success commands share a tag and SkipStrategy, so neither is
     * replayed.
     */
    inner class ShowSuccessMessage1Command constructor(
            val message: String, val duration: Int?
    ) : ViewCommand<LibraryAccessView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.showSuccessMessage(message, duration)
        }
    }

    inner class ShowSuccessMessageCommand constructor(
            val messageRes: Int, val duration: Int?
    ) : ViewCommand<LibraryAccessView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.showSuccessMessage(messageRes, duration)
        }
    }

    /**
     * ShowMessage1Command holds a resource id and ShowMessageCommand holds text, which matches the
     * overload each override builds.
     */
    inner class ShowMessage1Command constructor(
            val messageRes: Int
    ) : ViewCommand<LibraryAccessView>("showMessage", SkipStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.showMessage(messageRes)
        }
    }

    inner class ShowMessageCommand constructor(
            val message: String
    ) : ViewCommand<LibraryAccessView>("showMessage", SkipStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.showMessage(message)
        }
    }

    /**
     * The two error commands split the same way: the one with "1" in its name carries a resource
     * id, the other carries text.
     */
    inner class ShowError1Command constructor(
            val messageRes: Int
    ) : ViewCommand<LibraryAccessView>("showError", SkipStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.showError(messageRes)
        }
    }

    inner class ShowErrorCommand constructor(
            val message: String
    ) : ViewCommand<LibraryAccessView>("showError", SkipStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.showError(message)
        }
    }

    /**
     * The link is held only while the command is applied, since SkipStrategy never queues it.
     */
    inner class OpenWebCommand constructor(
            val link: String
    ) : ViewCommand<LibraryAccessView>("openWeb", SkipStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.openWeb(link)
        }
    }

    /**
     * A null description is stored and handed to the view as null when the command is applied.
     */
    inner class SetLibraryDescriptionCommand constructor(
            val description: String?
    ) : ViewCommand<LibraryAccessView>("setLibraryDescription", AddToEndSingleStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.setLibraryDescription(description)
        }
    }

    /**
     * The color is kept as a String, exactly as the view method receives it, with no conversion
     * here.
     */
    inner class SetLibraryBackgroundColorCommand constructor(
            val color: String
    ) : ViewCommand<LibraryAccessView>("setLibraryBackgroundColor", AddToEndSingleStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.setLibraryBackgroundColor(color)
        }
    }

    /**
     * The background value is queued unchanged, and only the latest one is kept.
     */
    inner class SetLibraryBackgroundImageCommand constructor(
            val background: String
    ) : ViewCommand<LibraryAccessView>("setLibraryBackgroundImage", AddToEndSingleStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.setLibraryBackgroundImage(background)
        }
    }

    /**
     * The logo is queued the same way: a newer SetLibraryLogoCommand replaces this one.
     */
    inner class SetLibraryLogoCommand constructor(
            val logo: String
    ) : ViewCommand<LibraryAccessView>("setLibraryLogo", AddToEndSingleStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.setLibraryLogo(logo)
        }
    }

    /**
     * Hiding the more button does not remove a queued ShowMoreBtnCommand; both can be queued, and
     * their order sets the replayed result.
     */
    inner class HideMoreBtnCommand : ViewCommand<LibraryAccessView>("hideMoreBtn", AddToEndSingleStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.hideMoreBtn()
        }
    }

    /**
     * text is captured per call, so a replay uses the most recent value.
     */
    inner class ShowMoreBtnCommand constructor(
            val text: String
    ) : ViewCommand<LibraryAccessView>("showMoreBtn", AddToEndSingleStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.showMoreBtn(text)
        }
    }

    /**
     * openPromoCodeEditor passes libraryId straight to the view and is not kept for replay.
     */
    inner class OpenPromoCodeEditorCommand constructor(
            val libraryId: String
    ) : ViewCommand<LibraryAccessView>("openPromoCodeEditor", SkipStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.openPromoCodeEditor(libraryId)
        }
    }

    /**
     * The inclusive pager command is never queued and does not affect the plain pager command.
     */
    inner class OpenLibraryPagerInclusiveCommand constructor(
            val libraryId: String
    ) : ViewCommand<LibraryAccessView>("openLibraryPagerInclusive", SkipStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.openLibraryPagerInclusive(libraryId)
        }
    }

    /**
     * The plain pager command is likewise delivered once and then discarded.
     */
    inner class OpenLibraryPagerCommand constructor(
            val libraryId: String
    ) : ViewCommand<LibraryAccessView>("openLibraryPager", SkipStrategy::class.java) {
        override fun apply(v: LibraryAccessView) {
            v.openLibraryPager(libraryId)
        }
    }
}
