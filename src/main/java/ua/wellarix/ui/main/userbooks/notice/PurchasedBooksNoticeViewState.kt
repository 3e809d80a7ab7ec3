/*
 * Stands between a presenter and the PurchasedBooksNoticeView instances attached to it. Each view
 * method here wraps its arguments in a ViewCommand, lets the Moxy command queue decide whether to
 * keep it, and forwards the call to every attached view. AddToEndSingleStrategy commands stay
 * queued and are replayed when a view attaches later, so toolbar, progress, bottom bar and
 * button-text settings survive view re-creation. SkipStrategy commands are never stored, so
 * dismissal, messages, navigation and keyboard calls reach only views attached at that moment.
 */
package ua.wellarix.ui.main.userbooks.notice

import android.view.View
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements PurchasedBooksNoticeView itself, so a presenter calls it exactly like a view; the
 * attached views and the viewCommands queue come from MvpViewState and are the only state its
 * methods share. Every override runs the same steps in the same order: build the command, hand it
 * to beforeApply, return if no view is attached, then call each view and afterApply.
 */
class `PurchasedBooksNoticeView$$State`: MvpViewState<PurchasedBooksNoticeView>(), PurchasedBooksNoticeView {
    /**
     * SkipStrategy command: beforeApply keeps nothing, so a cancel request made while no view is
     * attached is simply dropped; tag may be null and is passed through unchanged.
     */
    override fun cancelNotification(tag: String?, id: Int) {
        val command = CancelNotificationCommand(tag, id)
        this.viewCommands.beforeApply(command)
        // hasNotView is true when no view is attached; returning here also skips afterApply, which
        // leaves the queue as it is for both strategies this class uses.
        if (this.hasNotView()) return
        // Forwards to every attached view in turn, so with two attached views each receives the
        // call once.
        for (view in views) {
            view.cancelNotification(tag, id)
        }
        this.viewCommands.afterApply(command)
    }

    override fun dismiss() {
        val command = DismissCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.dismiss()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps this command for replay; it is a different class from
     * DrawFragmentsBelowToolbarCommand, so both can stay queued and whichever was called last is
     * appended last and so applied last.
     */
    override fun drawFragmentsBelowStatusBar() {
        val command = DrawFragmentsBelowStatusBarCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.drawFragmentsBelowStatusBar()
        }
        this.viewCommands.afterApply(command)
    }

