/*
 * Mirrors every EditProfileView call, including those inherited from its parent interfaces, into a
 * Moxy command queue so that screen state survives views detaching and reattaching. Each override
 * builds a command and lets the queue record it through beforeApply. It returns early when no view
 * is attached; otherwise it calls the method on the views and then afterApply. The strategy class
 * passed to each inner command decides what stays queued: AddToEndSingle keeps only the newest
 * command per tag, OneExecution keeps a command until it has run once, and Skip keeps nothing. On
 * attach, the base MvpViewState replays the queued commands in order.
 */
package ua.wellarix.ui.main.profile.edit

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ua.wellarix.ui.main.profile.entity.UserEntity

// Records each view call as a command and forwards it to every attached view.
open class `EditProfileView$$State` : MvpViewState<EditProfileView>(), EditProfileView {
    /**
     * Skip strategy: with no view attached this call is simply lost, and a view that attaches
     * later never opens the keyboard because of it.
     */
    override fun showKeyboard() {
        val showKeyboardCommand: ShowKeyboardCommand = ShowKeyboardCommand()
        // beforeApply must run before the attached-view check, so that strategies which keep
        // commands record the call even when nobody is listening; for Skip it records nothing.
        viewCommands.beforeApply(showKeyboardCommand)

        // Returning here skips afterApply, so a command that beforeApply queued stays in the queue
        // and is replayed on the next attach.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showKeyboard()
        }

