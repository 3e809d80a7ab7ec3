/*
 * Implements VerificationView as a Moxy view state that sits between the presenter and any
 * attached views. Each override wraps its arguments in a matching inner ViewCommand, hands it to
 * the command queue through beforeApply, forwards the call to every attached view and then calls
 * afterApply. Commands with AddToEndSingleStrategy stay in the queue, at most one per command
 * class, and are replayed through apply when a view attaches later, so that view catches up on
 * toolbar, progress, resend and error state. Commands with SkipStrategy are never queued and reach
 * only the views attached at the moment of the call.
 */
package ua.wellarix.mobile.auth.verification

import android.content.Intent
import android.view.View
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * MvpViewState supplies the views set, the viewCommands queue and hasNotView. This class overrides
 * both the calls VerificationView declares and those it inherits through BaseMvpView, so every
 * interface call goes through the same queue logic.
 */
class `VerificationView$$State`: MvpViewState<VerificationView>(), VerificationView {
    override fun hideToolbar() {
        // A new command object is built on every call, even when no view is attached, because the
        // queue may need to keep it for later replay.
        val command =
            HideToolbarCommand()
        // beforeApply comes before the view check so the queue changes even with no view attached;
        // for this AddToEndSingle command it removes an earlier HideToolbarCommand and appends the
        // new one.
        viewCommands.beforeApply(command)

        // With no view attached the method ends here: the queued command waits for replay on
        // attach, and afterApply is not called.
        if (hasNotView()) return
        // Each attached view gets the call in turn, and the set may hold more than one view at
        // once.
        for (view in views) view.hideToolbar()

        // afterApply runs only after the call has reached the views, letting the strategy act on
        // the queue once the command has been applied.
        viewCommands.afterApply(command)
    }

    /**
     * ShowToolbarCommand and HideToolbarCommand are separate classes, so both can be queued at
     * once and the one called last is replayed last. Example: hide, show, hide gives [Hide], then
     * [Hide, Show], then [Show, Hide], so a view attaching afterwards ends with the toolbar
     * hidden.
     */
    override fun showToolbar() {
        val command =
            ShowToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showToolbar()

        viewCommands.afterApply(command)
    }

    /**
     * The same ordering rule holds for the two drawFragmentsBelow commands: each is kept once, and
     * replay order follows the order of their latest calls.
     */
    override fun drawFragmentsBelowStatusBar() {
        val command =
            DrawFragmentsBelowStatusBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.drawFragmentsBelowStatusBar()

        viewCommands.afterApply(command)
    }

    override fun drawFragmentsBelowToolbar() {
        val command =
            DrawFragmentsBelowToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.drawFragmentsBelowToolbar()

        viewCommands.afterApply(command)
    }