    override fun drawFragmentsBelowToolbar() {
        val command = DrawFragmentsBelowToolbarCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.drawFragmentsBelowToolbar()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Example while detached: showBottomBar, hideBottomBar, showBottomBar. The third call removes
     * the first ShowBottomBarCommand and appends itself, leaving [hide, show], so a view attaching
     * later ends with the bar shown.
     */
    override fun hideBottomBar() {
        val command = HideBottomBarCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.hideBottomBar()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Queued beside any SetCancelBtnTextCommand rather than replacing it, since
     * AddToEndSingleStrategy only removes commands of its own class; setCancelBtnText(a) then
     * hideCancelBtnText() replays as set a, then hide.
     */
    override fun hideCancelBtnText() {
        val command = HideCancelBtnTextCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.hideCancelBtnText()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Keyboard hiding is Skip, unlike progress and toolbar state, so it is not repeated when a
     * view attaches again.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.hideKeyboard()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * With showProgress then hideProgress while detached, the queue holds [show, hide]; a view
     * attaching afterwards receives both in that order and ends with progress hidden, not stuck
     * showing.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.hideProgress()
        }
        this.viewCommands.afterApply(command)
    }

    override fun hideToolbar() {
        val command = HideToolbarCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.hideToolbar()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Navigation is Skip, so a re-created view is not sent to main a second time; called with no
     * view attached, the request is lost.
     */
    override fun openMain() {
        val command = OpenMainCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.openMain()
        }
        this.viewCommands.afterApply(command)
    }

    override fun openPlayStore() {
        val command = OpenPlayStoreCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.openPlayStore()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * text is a string resource id per the interface annotation; the command stores the id, so
     * replay passes the same id to the new view.
     */
    override fun setCancelBtnText(text: Int) {
        val command = SetCancelBtnTextCommand(text)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.setCancelBtnText(text)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * beforeApply under AddToEndSingleStrategy must run before the view check so the setting is
     * queued even while detached. Example: setOkBtnText(a) then setOkBtnText(b) with no view; the
     * second call removes the queued a command and appends b, so an attaching view gets
     * setOkBtnText(b) once.
     */
    override fun setOkBtnText(text: Int) {
        val command = SetOkBtnTextCommand(text)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.setOkBtnText(text)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Colour and theme are each replaced only by a newer call of the same method; setting the
     * colour does not remove a queued theme command, so both replay in call order.
     */
    override fun setToolbarColor(color: Int) {
        val command = SetToolbarColorCommand(color)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.setToolbarColor(color)
        }
        this.viewCommands.afterApply(command)
    }

    override fun setToolbarTheme(theme: Int) {
        val command = SetToolbarThemeCommand(theme)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.setToolbarTheme(theme)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * The Int and String overloads queue different classes, SetToolbarTitleCommand and
     * SetToolbarTitle1Command. Example: setToolbarTitle(r1), setToolbarTitle("x"),
     * setToolbarTitle(r2) while detached leaves ["x", r2], so the replayed title ends as r2.
     */
    override fun setToolbarTitle(titleRes: Int) {
        val command = SetToolbarTitleCommand(titleRes)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.setToolbarTitle(titleRes)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Replaces only an earlier String title; a queued resource-id title stays and is replayed in
     * its call position, e.g. setToolbarTitle("x") after setToolbarTitle(r1) leaves [r1, "x"], so
     * the title ends as "x".
     */
    override fun setToolbarTitle(title: String) {
        val command = SetToolbarTitle1Command(title)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.setToolbarTitle(title)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Share requests are Skip: both strings go straight to the attached views and nothing is kept,
     * so a share made with no view attached does nothing.
     */
    override fun shareText(text: String, subject: String) {
        val command = ShareTextCommand(text, subject)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.shareText(text, subject)
        }
        this.viewCommands.afterApply(command)
    }

    override fun showBottomBar() {
        val command = ShowBottomBarCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.showBottomBar()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Both showError overloads are Skip commands with separate classes; an error raised while
     * detached is not shown later, and a re-created view does not show an old error again.
     */
    override fun showError(errorRes: Int) {
        val command = ShowError1Command(errorRes)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.showError(errorRes)
        }
        this.viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * The anchor View is held only by the command object; with SkipStrategy the queue never stores
     * it, so no reference to the anchor outlives this call through the queue.
     */
    override fun showInfoMessage(
            messageRes: Int,
            anchor: View,
            xOffset: Int,
            yOffset: Int
    ) {
        val command = ShowInfoMessageCommand(messageRes, anchor, xOffset, yOffset)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.showInfoMessage(messageRes, anchor, xOffset, yOffset)
        }
        this.viewCommands.afterApply(command)
    }

    override fun showInfoMessage(
            message: String,
            anchor: View,
            xOffset: Int,
            yOffset: Int
    ) {
        val command = ShowInfoMessage1Command(message, anchor, xOffset, yOffset)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.showInfoMessage(message, anchor, xOffset, yOffset)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Skip, like hideKeyboard, so the anchor is used only for views attached at the time of the
     * call.
     */
    override fun showKeyboard(anchor: View) {
        val command = ShowKeyboardCommand(anchor)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.showKeyboard(anchor)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Both showMessage overloads are Skip; a message sent with no view attached is discarded
     * rather than delivered on the next attach.
     */
    override fun showMessage(messageRes: Int) {
        val command = ShowMessage1Command(messageRes)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.showMessage(messageRes)
        }
        this.viewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.showMessage(message)
        }
        this.viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.showProgress()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * iconRes is forwarded unchanged to each view, null included.
     */
    override fun showSuccessMessage(messageRes: Int, iconRes: Int?) {
        val command = ShowSuccessMessageCommand(messageRes, iconRes)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.showSuccessMessage(messageRes, iconRes)
        }
        this.viewCommands.afterApply(command)
    }

    override fun showSuccessMessage(message: String, iconRes: Int?) {
        val command = ShowSuccessMessage1Command(message, iconRes)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.showSuccessMessage(message, iconRes)
        }
        this.viewCommands.afterApply(command)
    }

    override fun showToolbar() {
        val command = ShowToolbarCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.showToolbar()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Skip, so a sign-out issued with no view attached never reaches a view.
     */
    override fun signOutUser() {
        val command = SignOutUserCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.signOutUser()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Starting the player service is Skip and is not repeated on re-attach.
     */
    override fun startPlayerService() {
        val command = StartPlayerServiceCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.startPlayerService()
        }
        this.viewCommands.afterApply(command)
    }

    override fun stopCurrentlyPlayingMedia() {
        val command = StopCurrentlyPlayingMediaCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.stopCurrentlyPlayingMedia()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Skip: a vibration is not deferred, and none happens when no view is attached.
     */
    override fun vibrate() {
        val command = VibrateCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (view in views) {
            view.vibrate()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Each command stores the arguments of one call and repeats that call on one view in apply.
     * The string is the command's tag and the class reference names the strategy beforeApply
     * applies. Being inner classes, every command also holds a reference to this state object.
     */
    inner class ShareTextCommand(
            val text: String,
            val subject: String
    ): ViewCommand<PurchasedBooksNoticeView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.shareText(text, subject)
        }
    }

    /**
     * tag is private and nullable while id is public; both are passed back to cancelNotification
     * exactly as received.
     */
    inner class CancelNotificationCommand(
            private val tag: String?,
            val id: Int
    ): ViewCommand<PurchasedBooksNoticeView>("cancelNotification", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.cancelNotification(tag, id)
        }
    }

    inner class StartPlayerServiceCommand : ViewCommand<PurchasedBooksNoticeView>("startPlayerService", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.startPlayerService()
        }
    }

    inner class OpenPlayStoreCommand : ViewCommand<PurchasedBooksNoticeView>("openPlayStore", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.openPlayStore()
        }
    }

    inner class StopCurrentlyPlayingMediaCommand : ViewCommand<PurchasedBooksNoticeView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.stopCurrentlyPlayingMedia()
        }
    }

    inner class VibrateCommand : ViewCommand<PurchasedBooksNoticeView>("vibrate", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.vibrate()
        }
    }

