/*
 * Mirrors every SignInView call, including those inherited from BaseMvpView, into ViewCommand
 * objects so a presenter can make view calls whether or not a view is attached. Each override
 * builds a command and hands it to viewCommands.beforeApply so its strategy can store or ignore
 * it. It returns early when no view is attached; otherwise it calls the same method on every
 * attached view and then calls afterApply. Commands under AddToEndSingleStrategy stay in the queue
 * and are replayed through their apply method when a view attaches. SkipStrategy commands are
 * never stored, so they reach only the views attached at the moment of the call.
 */
package ua.wellarix.mobile.auth.signin

import android.view.View
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Acts as the SignInView the presenter talks to. The views set and the viewCommands queue come
 * from MvpViewState, so this class keeps no state of its own beyond the command objects it creates
 * per call.
 */
class `SignInView$$State` : MvpViewState<SignInView>(), SignInView {

    /**
     * Inherited from BaseMvpView and queued with AddToEndSingleStrategy, so a layout choice made
     * while no view is attached is still applied when one attaches.
     */
    override fun drawFragmentsBelowStatusBar() {

        // A new command object is made for every call. Its class alone lets the strategy find and
        // replace an older queued command of the same class.
        val command = DrawFragmentsBelowStatusBarCommand()
        // beforeApply must run before the view check, because it is the only step that records the
        // command. Moving it below the early return would lose every call made while no view is
        // attached.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here and afterApply is never called for this
        // command. The queued copy is delivered later through
        // DrawFragmentsBelowStatusBarCommand.apply.
        if (hasNotView()) {
            return
        }

        // views may hold more than one attached view; each receives the call once, with the same
        // arguments, in iteration order.
        for (view in views) {
            view.drawFragmentsBelowStatusBar()
        }

        // afterApply runs only after every attached view has handled the call, giving the strategy
        // a last look at the queue. The two strategies used here leave the queue as beforeApply
        // set it.
        viewCommands.afterApply(command)
    }