        // afterApply lets the strategy release the command once it has been delivered; Skip has
        // nothing to release, but the one-shot strategies remove their command here.
        viewCommands.afterApply(showKeyboardCommand)
    }

    /**
     * hideNameError and showNameError use different tags, so both can sit in the queue at once,
     * and replay order decides what the field shows. Example: show, hide, show leaves [hide,
     * show], so a returning view ends with the error visible.
     */
    override fun hideNameError() {
        val hideNameErrorCommand: HideNameErrorCommand = HideNameErrorCommand()
        viewCommands.beforeApply(hideNameErrorCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideNameError()
        }

        viewCommands.afterApply(hideNameErrorCommand)
    }

    /**
     * OneExecution: beforeApply appends the command, and with no view attached it waits in the
     * queue and runs once on the next attach.
     */
    override fun setProfileEditedResult(profile: UserEntity) {
        val setProfileEditedResultCommand: SetProfileEditedResultCommand = SetProfileEditedResultCommand(profile)
        viewCommands.beforeApply(setProfileEditedResultCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setProfileEditedResult(profile)
        }

        // Removes the one-shot command now that the views have received it, so a later attach does
        // not deliver the result a second time.
        viewCommands.afterApply(setProfileEditedResultCommand)
    }

    /**
     * Also OneExecution and queued in call order. A result set just before this call therefore
     * reaches a reattached view before the back navigation runs.
     */
    override fun navigateBack() {
        val navigateBackCommand: NavigateBackCommand = NavigateBackCommand()
        viewCommands.beforeApply(navigateBackCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.navigateBack()
        }

        viewCommands.afterApply(navigateBackCommand)
    }

    /**
     * AddToEndSingle with its own tag keeps only the latest alpha. Example: 0.5 then 1.0 while
     * detached leaves a single command, so the reattached view receives 1.0 and never sees 0.5.
     */
    override fun setSaveBtnAlpha(alpha: Float) {
        val setSaveBtnAlphaCommand: SetSaveBtnAlphaCommand = SetSaveBtnAlphaCommand(alpha)
        viewCommands.beforeApply(setSaveBtnAlphaCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSaveBtnAlpha(alpha)
        }

        viewCommands.afterApply(setSaveBtnAlphaCommand)
    }

    /**
     * Skip: the name is pushed only to views attached at call time. If the view is recreated, the
     * field is not refilled from the queue.
     */
    override fun setCurrentName(name: String) {
        val setCurrentNameCommand: SetCurrentNameCommand = SetCurrentNameCommand(name)
        viewCommands.beforeApply(setCurrentNameCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setCurrentName(name)
        }

        viewCommands.afterApply(setCurrentNameCommand)
    }

    /**
     * Replaces any earlier showNameError command, so only the most recent error string resource is
     * replayed. A later hideNameError does not remove it but is placed after it.
     */
    override fun showNameError(@StringRes error: Int) {
        val showNameErrorCommand: ShowNameErrorCommand = ShowNameErrorCommand(error)
        viewCommands.beforeApply(showNameErrorCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNameError(error)
        }

        viewCommands.afterApply(showNameErrorCommand)
    }

    /**
     * The remaining overrides come from the interfaces EditProfileView extends and follow the same
     * record, check, deliver and release sequence. tag may be null and is forwarded with id
     * unchanged.
     */
    override fun cancelNotification(tag: String?, id: Int) {
        val cancelNotificationCommand: CancelNotificationCommand = CancelNotificationCommand(tag, id)
        viewCommands.beforeApply(cancelNotificationCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.cancelNotification(tag, id)
        }

        viewCommands.afterApply(cancelNotificationCommand)
    }

    /**
     * Skip: a request made while detached is dropped, so the store never opens when a view comes
     * back later.
     */
    override fun openPlayStore() {
        val openPlayStoreCommand: OpenPlayStoreCommand = OpenPlayStoreCommand()
        viewCommands.beforeApply(openPlayStoreCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openPlayStore()
        }

        viewCommands.afterApply(openPlayStoreCommand)
    }

    /**
     * Skip: a start request issued while detached is not replayed on attach.
     */
    override fun startPlayerService() {
        val startPlayerServiceCommand: StartPlayerServiceCommand = StartPlayerServiceCommand()
        viewCommands.beforeApply(startPlayerServiceCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startPlayerService()
        }

        viewCommands.afterApply(startPlayerServiceCommand)
    }

    override fun stopCurrentlyPlayingMedia() {
        val stopCurrentlyPlayingMediaCommand: StopCurrentlyPlayingMediaCommand = StopCurrentlyPlayingMediaCommand()
        viewCommands.beforeApply(stopCurrentlyPlayingMediaCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.stopCurrentlyPlayingMedia()
        }

        viewCommands.afterApply(stopCurrentlyPlayingMediaCommand)
    }

    /**
     * Skip: a vibration requested with no view attached is discarded rather than delayed.
     */
    override fun vibrate() {
        val vibrateCommand: VibrateCommand = VibrateCommand()
        viewCommands.beforeApply(vibrateCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.vibrate()
        }

        viewCommands.afterApply(vibrateCommand)
    }

    /**
     * Skip: with no attached view the share request is discarded, so it cannot fire unexpectedly
     * when a view returns.
     */
    override fun shareText(text: String, subject: String) {
        val shareTextCommand: ShareTextCommand = ShareTextCommand(text, subject)
        viewCommands.beforeApply(shareTextCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.shareText(text, subject)
        }

        viewCommands.afterApply(shareTextCommand)
    }

    /**
     * Under Skip the command is never stored. The anchor View reference lives only in this
     * short-lived command object and is not held by the queue.
     */
    override fun showInfoMessage(@StringRes messageRes: Int, anchor: View, gravity: Int, offset: Int) {
        val showInfoMessageCommand: ShowInfoMessageCommand =
            ShowInfoMessageCommand(messageRes, anchor, gravity, offset)
        viewCommands.beforeApply(showInfoMessageCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInfoMessage(messageRes, anchor, gravity, offset)
        }

        viewCommands.afterApply(showInfoMessageCommand)
    }

    /**
     * String overload. Its command class is ShowInfoMessage1Command but it shares the
     * showInfoMessage tag with the resource overload, which has no effect under Skip.
     */
    override fun showInfoMessage(message: String, anchor: View, gravity: Int, offset: Int) {
        val showInfoMessageCommand: ShowInfoMessage1Command =
            ShowInfoMessage1Command(message, anchor, gravity, offset)
        viewCommands.beforeApply(showInfoMessageCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInfoMessage(message, anchor, gravity, offset)
        }

        viewCommands.afterApply(showInfoMessageCommand)
    }

    /**
     * hideBottomBar and showBottomBar have distinct tags, so AddToEndSingle keeps at most one of
     * each, with the later call last. Example: hide, show, hide leaves [show, hide], and replay
     * ends with the bar hidden.
     */
    override fun hideBottomBar() {
        val hideBottomBarCommand: HideBottomBarCommand = HideBottomBarCommand()
        viewCommands.beforeApply(hideBottomBarCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideBottomBar()
        }

        viewCommands.afterApply(hideBottomBarCommand)
    }

    override fun showBottomBar() {
        val showBottomBarCommand: ShowBottomBarCommand = ShowBottomBarCommand()
        viewCommands.beforeApply(showBottomBarCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showBottomBar()
        }

        viewCommands.afterApply(showBottomBarCommand)
    }

    /**
     * Same pairing as the bottom bar: showToolbar then hideToolbar queues [showToolbar,
     * hideToolbar], so a reattached view applies both and finishes with the toolbar hidden.
     */
    override fun showToolbar() {
        val showToolbarCommand: ShowToolbarCommand = ShowToolbarCommand()
        viewCommands.beforeApply(showToolbarCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToolbar()
        }

        viewCommands.afterApply(showToolbarCommand)
    }

    override fun hideToolbar() {
        val hideToolbarCommand: HideToolbarCommand = HideToolbarCommand()
        viewCommands.beforeApply(hideToolbarCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideToolbar()
        }

        viewCommands.afterApply(hideToolbarCommand)
    }

    /**
     * Skip: navigation to main requested while detached is dropped. This differs from
     * navigateBack, which waits in the queue for a view.
     */
    override fun openMain() {
        val openMainCommand: OpenMainCommand = OpenMainCommand()
        viewCommands.beforeApply(openMainCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openMain()
        }

        viewCommands.afterApply(openMainCommand)
    }

    /**
     * Skip: a sign-out requested while no view is attached does not reach the view later.
     */
    override fun signOutUser() {
        val signOutUserCommand: SignOutUserCommand = SignOutUserCommand()
        viewCommands.beforeApply(signOutUserCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.signOutUser()
        }

        viewCommands.afterApply(signOutUserCommand)
    }

    /**
     * The two drawFragmentsBelow calls use separate tags, so both may be queued at once; the one
     * called last is replayed last and decides the final layout.
     */
    override fun drawFragmentsBelowStatusBar() {
        val drawFragmentsBelowStatusBarCommand: DrawFragmentsBelowStatusBarCommand = DrawFragmentsBelowStatusBarCommand()
        viewCommands.beforeApply(drawFragmentsBelowStatusBarCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.drawFragmentsBelowStatusBar()
        }

        viewCommands.afterApply(drawFragmentsBelowStatusBarCommand)
    }

    override fun drawFragmentsBelowToolbar() {
        val drawFragmentsBelowToolbarCommand: DrawFragmentsBelowToolbarCommand = DrawFragmentsBelowToolbarCommand()
        viewCommands.beforeApply(drawFragmentsBelowToolbarCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.drawFragmentsBelowToolbar()
        }

        viewCommands.afterApply(drawFragmentsBelowToolbarCommand)
    }

    /**
     * Keeps only the newest color, passed through as a raw int without conversion.
     */
    override fun setToolbarColor(color: Int) {
        val setToolbarColorCommand: SetToolbarColorCommand = SetToolbarColorCommand(color)
        viewCommands.beforeApply(setToolbarColorCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setToolbarColor(color)
        }

        viewCommands.afterApply(setToolbarColorCommand)
    }

    /**
     * Only the latest theme resource id is kept for replay.
     */
    override fun setToolbarTheme(titleTheme: Int) {
        val setToolbarThemeCommand: SetToolbarThemeCommand = SetToolbarThemeCommand(titleTheme)
        viewCommands.beforeApply(setToolbarThemeCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setToolbarTheme(titleTheme)
        }

        viewCommands.afterApply(setToolbarThemeCommand)
    }

    /**
     * Both setToolbarTitle overloads use the tag setToolbarTitle. Under AddToEndSingle a string
     * title therefore replaces a queued resource title and vice versa. Example: a resource title
     * followed by a string title leaves only the string command to replay.
     */
    override fun setToolbarTitle(title: String) {
        val setToolbarTitleCommand: SetToolbarTitle1Command = SetToolbarTitle1Command(title)
        viewCommands.beforeApply(setToolbarTitleCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setToolbarTitle(title)
        }

        viewCommands.afterApply(setToolbarTitleCommand)
    }

    override fun setToolbarTitle(titleRes: Int) {
        val setToolbarTitleCommand: SetToolbarTitleCommand = SetToolbarTitleCommand(titleRes)
        viewCommands.beforeApply(setToolbarTitleCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setToolbarTitle(titleRes)
        }

        viewCommands.afterApply(setToolbarTitleCommand)
    }

    /**
     * showProgress then hideProgress queues [showProgress, hideProgress]. A reattached view
     * briefly applies show and finishes hidden; calling showProgress again moves it behind
     * hideProgress.
     */
    override fun hideProgress() {
        val hideProgressCommand: HideProgressCommand = HideProgressCommand()
        viewCommands.beforeApply(hideProgressCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(hideProgressCommand)
    }

    override fun showProgress() {
        val showProgressCommand: ShowProgressCommand = ShowProgressCommand()
        viewCommands.beforeApply(showProgressCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(showProgressCommand)
    }

    /**
     * The loop variable is named mvpView because the parameter view is the Android View to focus;
     * each attached screen receives that parameter.
     */
    override fun showKeyboard(view: View) {
        // ShowKeyboard1Command shares the showKeyboard tag with the no-argument variant, but both
        // are Skip, so the shared tag changes nothing in the queue.
        val showKeyboardCommand: ShowKeyboard1Command = ShowKeyboard1Command(view)
        viewCommands.beforeApply(showKeyboardCommand)

        if (hasNotView()) {
            return
        }

        for (mvpView in views) {
            mvpView.showKeyboard(view)
        }

        viewCommands.afterApply(showKeyboardCommand)
    }

    override fun hideKeyboard() {
        val hideKeyboardCommand: HideKeyboardCommand = HideKeyboardCommand()
        viewCommands.beforeApply(hideKeyboardCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideKeyboard()
        }

        viewCommands.afterApply(hideKeyboardCommand)
    }

    /**
     * iconRes is nullable and forwarded untouched, null included. Under Skip the message is shown
     * only if a view is attached now.
     */
    override fun showSuccessMessage(@StringRes messageRes: Int, iconRes: Int?) {
        val showSuccessMessageCommand: ShowSuccessMessageCommand =
            ShowSuccessMessageCommand(messageRes, iconRes)
        viewCommands.beforeApply(showSuccessMessageCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSuccessMessage(messageRes, iconRes)
        }

        viewCommands.afterApply(showSuccessMessageCommand)
    }

    /**
     * String overload of the success message; it shares the showSuccessMessage tag and the Skip
     * strategy with the resource overload.
     */
    override fun showSuccessMessage(message: String, iconRes: Int?) {
        val showSuccessMessageCommand: ShowSuccessMessage1Command =
            ShowSuccessMessage1Command(message, iconRes)
        viewCommands.beforeApply(showSuccessMessageCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSuccessMessage(message, iconRes)
        }

        viewCommands.afterApply(showSuccessMessageCommand)
    }

    /**
     * Messages and errors below are all Skip, so they reach only views attached at call time and
     * are never replayed after a reattach.
     */
    override fun showMessage(@StringRes messageRes: Int) {
        val showMessageCommand: ShowMessage1Command = ShowMessage1Command(messageRes)
        viewCommands.beforeApply(showMessageCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessage(messageRes)
        }

        viewCommands.afterApply(showMessageCommand)
    }

    override fun showMessage(message: String) {
        val showMessageCommand: ShowMessageCommand = ShowMessageCommand(message)
        viewCommands.beforeApply(showMessageCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessage(message)
        }

        viewCommands.afterApply(showMessageCommand)
    }

    override fun showError(@StringRes errorRes: Int) {
        val showErrorCommand: ShowError1Command = ShowError1Command(errorRes)
        viewCommands.beforeApply(showErrorCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(errorRes)
        }

        viewCommands.afterApply(showErrorCommand)
    }

    /**
     * String overload of showError; its command is ShowErrorCommand, while the resource overload
     * uses ShowError1Command.
     */
    override fun showError(message: String) {
        val showErrorCommand: ShowErrorCommand = ShowErrorCommand(message)
        viewCommands.beforeApply(showErrorCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(showErrorCommand)
    }

    /**
     * Each command stores the call's arguments and replays them through apply. The first
     * constructor argument is the tag AddToEndSingle compares when it looks for an earlier command
     * to replace.
     */
    inner class ShowKeyboardCommand : ViewCommand<EditProfileView>(
        "showKeyboard",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showKeyboard()
        }
    }

    inner class HideNameErrorCommand : ViewCommand<EditProfileView>(
        "hideNameError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.hideNameError()
        }
    }

    /**
     * Holds the edited profile until the queue runs it once; the stored UserEntity is handed to
     * the view as is.
     */
    inner class SetProfileEditedResultCommand(val profile: UserEntity) : ViewCommand<EditProfileView>(
        "setProfileEditedResult",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.setProfileEditedResult(profile)
        }
    }

    inner class NavigateBackCommand : ViewCommand<EditProfileView>(
        "navigateBack",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.navigateBack()
        }
    }

    /**
     * alpha is kept as given; no clamping to the 0 to 1 range happens here.
     */
    inner class SetSaveBtnAlphaCommand(val alpha: Float) : ViewCommand<EditProfileView>(
        "setSaveBtnAlpha",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.setSaveBtnAlpha(alpha)
        }
    }

    inner class SetCurrentNameCommand(val name: String) : ViewCommand<EditProfileView>(
        "setCurrentName",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.setCurrentName(name)
        }
    }

    /**
     * error is a string resource id, replayed as the same id rather than resolved text.
     */
    inner class ShowNameErrorCommand(@StringRes val error: Int) : ViewCommand<EditProfileView>(
        "showNameError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showNameError(error)
        }
    }

    /**
     * tag is private but still read by apply. It may be null and is forwarded together with id.
     */
    inner class CancelNotificationCommand(private val tag: String?, val id: Int) : ViewCommand<EditProfileView>(
       "cancelNotification",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.cancelNotification(tag, id)
        }
    }

    inner class OpenPlayStoreCommand : ViewCommand<EditProfileView>(
        "openPlayStore",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.openPlayStore()
        }
    }

    inner class StartPlayerServiceCommand : ViewCommand<EditProfileView>(
        "startPlayerService",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.startPlayerService()
        }
    }

    inner class StopCurrentlyPlayingMediaCommand : ViewCommand<EditProfileView>(
        "stopCurrentlyPlayingMedia",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.stopCurrentlyPlayingMedia()
        }
    }

    inner class VibrateCommand : ViewCommand<EditProfileView>(
        "vibrate",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.vibrate()
        }
    }

    inner class ShareTextCommand(val text: String, val subject: String) : ViewCommand<EditProfileView>(
        "shareText",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.shareText(text, subject)
        }
    }

    /**
     * Captures the anchor View together with gravity and offset, so apply reproduces the original
     * placement exactly.
     */
    inner class ShowInfoMessageCommand(
        @StringRes val messageRes: Int,
        val anchor: View,
        val gravity: Int,
        val offset: Int
    ) : ViewCommand<EditProfileView>(
        "showInfoMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showInfoMessage(messageRes, anchor, gravity, offset)
        }
    }

    /**
     * Same fields as ShowInfoMessageCommand but with literal text instead of a resource id.
     */
    inner class ShowInfoMessage1Command(
        val message: String,
        val anchor: View,
        val gravity: Int,
        val offset: Int
    ) : ViewCommand<EditProfileView>(
        "showInfoMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showInfoMessage(message, anchor, gravity, offset)
        }
    }

    /**
     * Separate tags for hide and show mean replacing one never removes the other from the queue.
     */
    inner class HideBottomBarCommand : ViewCommand<EditProfileView>(
        "hideBottomBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.hideBottomBar()
        }
    }

    inner class ShowBottomBarCommand : ViewCommand<EditProfileView>(
        "showBottomBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showBottomBar()
        }
    }

    inner class ShowToolbarCommand : ViewCommand<EditProfileView>(
        "showToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showToolbar()
        }
    }

    inner class HideToolbarCommand : ViewCommand<EditProfileView>(
        "hideToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.hideToolbar()
        }
    }

    inner class OpenMainCommand : ViewCommand<EditProfileView>(
        "openMain",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.openMain()
        }
    }

    inner class SignOutUserCommand : ViewCommand<EditProfileView>(
        "signOutUser",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.signOutUser()
        }
    }

    /**
     * Kept with AddToEndSingle, so this layout instruction is reapplied every time a view
     * attaches.
     */
    inner class DrawFragmentsBelowStatusBarCommand : ViewCommand<EditProfileView>(
        "drawFragmentsBelowStatusBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.drawFragmentsBelowStatusBar()
        }
    }

    inner class DrawFragmentsBelowToolbarCommand : ViewCommand<EditProfileView>(
        "drawFragmentsBelowToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.drawFragmentsBelowToolbar()
        }
    }

    inner class SetToolbarColorCommand(@ColorInt val color: Int) : ViewCommand<EditProfileView>(
        "setToolbarColor",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.setToolbarColor(color)
        }
    }

    inner class SetToolbarThemeCommand(@StyleRes val titleTheme: Int) : ViewCommand<EditProfileView>(
        "setToolbarTheme",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.setToolbarTheme(titleTheme)
        }
    }

    /**
     * String-title command; its tag matches SetToolbarTitleCommand, so each replaces the other in
     * the queue.
     */
    inner class SetToolbarTitle1Command(val title: String) : ViewCommand<EditProfileView>(
        "setToolbarTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.setToolbarTitle(title)
        }
    }

    inner class SetToolbarTitleCommand(@StringRes val titleRes: Int) : ViewCommand<EditProfileView>(
        "setToolbarTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.setToolbarTitle(titleRes)
        }
    }

    /**
     * Progress commands are reapplied on attach, so a recreated view restores the last requested
     * progress state.
     */
    inner class HideProgressCommand : ViewCommand<EditProfileView>(
        "hideProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<EditProfileView>(
        "showProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showProgress()
        }
    }

    /**
     * Holds the target Android View for focus; its tag matches ShowKeyboardCommand.
     */
    inner class ShowKeyboard1Command(val view: View) : ViewCommand<EditProfileView>(
        "showKeyboard",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showKeyboard(view)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<EditProfileView>(
        "hideKeyboard",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * iconRes may be null and is stored as null; apply passes it on without substituting a
     * default.
     */
    inner class ShowSuccessMessageCommand(
        @StringRes val messageRes: Int,
        @DrawableRes val iconRes: Int?
    ) : ViewCommand<EditProfileView>(
        "showSuccessMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showSuccessMessage(messageRes, iconRes)
        }
    }

    inner class ShowSuccessMessage1Command(val message: String, @DrawableRes val iconRes: Int?) : ViewCommand<EditProfileView>(
        "showSuccessMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showSuccessMessage(message, iconRes)
        }
    }

    inner class ShowMessage1Command(@StringRes val messageRes: Int) : ViewCommand<EditProfileView>(
        "showMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showMessage(messageRes)
        }
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<EditProfileView>(
        "showMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * Resource-id error command, kept apart from ShowErrorCommand by class but not by tag.
     */
    inner class ShowError1Command(@StringRes val errorRes: Int) : ViewCommand<EditProfileView>(
        "showError",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showError(errorRes)
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<EditProfileView>(
        "showError",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showError(message)
        }
    }
}