    /**
     * String counterpart of ShowInfoMessageCommand; both use the tag "showInfoMessage" yet are
     * distinct classes.
     */
    inner class ShowInfoMessage1Command(
            val message: String,
            val anchor: View,
            val xOffset: Int,
            val yOffset: Int
    ): ViewCommand<PurchasedBooksNoticeView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.showInfoMessage(message, anchor, xOffset, yOffset)
        }
    }

    /**
     * Resource-id form; it keeps the anchor View in a field for as long as the command object
     * lives.
     */
    inner class ShowInfoMessageCommand(
            val messageRes: Int,
            val anchor: View,
            val xOffset: Int,
            val yOffset: Int
    ): ViewCommand<PurchasedBooksNoticeView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.showInfoMessage(messageRes, anchor, xOffset, yOffset)
        }
    }

    /**
     * AddToEndSingleStrategy removes earlier HideBottomBarCommand entries, not
     * ShowBottomBarCommand ones, before appending this one.
     */
    inner class HideBottomBarCommand : ViewCommand<PurchasedBooksNoticeView>("hideBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.hideBottomBar()
        }
    }

    inner class ShowBottomBarCommand : ViewCommand<PurchasedBooksNoticeView>("showBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.showBottomBar()
        }
    }

    inner class ShowToolbarCommand : ViewCommand<PurchasedBooksNoticeView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.showToolbar()
        }
    }

    /**
     * Show and hide toolbar commands sit in the queue together; the latest call is last in it, so
     * replay ends on the most recent choice.
     */
    inner class HideToolbarCommand : ViewCommand<PurchasedBooksNoticeView>("hideToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.hideToolbar()
        }
    }

    inner class OpenMainCommand : ViewCommand<PurchasedBooksNoticeView>("openMain", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.openMain()
        }
    }

    inner class SignOutUserCommand : ViewCommand<PurchasedBooksNoticeView>("signOutUser", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.signOutUser()
        }
    }

    inner class DrawFragmentsBelowStatusBarCommand : ViewCommand<PurchasedBooksNoticeView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.drawFragmentsBelowStatusBar()
        }
    }

    inner class DrawFragmentsBelowToolbarCommand : ViewCommand<PurchasedBooksNoticeView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.drawFragmentsBelowToolbar()
        }
    }

    /**
     * Holds the colour exactly as passed; no conversion happens here.
     */
    inner class SetToolbarColorCommand(
            val color: Int
    ): ViewCommand<PurchasedBooksNoticeView>("setToolbarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.setToolbarColor(color)
        }
    }

    inner class SetToolbarThemeCommand(
            val theme: Int
    ): ViewCommand<PurchasedBooksNoticeView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.setToolbarTheme(theme)
        }
    }

    /**
     * Replaced only by another String title, never by a resource-id title.
     */
    inner class SetToolbarTitle1Command(
            val title: String
    ): ViewCommand<PurchasedBooksNoticeView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.setToolbarTitle(title)
        }
    }

    /**
     * Replaced only by another resource-id title, which keeps the two overloads independent in the
     * queue.
     */
    inner class SetToolbarTitleCommand(
            val titleRes: Int
    ): ViewCommand<PurchasedBooksNoticeView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.setToolbarTitle(titleRes)
        }
    }

    inner class HideProgressCommand : ViewCommand<PurchasedBooksNoticeView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.hideProgress()
        }
    }

    /**
     * Paired with HideProgressCommand; each removes only earlier copies of itself.
     */
    inner class ShowProgressCommand : ViewCommand<PurchasedBooksNoticeView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.showProgress()
        }
    }

    /**
     * Keeps the anchor View for the lifetime of the command object only.
     */
    inner class ShowKeyboardCommand(
            val anchor: View
    ): ViewCommand<PurchasedBooksNoticeView>("showKeyboard", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.showKeyboard(anchor)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<PurchasedBooksNoticeView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.hideKeyboard()
        }
    }

    /**
     * iconRes stays nullable through apply; String counterpart of ShowSuccessMessageCommand under
     * the same tag.
     */
    inner class ShowSuccessMessage1Command(
            val message: String,
            val iconRes: Int?
    ): ViewCommand<PurchasedBooksNoticeView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.showSuccessMessage(message, iconRes)
        }
    }

    inner class ShowSuccessMessageCommand(
            val messageRes: Int,
            val iconRes: Int?
    ): ViewCommand<PurchasedBooksNoticeView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.showSuccessMessage(messageRes, iconRes)
        }
    }

    inner class ShowMessage1Command(
            val messageRes: Int
    ): ViewCommand<PurchasedBooksNoticeView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.showMessage(messageRes)
        }
    }

    inner class ShowMessageCommand(
            val message: String
    ): ViewCommand<PurchasedBooksNoticeView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.showMessage(message)
        }
    }

    /**
     * Resource-id error, a separate class from ShowErrorCommand though both use the tag
     * "showError".
     */
    inner class ShowError1Command(
            val errorRes: Int
    ): ViewCommand<PurchasedBooksNoticeView>("showError", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.showError(errorRes)
        }
    }

    inner class ShowErrorCommand(
            val message: String
    ): ViewCommand<PurchasedBooksNoticeView>("showError", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.showError(message)
        }
    }

    /**
     * Not removed by SetCancelBtnTextCommand, so a hidden cancel button and a cancel text can both
     * be replayed, in call order.
     */
    inner class HideCancelBtnTextCommand : ViewCommand<PurchasedBooksNoticeView>("hideCancelBtnText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.hideCancelBtnText()
        }
    }

    inner class SetCancelBtnTextCommand(
            val text: Int
    ): ViewCommand<PurchasedBooksNoticeView>("setCancelBtnText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.setCancelBtnText(text)
        }
    }

    /**
     * Only one instance of this class survives in the queue at a time, holding the latest resource
     * id passed to setOkBtnText.
     */
    inner class SetOkBtnTextCommand(
            val text: Int
    ): ViewCommand<PurchasedBooksNoticeView>("setOkBtnText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.setOkBtnText(text)
        }
    }

    inner class DismissCommand : ViewCommand<PurchasedBooksNoticeView>("dismiss", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksNoticeView) {
            view.dismiss()
        }
    }
}