    /**
     * Each new alpha replaces the one queued earlier. For example, calls with 0.5f and then 1.0f
     * while detached leave only 1.0f to be replayed. The value is passed through with no range
     * check.
     */
    override fun setSignInBtnAlpha(alpha: Float) {

        val command = SetSignInBtnAlphaCommand(alpha)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSignInBtnAlpha(alpha)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses SkipStrategy, so a share request made while no view is attached is dropped. It is not
     * replayed and never opens on a later attach.
     */
    override fun shareText(subject: String, text: String) {

        val command = ShareTextCommand(subject, text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.shareText(subject, text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Reaches only the views attached at this moment. Because the command is never stored, an SMS
     * consent request made while detached is lost and has to be asked for again.
     */
    override fun startSmsConsent() {

        val command = StartSmsConsentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startSmsConsent()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Navigation happens once: with SkipStrategy a reattach will not repeat it, and a call made
     * with no view attached does nothing at all.
     */
    override fun openVerificationInclusive(phoneNumber: String, shouldNavigateFurther: Boolean) {

        val command = OpenVerificationInclusiveCommand(phoneNumber, shouldNavigateFurther)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openVerificationInclusive(phoneNumber, shouldNavigateFurther)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same delivery as openVerificationInclusive; the two differ only in which view method runs,
     * and both forward phoneNumber and shouldNavigateFurther unchanged.
     */
    override fun openVerification(phoneNumber: String, shouldNavigateFurther: Boolean) {

        val command = OpenVerificationCommand(phoneNumber, shouldNavigateFurther)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openVerification(phoneNumber, shouldNavigateFurther)
        }

        viewCommands.afterApply(command)
    }

    /**
     * theme is an Int forwarded unchanged. A newer theme command removes the queued one, so only
     * the last theme set while detached is replayed.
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
     * Hiding and showing the plus symbol use separate command classes, so both can sit in the
     * queue together. The one queued later is applied last on replay and decides the final state.
     */
    override fun hidePlusSymbol() {

        val command = HidePlusSymbolCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hidePlusSymbol()
        }

        viewCommands.afterApply(command)
    }

    override fun showPlusSymbol() {

        val command = ShowPlusSymbolCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPlusSymbol()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The latest colour replaces any queued earlier one. The Int is passed to each view exactly as
     * given.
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
     * Paired with showDestinationBackButton as a separate class; whichever of the two was queued
     * last sets the button's state after replay.
     */
    override fun hideDestinationBackButton() {

        val command = HideDestinationBackButtonCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideDestinationBackButton()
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
     * Queued with no arguments, so a view attaching later gets the notice text set up once,
     * however often it was called while detached.
     */
    override fun setUpNoticeText() {

        val command = SetUpNoticeTextCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setUpNoticeText()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses SkipStrategy, so a stop request made with no view attached is dropped and not repeated
     * on a later attach.
     */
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
     * The String and resource-id overloads use different command classes (SetToolbarTitle1Command
     * here, SetToolbarTitleCommand for ids), though both carry the tag setToolbarTitle.
     * Replacement goes by class, so a queued text title and a queued id title can coexist and
     * replay in queue order.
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
     * The anchor View travels inside the command, but SkipStrategy keeps no copy in the queue, so
     * this state holds no reference to it once the call returns.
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

    /**
     * iconRes may be null and is forwarded as is; what null means is left to the view.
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
     * Overload for a resource id; its command class carries a 1 suffix to keep it apart from
     * ShowMessageCommand, which serves the String overload under the same tag.
     */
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
     * The anchor view, gravity and offset are forwarded untouched. Under SkipStrategy the message
     * appears only on the views attached now.
     */
    override fun showInfoMessage(messageRes: Int, anchorView: View, gravity: Int, offset: Int) {

        val command = ShowInfoMessageCommand(messageRes, anchorView, gravity, offset)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInfoMessage(messageRes, anchorView, gravity, offset)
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

    override fun showDestinationBackButton() {

        val command = ShowDestinationBackButtonCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDestinationBackButton()
        }

        viewCommands.afterApply(command)
    }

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

    override fun showInfoMessage(message: String, anchorView: View, gravity: Int, offset: Int) {

        val command = ShowInfoMessage1Command(message, anchorView, gravity, offset)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInfoMessage(message, anchorView, gravity, offset)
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
     * Trace while detached: showProgress then hideProgress leaves [ShowProgress, HideProgress],
     * which replays to hidden. A further showProgress removes the old ShowProgress and appends a
     * new one, giving [HideProgress, ShowProgress] and a visible progress on attach.
     */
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
     * Uses SkipStrategy: only the views attached now receive it, and a sign-out requested while
     * detached is not repeated later.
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
     * shouldNavigateFurther is passed through unchanged. As with the other navigation calls, it is
     * delivered at most once per call and never replayed.
     */
    override fun openSignUp(shouldNavigateFurther: Boolean) {

        val command = OpenSignUpCommand(shouldNavigateFurther)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openSignUp(shouldNavigateFurther)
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
     * Kept in the queue as its own class, so it can follow a queued showNumberError and win on
     * replay.
     */
    override fun hideNumberError() {

        val command = HideNumberErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideNumberError()
        }

        viewCommands.afterApply(command)
    }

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

    /**
     * error is a string resource id, as marked in SignInView. The latest id replaces any queued
     * one, so after two calls while detached only the second error shows on attach, unless a
     * hideNumberError was queued after it.
     */
    override fun showNumberError(error: Int) {

        val command = ShowNumberErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNumberError(error)
        }

        viewCommands.afterApply(command)
    }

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
     * Resource-id overload of showError; its command class ShowError1Command shares the showError
     * tag with the String form.
     */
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
     * Like the other navigation calls here, it uses SkipStrategy, so reattaching after navigation
     * does not trigger it a second time.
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
     * Each command class passes a tag and a strategy class to ViewCommand. The strategy decides
     * whether the command is stored, and apply repeats the original call on a view during replay.
     */
    inner class ShareTextCommand(
        val subject: String,
        val text: String
    ) : ViewCommand<SignInView>(
        "shareText",
        SkipStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.shareText(subject, text)
        }
    }

    /**
     * tag may be null and is forwarded together with id as given.
     */
    inner class CancelNotificationCommand(
        private val tag: String?,
        val id: Int
    ) : ViewCommand<SignInView>(
        "cancelNotification",
        SkipStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.cancelNotification(tag, id)
        }
    }

    inner class StartPlayerServiceCommand : ViewCommand<SignInView>(
        "startPlayerService",
        SkipStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.startPlayerService()
        }
    }

    inner class OpenPlayStoreCommand : ViewCommand<SignInView>(
        "openPlayStore",
        SkipStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.openPlayStore()
        }
    }

    inner class StopCurrentlyPlayingMediaCommand : ViewCommand<SignInView>(
        "stopCurrentlyPlayingMedia",
        SkipStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.stopCurrentlyPlayingMedia()
        }
    }

    inner class VibrateCommand : ViewCommand<SignInView>(
        "vibrate",
        SkipStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.vibrate()
        }
    }

    /**
     * The 1 suffix separates the String overload from ShowInfoMessageCommand, which serves the
     * resource-id overload; both share one tag.
     */
    inner class ShowInfoMessage1Command(
        val message: String,
        val anchorView: View,
        val gravity: Int,
        val offset: Int
    ) : ViewCommand<SignInView>(
        "showInfoMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.showInfoMessage(message, anchorView, gravity, offset)
        }
    }