    /**
     * The Int and String title overloads use different command classes under the one tag
     * setToolbarTitle. AddToEndSingleStrategy matches queued commands by class, so a title set by
     * resource id and a later one set by String are both kept and replayed in that order, which
     * leaves the String title on screen.
     */
    override fun setToolbarTitle(titleRes: Int) {
        val command =
            SetToolbarTitleCommand(titleRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.setToolbarTitle(titleRes)

        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(title: String) {
        val command =
            SetToolbarTitle1Command(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.setToolbarTitle(title)

        viewCommands.afterApply(command)
    }

    /**
     * Color and theme resource ids are passed through unchanged, and only the latest id of each
     * survives in the queue; colors set to A and then B leave just B for replay.
     */
    override fun setToolbarColor(colorRes: Int) {
        val command =
            SetToolbarColorCommand(colorRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.setToolbarColor(colorRes)

        viewCommands.afterApply(command)
    }

    override fun setToolbarTheme(themeRes: Int) {
        val command =
            SetToolbarThemeCommand(themeRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.setToolbarTheme(themeRes)

        viewCommands.afterApply(command)
    }

    /**
     * The bottom bar pair follows the toolbar pattern: hide and then show leaves [Hide, Show]
     * queued, so the bar is shown after replay.
     */
    override fun hideBottomBar() {
        val command =
            HideBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.hideBottomBar()

        viewCommands.afterApply(command)
    }

    override fun showBottomBar() {
        val command =
            ShowBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showBottomBar()

        viewCommands.afterApply(command)
    }

    /**
     * Progress is replay state too: showProgress and then hideProgress leaves [Show, Hide], so a
     * reattached view ends with progress hidden; a further showProgress moves Show to the end,
     * giving [Hide, Show].
     */
    override fun hideProgress() {
        val command =
            HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.hideProgress()

        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command =
            ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showProgress()

        viewCommands.afterApply(command)
    }

    /**
     * The argument is named view, so the loop variable is v to keep the argument reachable. The
     * command is Skip, so the View it carries is not held in the queue after the call.
     */
    override fun showKeyboard(view: View) {
        val command =
            ShowKeyboard1Command(view)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (v in views) v.showKeyboard(view)

        viewCommands.afterApply(command)
    }

    /**
     * hideKeyboard is Skip, so a hide issued with no view attached has no effect on a view that
     * attaches later.
     */
    override fun hideKeyboard() {
        val command =
            HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.hideKeyboard()

        viewCommands.afterApply(command)
    }

    /**
     * The nullable Int goes through unchanged, null included, and the command stores it in a field
     * named actionRes. As a Skip command, the message is lost if no view is attached.
     */
    override fun showSuccessMessage(message: String, color: Int?) {
        val command =
            ShowSuccessMessage1Command(
                message, color
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showSuccessMessage(message, color)

        viewCommands.afterApply(command)
    }

    override fun showSuccessMessage(messageRes: Int, color: Int?) {
        val command =
            ShowSuccessMessageCommand(
                messageRes, color
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showSuccessMessage(messageRes, color)

        viewCommands.afterApply(command)
    }

    /**
     * Messages and errors from here down are one-shot Skip calls: a view that attaches after the
     * call never sees them, unlike showVerificationError, which is queued.
     */
    override fun showMessage(messageRes: Int) {
        val command =
            ShowMessage1Command(
                messageRes
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showMessage(messageRes)

        viewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        val command =
            ShowMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showMessage(message)

        viewCommands.afterApply(command)
    }

    override fun showError(messageRes: Int) {
        val command =
            ShowError1Command(
                messageRes
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showError(messageRes)

        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command =
            ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showError(message)

        viewCommands.afterApply(command)
    }

    /**
     * The anchor View and the x and y offsets pass through unchanged, and every attached view
     * receives the same anchor instance. The loop variable v avoids a clash with the anchor
     * argument named view.
     */
    override fun showInfoMessage(messageRes: Int, view: View, offsetX: Int, offsetY: Int) {
        val command =
            ShowInfoMessageCommand(
                messageRes, view, offsetX, offsetY
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (v in views) v.showInfoMessage(messageRes, view, offsetX, offsetY)

        viewCommands.afterApply(command)
    }

    /**
     * The String variant uses ShowInfoMessage1Command, a separate class under the same
     * showInfoMessage tag.
     */
    override fun showInfoMessage(message: String, view: View, offsetX: Int, offsetY: Int) {
        val command =
            ShowInfoMessage1Command(
                message, view, offsetX, offsetY
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (v in views) v.showInfoMessage(message, view, offsetX, offsetY)

        viewCommands.afterApply(command)
    }

    /**
     * Navigation is Skip: a navigateBack issued while no view is attached is dropped rather than
     * deferred, so it cannot fire on a later view.
     */
    override fun navigateBack() {
        val command =
            NavigateBackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.navigateBack()

        viewCommands.afterApply(command)
    }

    /**
     * openMain and signOutUser behave the same way; each acts once on the views present at call
     * time.
     */
    override fun openMain() {
        val command =
            OpenMainCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.openMain()

        viewCommands.afterApply(command)
    }

    override fun signOutUser() {
        val command =
            SignOutUserCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.signOutUser()

        viewCommands.afterApply(command)
    }

    /**
     * vibrate is Skip too: each call triggers it once per attached view, and not at all when no
     * view is attached.
     */
    override fun vibrate() {
        val command =
            VibrateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.vibrate()

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest number stays queued, so a reattached view shows the last number sent.
     */
    override fun showCurrentPhoneNumber(number: String) {
        val command =
            ShowCurrentPhoneNumberCommand(
                number
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showCurrentPhoneNumber(number)

        viewCommands.afterApply(command)
    }

    /**
     * The seconds arrive already formatted as a String. Calls with 59 and then 58 while detached
     * leave one SetResendUnavailableButtonTextCommand holding 58, so the view shows 58 on attach,
     * not 59.
     */
    override fun setResendUnavailableButtonText(seconds: String) {
        val command =
            SetResendUnavailableButtonTextCommand(
                seconds
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.setResendUnavailableButtonText(seconds)

        viewCommands.afterApply(command)
    }

    /**
     * The available text uses its own class, so it does not remove a queued countdown text. Both
     * stay queued and replay in call order, so calling this after the countdown leaves the
     * available text showing.
     */
    override fun setResendAvailableButtonText() {
        val command =
            SetResendAvailableButtonTextCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.setResendAvailableButtonText()

        viewCommands.afterApply(command)
    }

    /**
     * The alpha is forwarded as given, with no range check here. The latest value wins on replay:
     * 0.5 and then 1.0 restores 1.0.
     */
    override fun setResendButtonAlpha(alpha: Float) {
        val command =
            SetResendButtonAlphaCommand(
                alpha
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.setResendButtonAlpha(alpha)

        viewCommands.afterApply(command)
    }

    /**
     * The same replay rule as the resend alpha applies, but this value is kept separately because
     * the command class differs.
     */
    override fun setSignInBtnAlpha(alpha: Float) {
        val command =
            SetSignInBtnAlphaCommand(
                alpha
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.setSignInBtnAlpha(alpha)

        viewCommands.afterApply(command)
    }

    /**
     * The six insert calls and the six focus requests are Skip, so entered values and focus are
     * not replayed, and a view attaching later does not get them from this state.
     */
    override fun insertFirstFieldValue(value: String) {
        val command =
            InsertFirstFieldValueCommand(
                value
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.insertFirstFieldValue(value)

        viewCommands.afterApply(command)
    }

    override fun insertSecondFieldValue(value: String) {
        val command =
            InsertSecondFieldValueCommand(
                value
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.insertSecondFieldValue(value)

        viewCommands.afterApply(command)
    }

    override fun insertThirdFieldValue(value: String) {
        val command =
            InsertThirdFieldValueCommand(
                value
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.insertThirdFieldValue(value)

        viewCommands.afterApply(command)
    }

    override fun insertFourthFieldValue(value: String) {
        val command =
            InsertFourthFieldValueCommand(
                value
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.insertFourthFieldValue(value)

        viewCommands.afterApply(command)
    }

    override fun insertFifthFieldValue(value: String) {
        val command =
            InsertFifthFieldValueCommand(
                value
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.insertFifthFieldValue(value)

        viewCommands.afterApply(command)
    }

    override fun insertSixthFieldValue(value: String) {
        val command =
            InsertSixthFieldValueCommand(
                value
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.insertSixthFieldValue(value)

        viewCommands.afterApply(command)
    }

    /**
     * Focus requests act only on the views attached at call time; with none attached, the request
     * is dropped.
     */
    override fun requestFocusOnFirstField() {
        val command =
            RequestFocusOnFirstFieldCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.requestFocusOnFirstField()

        viewCommands.afterApply(command)
    }

    override fun requestFocusOnSecondField() {
        val command =
            RequestFocusOnSecondFieldCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.requestFocusOnSecondField()

        viewCommands.afterApply(command)
    }

    override fun requestFocusOnThirdField() {
        val command =
            RequestFocusOnThirdFieldCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.requestFocusOnThirdField()

        viewCommands.afterApply(command)
    }

    override fun requestFocusOnFourthField() {
        val command =
            RequestFocusOnFourthFieldCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.requestFocusOnFourthField()

        viewCommands.afterApply(command)
    }

    override fun requestFocusOnFifthField() {
        val command =
            RequestFocusOnFifthFieldCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.requestFocusOnFifthField()

        viewCommands.afterApply(command)
    }

    override fun requestFocusOnSixthField() {
        val command =
            RequestFocusOnSixthFieldCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.requestFocusOnSixthField()

        viewCommands.afterApply(command)
    }

    /**
     * Hide and show use different classes, so both may be queued, and replay order settles the
     * outcome. Show, hide, show gives [Show], then [Show, Hide], then [Hide, Show], so a
     * reattached view hides and then shows the error.
     */
    override fun hideVerificationError() {
        val command =
            HideVerificationErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.hideVerificationError()

        viewCommands.afterApply(command)
    }

    /**
     * The Int is the string resource id that VerificationView marks with StringRes, and it is
     * passed on as is.
     */
    override fun showVerificationError(error: Int) {
        val command =
            ShowVerificationErrorCommand(
                error
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showVerificationError(error)

        viewCommands.afterApply(command)
    }

    /**
     * Broadcast registration is Skip, so a call made while no view is attached registers nothing
     * and is not retried when a view attaches.
     */
    override fun registerBroadcasts() {
        val command =
            RegisterBroadcastsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.registerBroadcasts()

        viewCommands.afterApply(command)
    }

    /**
     * Unregistering is likewise delivered only to the views attached at the time of the call.
     */
    override fun unregisterBroadcasts() {
        val command =
            UnregisterBroadcastsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.unregisterBroadcasts()

        viewCommands.afterApply(command)
    }

    /**
     * The Intent is passed to each attached view unchanged. As a Skip command, it is not kept for
     * views that attach later.
     */
    override fun askSMSReadPermission(intent: Intent) {
        val command =
            AskSMSReadPermissionCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.askSMSReadPermission(intent)

        viewCommands.afterApply(command)
    }

    /**
     * This no-argument showKeyboard uses ShowKeyboardCommand, a separate class from the View
     * overload's ShowKeyboard1Command, though both share the showKeyboard tag.
     */
    override fun showKeyboard() {
        val command =
            ShowKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showKeyboard()

        viewCommands.afterApply(command)
    }

    /**
     * The media and player-service calls come through BaseMvpView and are Skip, so each acts once
     * on the current views.
     */
    override fun stopCurrentlyPlayingMedia() {
        val command =
            StopCurrentlyPlayingMediaCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.stopCurrentlyPlayingMedia()

        viewCommands.afterApply(command)
    }

    override fun startPlayerService() {
        val command =
            StartPlayerServiceCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.startPlayerService()

        viewCommands.afterApply(command)
    }

    /**
     * tag may be null, and it is forwarded with id exactly as given.
     */
    override fun cancelNotification(tag: String?, id: Int) {
        val command =
            CancelNotificationCommand(tag, id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.cancelNotification(tag, id)

        viewCommands.afterApply(command)
    }

    override fun openPlayStore() {
        val command =
            OpenPlayStoreCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.openPlayStore()

        viewCommands.afterApply(command)
    }

    /**
     * Both strings go to every attached view, and nothing is stored for later.
     */
    override fun shareText(text: String, subject: String) {
        val command =
            ShareTextCommand(
                text, subject
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.shareText(text, subject)

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command stores one call's arguments, and its apply repeats that call on the given
     * view. The constructor hands ViewCommand a tag and the strategy class that decides queueing.
     * Because these are inner classes, each command also keeps a reference to this state object.
     */
    inner class ShareTextCommand(val text: String, val subject: String): ViewCommand<VerificationView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.shareText(text, subject)
        }
    }

    /**
     * tag and id are stored exactly as passed, a null tag included.
     */
    inner class CancelNotificationCommand(private val tag: String?, val id: Int): ViewCommand<VerificationView>("cancelNotification", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.cancelNotification(tag, id)
        }
    }

    inner class StartPlayerServiceCommand: ViewCommand<VerificationView>("startPlayerService", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.startPlayerService()
        }
    }

    inner class OpenPlayStoreCommand: ViewCommand<VerificationView>("openPlayStore", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.openPlayStore()
        }
    }

    inner class StopCurrentlyPlayingMediaCommand: ViewCommand<VerificationView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.stopCurrentlyPlayingMedia()
        }
    }

    inner class VibrateCommand: ViewCommand<VerificationView>("vibrate", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.vibrate()
        }
    }

    /**
     * Inside apply, the parameter view is the target screen, while this.view is the stored anchor
     * View. Without this., the target screen would be passed where the anchor belongs.
     */
    inner class ShowInfoMessage1Command(val message: String, val view: View, val offsetX: Int, val offsetY: Int): ViewCommand<VerificationView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.showInfoMessage(message, this.view, offsetX, offsetY)
        }
    }

    /**
     * This command is Skip, so it holds the anchor View only as long as the command object itself
     * lives.
     */
    inner class ShowInfoMessageCommand(val messageRes: Int, val view: View, val offsetX: Int, val offsetY: Int): ViewCommand<VerificationView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.showInfoMessage(messageRes, this.view, offsetX, offsetY)
        }
    }

    /**
     * AddToEndSingle commands like this one are kept in the queue, one per class, and replayed to
     * every view that attaches.
     */
    inner class HideBottomBarCommand: ViewCommand<VerificationView>("hideBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.hideBottomBar()
        }
    }

    inner class ShowBottomBarCommand: ViewCommand<VerificationView>("showBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.showBottomBar()
        }
    }

    inner class ShowToolbarCommand: ViewCommand<VerificationView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.showToolbar()
        }
    }

    inner class HideToolbarCommand: ViewCommand<VerificationView>("hideToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.hideToolbar()
        }
    }

    inner class OpenMainCommand: ViewCommand<VerificationView>("openMain", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.openMain()
        }
    }

    inner class SignOutUserCommand: ViewCommand<VerificationView>("signOutUser", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.signOutUser()
        }
    }

    inner class DrawFragmentsBelowStatusBarCommand: ViewCommand<VerificationView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.drawFragmentsBelowStatusBar()
        }
    }

    inner class DrawFragmentsBelowToolbarCommand: ViewCommand<VerificationView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.drawFragmentsBelowToolbar()
        }
    }

    inner class SetToolbarColorCommand(val color: Int): ViewCommand<VerificationView>("setToolbarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.setToolbarColor(color)
        }
    }

    inner class SetToolbarThemeCommand(val theme: Int): ViewCommand<VerificationView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.setToolbarTheme(theme)
        }
    }