    inner class ShowInfoMessageCommand(
        val messageRes: Int,
        val anchorView: View,
        val gravity: Int,
        val offset: Int
    ) : ViewCommand<SignInView>(
        "showInfoMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.showInfoMessage(messageRes, anchorView, gravity, offset)
        }
    }

    /**
     * Stored commands are replayed through apply, so this class must keep calling the matching
     * view method; changing it would alter what a reattached view shows.
     */
    inner class HideBottomBarCommand : ViewCommand<SignInView>(
        "hideBottomBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.hideBottomBar()
        }
    }

    inner class ShowBottomBarCommand : ViewCommand<SignInView>(
        "showBottomBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.showBottomBar()
        }
    }

    inner class ShowToolbarCommand : ViewCommand<SignInView>(
        "showToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.showToolbar()
        }
    }

    inner class HideToolbarCommand : ViewCommand<SignInView>(
        "hideToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.hideToolbar()
        }
    }

    inner class OpenMainCommand : ViewCommand<SignInView>(
        "openMain",
        SkipStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.openMain()
        }
    }

    inner class SignOutUserCommand : ViewCommand<SignInView>(
        "signOutUser",
        SkipStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.signOutUser()
        }
    }

    /**
     * Separate from DrawFragmentsBelowToolbarCommand, so both may stay queued; queue order then
     * decides which layout a reattached view ends up with.
     */
    inner class DrawFragmentsBelowStatusBarCommand : ViewCommand<SignInView>(
        "drawFragmentsBelowStatusBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.drawFragmentsBelowStatusBar()
        }
    }

    inner class DrawFragmentsBelowToolbarCommand : ViewCommand<SignInView>(
        "drawFragmentsBelowToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.drawFragmentsBelowToolbar()
        }
    }

    inner class SetToolbarColorCommand(
        val color: Int
    ) : ViewCommand<SignInView>(
        "setToolbarColor",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.setToolbarColor(color)
        }
    }

    inner class SetToolbarThemeCommand(
        val theme: Int
    ) : ViewCommand<SignInView>(
        "setToolbarTheme",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.setToolbarTheme(theme)
        }
    }

    inner class SetToolbarTitle1Command(
        val title: String
    ) : ViewCommand<SignInView>(
        "setToolbarTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.setToolbarTitle(title)
        }
    }

    inner class SetToolbarTitleCommand(
        val titleRes: Int
    ) : ViewCommand<SignInView>(
        "setToolbarTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.setToolbarTitle(titleRes)
        }
    }

    inner class HideProgressCommand : ViewCommand<SignInView>(
        "hideProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<SignInView>(
        "showProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.showProgress()
        }
    }

    /**
     * anchorView is captured when the command is built and handed to the view as is.
     */
    inner class ShowKeyboardCommand(
        val anchorView: View
    ) : ViewCommand<SignInView>(
        "showKeyboard",
        SkipStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.showKeyboard(anchorView)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<SignInView>(
        "hideKeyboard",
        SkipStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.hideKeyboard()
        }
    }

    inner class ShowSuccessMessage1Command(
        val message: String,
        val iconRes: Int?
    ) : ViewCommand<SignInView>(
        "showSuccessMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.showSuccessMessage(message, iconRes)
        }
    }

    inner class ShowSuccessMessageCommand(
        val messageRes: Int,
        val iconRes: Int?
    ) : ViewCommand<SignInView>(
        "showSuccessMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.showSuccessMessage(messageRes, iconRes)
        }
    }

    inner class ShowMessage1Command(
        val messageRes: Int
    ) : ViewCommand<SignInView>(
        "showMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.showMessage(messageRes)
        }
    }

    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<SignInView>(
        "showMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.showMessage(message)
        }
    }

    inner class ShowError1Command(
        val error: Int
    ) : ViewCommand<SignInView>(
        "showError",
        SkipStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.showError(error)
        }
    }

    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<SignInView>(
        "showError",
        SkipStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.showError(message)
        }
    }

    inner class HideDestinationBackButtonCommand : ViewCommand<SignInView>(
        "hideDestinationBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.hideDestinationBackButton()
        }
    }

    inner class ShowDestinationBackButtonCommand : ViewCommand<SignInView>(
        "showDestinationBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.showDestinationBackButton()
        }
    }

    inner class HidePlusSymbolCommand : ViewCommand<SignInView>(
        "hidePlusSymbol",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.hidePlusSymbol()
        }
    }

    inner class ShowPlusSymbolCommand : ViewCommand<SignInView>(
        "showPlusSymbol",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.showPlusSymbol()
        }
    }

    /**
     * With SkipStrategy this object is created for each call but not held for replay, so apply is
     * reached only if a strategy keeps the command.
     */
    inner class StartSmsConsentCommand : ViewCommand<SignInView>(
        "startSmsConsent",
        SkipStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.startSmsConsent()
        }
    }

    /**
     * alpha is captured at call time; replay applies this stored value, not a recomputed one.
     */
    inner class SetSignInBtnAlphaCommand(
        val alpha: Float
    ) : ViewCommand<SignInView>(
        "setSignInBtnAlpha",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.setSignInBtnAlpha(alpha)
        }
    }

    inner class HideNumberErrorCommand : ViewCommand<SignInView>(
        "hideNumberError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.hideNumberError()
        }
    }

    inner class ShowNumberErrorCommand(
        val error: Int
    ) : ViewCommand<SignInView>(
        "showNumberError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.showNumberError(error)
        }
    }

    /**
     * phoneNumber and shouldNavigateFurther are fixed when the command is built, so apply forwards
     * exactly what the presenter passed.
     */
    inner class OpenVerificationInclusiveCommand(
        val phoneNumber: String,
        val shouldNavigateFurther: Boolean
    ) : ViewCommand<SignInView>(
        "openVerificationInclusive",
        SkipStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.openVerificationInclusive(phoneNumber, shouldNavigateFurther)
        }
    }

    inner class OpenVerificationCommand(
        val phoneNumber: String,
        val shouldNavigateFurther: Boolean
    ) : ViewCommand<SignInView>(
        "openVerification",
        SkipStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.openVerification(phoneNumber, shouldNavigateFurther)
        }
    }

    /**
     * Holds only the navigation flag; apply forwards it to openSignUp unchanged.
     */
    inner class OpenSignUpCommand(
        val shouldNavigateFurther: Boolean
    ) : ViewCommand<SignInView>(
        "openSignUp",
        SkipStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.openSignUp(shouldNavigateFurther)
        }
    }

    /**
     * Takes no arguments, so replay simply asks the view to set up the notice text again; an
     * attach after a detach gets it without the presenter calling twice.
     */
    inner class SetUpNoticeTextCommand : ViewCommand<SignInView>(
        "setUpNoticeText",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SignInView) {
            view.setUpNoticeText()
        }
    }
}