    /**
     * This String title is kept for replay. A later String title replaces it, but an Int title
     * does not.
     */
    inner class SetToolbarTitle1Command(val title: String): ViewCommand<VerificationView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.setToolbarTitle(title)
        }
    }

    inner class SetToolbarTitleCommand(val title: Int): ViewCommand<VerificationView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.setToolbarTitle(title)
        }
    }

    /**
     * Show and hide progress are queued separately, and the one appended later decides what a
     * reattached view ends with.
     */
    inner class HideProgressCommand: ViewCommand<VerificationView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand: ViewCommand<VerificationView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.showProgress()
        }
    }

    /**
     * this.view is the View argument stored at call time, while the bare view in apply is the
     * screen receiving the call.
     */
    inner class ShowKeyboard1Command(val view: View): ViewCommand<VerificationView>("showKeyboard", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.showKeyboard(this.view)
        }
    }

    inner class HideKeyboardCommand: ViewCommand<VerificationView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.hideKeyboard()
        }
    }

    /**
     * The second argument of showSuccessMessage is stored as actionRes and passed back in the same
     * position, so the value reaches the view unchanged.
     */
    inner class ShowSuccessMessage1Command(val message: String, val actionRes: Int?): ViewCommand<VerificationView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.showSuccessMessage(message, actionRes)
        }
    }

    inner class ShowSuccessMessageCommand(val messageRes: Int, val actionRes: Int?): ViewCommand<VerificationView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.showSuccessMessage(messageRes, actionRes)
        }
    }

    inner class ShowMessage1Command(val messageRes: Int): ViewCommand<VerificationView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.showMessage(messageRes)
        }
    }

    inner class ShowMessageCommand(val message: String): ViewCommand<VerificationView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.showMessage(message)
        }
    }

    inner class ShowError1Command(val error: Int): ViewCommand<VerificationView>("showError", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.showError(error)
        }
    }

    inner class ShowErrorCommand(val message: String): ViewCommand<VerificationView>("showError", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.showError(message)
        }
    }

    inner class NavigateBackCommand: ViewCommand<VerificationView>("navigateBack", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.navigateBack()
        }
    }

    /**
     * This command is replayed to an attaching view, so the shown number survives detach and
     * reattach.
     */
    inner class ShowCurrentPhoneNumberCommand(val number: String): ViewCommand<VerificationView>("showCurrentPhoneNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.showCurrentPhoneNumber(number)
        }
    }

    /**
     * It holds the formatted seconds, and only the newest instance is in the queue.
     */
    inner class SetResendUnavailableButtonTextCommand(val seconds: String): ViewCommand<VerificationView>("setResendUnavailableButtonText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.setResendUnavailableButtonText(seconds)
        }
    }

    inner class SetResendAvailableButtonTextCommand: ViewCommand<VerificationView>("setResendAvailableButtonText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.setResendAvailableButtonText()
        }
    }

    inner class SetResendButtonAlphaCommand(val alpha: Float): ViewCommand<VerificationView>("setResendButtonAlpha", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.setResendButtonAlpha(alpha)
        }
    }

    inner class ShowKeyboardCommand: ViewCommand<VerificationView>("showKeyboard", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.showKeyboard()
        }
    }

    inner class UnregisterBroadcastsCommand: ViewCommand<VerificationView>("unregisterBroadcasts", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.unregisterBroadcasts()
        }
    }

    inner class RegisterBroadcastsCommand: ViewCommand<VerificationView>("registerBroadcasts", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.registerBroadcasts()
        }
    }

    /**
     * It holds the Intent only while the command object exists, because with SkipStrategy it is
     * never queued.
     */
    inner class AskSMSReadPermissionCommand(val intent: Intent): ViewCommand<VerificationView>("askSMSReadPermission", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.askSMSReadPermission(intent)
        }
    }

    inner class RequestFocusOnSixthFieldCommand: ViewCommand<VerificationView>("requestFocusOnSixthField", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.requestFocusOnSixthField()
        }
    }

    inner class RequestFocusOnFifthFieldCommand: ViewCommand<VerificationView>("requestFocusOnFifthField", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.requestFocusOnFifthField()
        }
    }

    inner class RequestFocusOnFourthFieldCommand: ViewCommand<VerificationView>("requestFocusOnFourthField", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.requestFocusOnFourthField()
        }
    }

    inner class RequestFocusOnThirdFieldCommand: ViewCommand<VerificationView>("requestFocusOnThirdField", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.requestFocusOnThirdField()
        }
    }

    inner class RequestFocusOnSecondFieldCommand: ViewCommand<VerificationView>("requestFocusOnSecondField", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.requestFocusOnSecondField()
        }
    }

    inner class RequestFocusOnFirstFieldCommand: ViewCommand<VerificationView>("requestFocusOnFirstField", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.requestFocusOnFirstField()
        }
    }

    /**
     * Inserted values are not replayed; each call reaches only the views attached when it was
     * made.
     */
    inner class InsertSixthFieldValueCommand(val value: String): ViewCommand<VerificationView>("insertSixthFieldValue", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.insertSixthFieldValue(value)
        }
    }

    inner class InsertFifthFieldValueCommand(val value: String): ViewCommand<VerificationView>("insertFifthFieldValue", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.insertFifthFieldValue(value)
        }
    }

    inner class InsertFourthFieldValueCommand(val value: String): ViewCommand<VerificationView>("insertFourthFieldValue", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.insertFourthFieldValue(value)
        }
    }

    inner class InsertThirdFieldValueCommand(val value: String): ViewCommand<VerificationView>("insertThirdFieldValue", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.insertThirdFieldValue(value)
        }
    }

    inner class InsertSecondFieldValueCommand(val value: String): ViewCommand<VerificationView>("insertSecondFieldValue", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.insertSecondFieldValue(value)
        }
    }

    inner class InsertFirstFieldValueCommand(val value: String): ViewCommand<VerificationView>("insertFirstFieldValue", SkipStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.insertFirstFieldValue(value)
        }
    }

    /**
     * This command is kept for replay, so the sign-in button's alpha is restored on attach.
     */
    inner class SetSignInBtnAlphaCommand(val alpha: Float): ViewCommand<VerificationView>("setSignInBtnAlpha", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.setSignInBtnAlpha(alpha)
        }
    }

    /**
     * It is queued beside ShowVerificationErrorCommand rather than replacing it, and whichever was
     * called last is replayed last.
     */
    inner class HideVerificationErrorCommand: ViewCommand<VerificationView>("hideVerificationError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.hideVerificationError()
        }
    }

    /**
     * It keeps the error resource id for replay, and a newer showVerificationError replaces it in
     * the queue.
     */
    inner class ShowVerificationErrorCommand(val error: Int): ViewCommand<VerificationView>("showVerificationError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerificationView) {
            view.showVerificationError(error)
        }
    }

}
