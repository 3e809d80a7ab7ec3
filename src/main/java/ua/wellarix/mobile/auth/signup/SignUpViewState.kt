/*
 * Sits between the presenter and any attached sign-up views: each SignUpView call, including those
 * inherited through BaseMvpView, is wrapped in a command object, passed through Moxy's command
 * queue and then forwarded to every attached view. The queue in viewCommands is the shared state:
 * beforeApply lets the command's strategy decide whether it is stored, and stored commands are
 * what Moxy replays when a view attaches. Every method keeps the same order: build the command,
 * call beforeApply, check for views, forward, then call afterApply. A call made while no view is
 * attached still updates the queue but reaches no view, so AddToEndSingle commands outlive
 * detachment and Skip commands are lost.
 */
package ua.wellarix.mobile.auth.signup

import android.view.View
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy locates the view state by this class name
class `SignUpView$$State` : MvpViewState<SignUpView>(), SignUpView {

    /**
     * Skip strategy: if no view is attached at this moment, the SMS consent request is dropped,
     * not deferred to the next attach.
     */
    override fun startSmsConsent() {
        // A fresh command object is built on every call; for stored strategies the queue matches
        // entries by command class, not by instance or arguments.
        val command = StartSmsConsentCommand()
        // Runs before the view check so the queue reflects this call even with no view;
        // SkipStrategy leaves the queue unchanged.
        viewCommands.beforeApply(command)

        // True when the views set is empty; the method then returns early and the call reaches no
        // view.
        if (hasNotView()) {
            return
        }

        // Every attached view receives the call, not just the first one.
        views.forEach { it.startSmsConsent() }
        // Reached only after at least one view has handled the command, because the early return
        // above skips it.
        viewCommands.afterApply(command)
    }

    /**
     * The first constructor argument is the command tag; apply is what a replay invokes, and a
     * Skip command is never stored, so replay never reaches it.
     */
    inner class StartSmsConsentCommand : ViewCommand<SignUpView>("startSmsConsent", SkipStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.startSmsConsent()
        }
    }

    /**
     * Declared by BaseMvpView; stored with AddToEndSingle, so a view that attaches later still
     * receives it.
     */
    override fun drawFragmentsBelowStatusBar() {
        val command = DrawFragmentsBelowStatusBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.drawFragmentsBelowStatusBar() }
        viewCommands.afterApply(command)
    }

    /**
     * Because the strategy is AddToEndSingle, a repeat call replaces the earlier instance of this
     * class in the queue instead of adding a second one.
     */
    inner class DrawFragmentsBelowStatusBarCommand : ViewCommand<SignUpView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.drawFragmentsBelowStatusBar()
        }
    }

    /**
     * Stored path, traced: called with no view, beforeApply appends SetUpTermsOfUseTextCommand and
     * hasNotView returns early; when a view attaches, the queue is replayed and the text is set up
     * then.
     */
    override fun setUpTermsOfUseText() {
        val command = SetUpTermsOfUseTextCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setUpTermsOfUseText() }
        viewCommands.afterApply(command)
    }

    /**
     * A second call removes the earlier SetUpTermsOfUseTextCommand before appending, so at most
     * one sits in the queue.
     */
    inner class SetUpTermsOfUseTextCommand : ViewCommand<SignUpView>("setUpTermsOfUseText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.setUpTermsOfUseText()
        }
    }

    /**
     * Follows the same stored path as setUpTermsOfUseText, under its own command class, so the two
     * do not displace each other.
     */
    override fun setUpNoticeText() {
        val command = SetUpNoticeTextCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setUpNoticeText() }
        viewCommands.afterApply(command)
    }

    inner class SetUpNoticeTextCommand : ViewCommand<SignUpView>("setUpNoticeText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.setUpNoticeText()
        }
    }

    /**
     * The phone number, name and flag travel as command fields to each attached view unchanged;
     * being Skip, a call made while detached loses this navigation entirely.
     */
    override fun openVerification(phoneNumber: String, name: String, shouldNavigateFurther: Boolean) {
        val command = OpenVerificationCommand(phoneNumber, name, shouldNavigateFurther)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.openVerification(phoneNumber, name, shouldNavigateFurther) }
        viewCommands.afterApply(command)
    }

    /**
     * Fields are captured at call time; as an inner class, each command also holds a reference to
     * this view state.
     */
    inner class OpenVerificationCommand(
        val phoneNumber: String,
        val name: String,
        val shouldNavigateFurther: Boolean
    ) : ViewCommand<SignUpView>("openVerification", SkipStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.openVerification(phoneNumber, name, shouldNavigateFurther)
        }
    }

    /**
     * Same arguments as openVerification but its own command class and tag, so each is dispatched
     * on its own.
     */
    override fun openVerificationInclusive(phoneNumber: String, name: String, shouldNavigateFurther: Boolean) {
        val command = OpenVerificationInclusiveCommand(phoneNumber, name, shouldNavigateFurther)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.openVerificationInclusive(phoneNumber, name, shouldNavigateFurther) }
        viewCommands.afterApply(command)
    }

    inner class OpenVerificationInclusiveCommand(
        val phoneNumber: String,
        val name: String,
        val shouldNavigateFurther: Boolean
    ) : ViewCommand<SignUpView>("openVerificationInclusive", SkipStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.openVerificationInclusive(phoneNumber, name, shouldNavigateFurther)
        }
    }

    /**
     * showPlusSymbol and hidePlusSymbol are different classes, so both can sit in the queue, and
     * each call moves its own class to the end. Calls show, hide, show leave [Hide, Show], and
     * replay ends with the symbol shown.
     */
    override fun showPlusSymbol() {
        val command = ShowPlusSymbolCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showPlusSymbol() }
        viewCommands.afterApply(command)
    }

    inner class ShowPlusSymbolCommand : ViewCommand<SignUpView>("showPlusSymbol", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showPlusSymbol()
        }
    }

    /**
     * Counterpart of showPlusSymbol: the last of the two called is the last replayed, which
     * decides the visible state after reattach.
     */
    override fun hidePlusSymbol() {
        val command = HidePlusSymbolCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hidePlusSymbol() }
        viewCommands.afterApply(command)
    }

    inner class HidePlusSymbolCommand : ViewCommand<SignUpView>("hidePlusSymbol", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.hidePlusSymbol()
        }
    }

    /**
     * Declared by BaseMvpView; the Int and String overloads share the tag "showError" but use
     * separate classes, and both are Skip, so an error raised with no view attached is never
     * shown.
     */
    override fun showError(errorRes: Int) {
        val command = ShowError1Command(errorRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showError(errorRes) }
        viewCommands.afterApply(command)
    }

    /**
     * The numeral in the name only separates this class from ShowErrorCommand, which handles the
     * String overload.
     */
    inner class ShowError1Command(
        val errorRes: Int
    ) : ViewCommand<SignUpView>("showError", SkipStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showError(errorRes)
        }
    }

    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showError(error) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(
        val error: String
    ) : ViewCommand<SignUpView>("showError", SkipStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showError(error)
        }
    }

    /**
     * Like showError: the overloads share one tag, and with Skip nothing is kept for later
     * display.
     */
    override fun showMessage(messageRes: Int) {
        val command = ShowMessage1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showMessage(messageRes) }
        viewCommands.afterApply(command)
    }

    inner class ShowMessage1Command(
        val messageRes: Int
    ) : ViewCommand<SignUpView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showMessage(messageRes)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showMessage(message) }
        viewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<SignUpView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showMessage(message)
        }
    }

    /**
     * iconRes may be null and is passed through to the view as is; no default is chosen here.
     */
    override fun showSuccessMessage(messageRes: Int, iconRes: Int?) {
        val command = ShowSuccessMessageCommand(messageRes, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showSuccessMessage(messageRes, iconRes) }
        viewCommands.afterApply(command)
    }

    inner class ShowSuccessMessageCommand(
        val messageRes: Int,
        val iconRes: Int?
    ) : ViewCommand<SignUpView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showSuccessMessage(messageRes, iconRes)
        }
    }

    /**
     * The String twin of the method above, under its own class ShowSuccessMessage1Command but the
     * same tag.
     */
    override fun showSuccessMessage(message: String, iconRes: Int?) {
        val command = ShowSuccessMessage1Command(message, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showSuccessMessage(message, iconRes) }
        viewCommands.afterApply(command)
    }

    inner class ShowSuccessMessage1Command(
        val message: String,
        val iconRes: Int?
    ) : ViewCommand<SignUpView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showSuccessMessage(message, iconRes)
        }
    }

    /**
     * The inputView reference lives only in this call's command, since Skip commands are not kept
     * in the queue.
     */
    override fun showKeyboard(inputView: View) {
        val command = ShowKeyboardCommand(inputView)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showKeyboard(inputView) }
        viewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(
        val inputView: View
    ) : ViewCommand<SignUpView>("showKeyboard", SkipStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showKeyboard(inputView)
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hideKeyboard() }
        viewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand : ViewCommand<SignUpView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.hideKeyboard()
        }
    }

    /**
     * showProgress and hideProgress are stored as separate classes. A detached screen that
     * received show then hide holds [Show, Hide], and replay ends with progress hidden.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showProgress() }
        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand : ViewCommand<SignUpView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showProgress()
        }
    }

    /**
     * Calling hide while Hide is already queued moves it behind any later Show, so replay order
     * follows call order.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hideProgress() }
        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand : ViewCommand<SignUpView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.hideProgress()
        }
    }

    /**
     * The Int and String overloads use different classes, so one of each can be stored. Title(R)
     * then title("x") leaves [Title, Title1] and replay ends on "x"; a further title(R2) gives
     * [Title1, Title], ending on R2.
     */
    override fun setToolbarTitle(titleRes: Int) {
        val command = SetToolbarTitleCommand(titleRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setToolbarTitle(titleRes) }
        viewCommands.afterApply(command)
    }

    inner class SetToolbarTitleCommand(
        val titleRes: Int
    ) : ViewCommand<SignUpView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.setToolbarTitle(titleRes)
        }
    }

    /**
     * Stored apart from SetToolbarTitleCommand; see the overload above for how replay order
     * settles which title wins.
     */
    override fun setToolbarTitle(title: String) {
        val command = SetToolbarTitle1Command(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setToolbarTitle(title) }
        viewCommands.afterApply(command)
    }

    inner class SetToolbarTitle1Command(
        val title: String
    ) : ViewCommand<SignUpView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.setToolbarTitle(title)
        }
    }

    /**
     * Only the latest theme value is kept: the earlier SetToolbarThemeCommand is removed before
     * the new one is appended.
     */
    override fun setToolbarTheme(theme: Int) {
        val command = SetToolbarThemeCommand(theme)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setToolbarTheme(theme) }
        viewCommands.afterApply(command)
    }

    inner class SetToolbarThemeCommand(
        val theme: Int
    ) : ViewCommand<SignUpView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.setToolbarTheme(theme)
        }
    }

    /**
     * As with the theme, a new colour replaces the stored one; replay applies only the most recent
     * value.
     */
    override fun setToolbarColor(color: Int) {
        val command = SetToolbarColorCommand(color)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setToolbarColor(color) }
        viewCommands.afterApply(command)
    }

    inner class SetToolbarColorCommand(
        val color: Int
    ) : ViewCommand<SignUpView>("setToolbarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.setToolbarColor(color)
        }
    }

    /**
     * Stored independently of drawFragmentsBelowStatusBar, so both can be replayed on reattach.
     */
    override fun drawFragmentsBelowToolbar() {
        val command = DrawFragmentsBelowToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.drawFragmentsBelowToolbar() }
        viewCommands.afterApply(command)
    }

    inner class DrawFragmentsBelowToolbarCommand : ViewCommand<SignUpView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.drawFragmentsBelowToolbar()
        }
    }

    /**
     * Skip: signs out only through views attached at the moment of the call.
     */
    override fun signOutUser() {
        val command = SignOutUserCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.signOutUser() }
        viewCommands.afterApply(command)
    }

    inner class SignOutUserCommand : ViewCommand<SignUpView>("signOutUser", SkipStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.signOutUser()
        }
    }

    /**
     * Skip, so calling it while no view is attached opens nothing, now or later.
     */
    override fun openMain() {
        val command = OpenMainCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.openMain() }
        viewCommands.afterApply(command)
    }

    inner class OpenMainCommand : ViewCommand<SignUpView>("openMain", SkipStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.openMain()
        }
    }

    /**
     * The toolbar show and hide pair behaves like the plus symbol pair: whichever was called last
     * is replayed last.
     */
    override fun showToolbar() {
        val command = ShowToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showToolbar() }
        viewCommands.afterApply(command)
    }

    inner class ShowToolbarCommand : ViewCommand<SignUpView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showToolbar()
        }
    }

    override fun hideToolbar() {
        val command = HideToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hideToolbar() }
        viewCommands.afterApply(command)
    }

    inner class HideToolbarCommand : ViewCommand<SignUpView>("hideToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.hideToolbar()
        }
    }

    /**
     * The bottom bar show and hide pair follows the same rule as the toolbar: the most recent call
     * wins on replay.
     */
    override fun showBottomBar() {
        val command = ShowBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showBottomBar() }
        viewCommands.afterApply(command)
    }

    inner class ShowBottomBarCommand : ViewCommand<SignUpView>("showBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showBottomBar()
        }
    }

    override fun hideBottomBar() {
        val command = HideBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hideBottomBar() }
        viewCommands.afterApply(command)
    }

    inner class HideBottomBarCommand : ViewCommand<SignUpView>("hideBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.hideBottomBar()
        }
    }

    /**
     * The anchorView and offsets are handed to each attached view unchanged; as a Skip command it
     * keeps no reference after this call.
     */
    override fun showInfoMessage(messageRes: Int, anchorView: View, offsetX: Int, offsetY: Int) {
        val command = ShowInfoMessageCommand(messageRes, anchorView, offsetX, offsetY)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showInfoMessage(messageRes, anchorView, offsetX, offsetY) }
        viewCommands.afterApply(command)
    }

    inner class ShowInfoMessageCommand(
        val messageRes: Int,
        val anchorView: View,
        val offsetX: Int,
        val offsetY: Int
    ) : ViewCommand<SignUpView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showInfoMessage(messageRes, anchorView, offsetX, offsetY)
        }
    }

    /**
     * String overload of showInfoMessage with its own class and the same tag and strategy.
     */
    override fun showInfoMessage(message: String, anchorView: View, offsetX: Int, offsetY: Int) {
        val command = ShowInfoMessage1Command(message, anchorView, offsetX, offsetY)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showInfoMessage(message, anchorView, offsetX, offsetY) }
        viewCommands.afterApply(command)
    }

    inner class ShowInfoMessage1Command(
        val message: String,
        val anchorView: View,
        val offsetX: Int,
        val offsetY: Int
    ) : ViewCommand<SignUpView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showInfoMessage(message, anchorView, offsetX, offsetY)
        }
    }

    /**
     * Skip: every attached view gets the call once, and none gets it on a later attach.
     */
    override fun vibrate() {
        val command = VibrateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.vibrate() }
        viewCommands.afterApply(command)
    }

    inner class VibrateCommand : ViewCommand<SignUpView>("vibrate", SkipStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.vibrate()
        }
    }

    override fun stopCurrentlyPlayingMedia() {
        val command = StopCurrentlyPlayingMediaCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.stopCurrentlyPlayingMedia() }
        viewCommands.afterApply(command)
    }

    inner class StopCurrentlyPlayingMediaCommand : ViewCommand<SignUpView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.stopCurrentlyPlayingMedia()
        }
    }

    /**
     * Skip, so the request acts only through views attached right now.
     */
    override fun openPlayStore() {
        val command = OpenPlayStoreCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.openPlayStore() }
        viewCommands.afterApply(command)
    }

    inner class OpenPlayStoreCommand : ViewCommand<SignUpView>("openPlayStore", SkipStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.openPlayStore()
        }
    }

    /**
     * Skip: if no view is attached, the request reaches nothing and is not kept.
     */
    override fun startPlayerService() {
        val command = StartPlayerServiceCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.startPlayerService() }
        viewCommands.afterApply(command)
    }

    inner class StartPlayerServiceCommand : ViewCommand<SignUpView>("startPlayerService", SkipStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.startPlayerService()
        }
    }

    /**
     * tag may be null; it and id go to each attached view unchanged.
     */
    override fun cancelNotification(tag: String?, id: Int) {
        val command = CancelNotificationCommand(tag, id)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.cancelNotification(tag, id) }
        viewCommands.afterApply(command)
    }

    inner class CancelNotificationCommand(
        private val tag: String?,
        val id: Int
    ) : ViewCommand<SignUpView>("cancelNotification", SkipStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.cancelNotification(tag, id)
        }
    }

    /**
     * Text and subject are forwarded unchanged; with Skip, nothing is kept for a view that
     * attaches later.
     */
    override fun shareText(text: String, subject: String) {
        val command = ShareTextCommand(text, subject)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.shareText(text, subject) }
        viewCommands.afterApply(command)
    }

    inner class ShareTextCommand(
        val text: String,
        val subject: String
    ) : ViewCommand<SignUpView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.shareText(text, subject)
        }
    }

    /**
     * The link goes to the view as given; this layer does no checking on it.
     */
    override fun openWebView(link: String) {
        val command = OpenWebViewCommand(link)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.openWebView(link) }
        viewCommands.afterApply(command)
    }

    inner class OpenWebViewCommand(
        val link: String
    ) : ViewCommand<SignUpView>("openWebView", SkipStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.openWebView(link)
        }
    }

    /**
     * Skip: a sign-in request made while detached is dropped.
     */
    override fun openSignIn() {
        val command = OpenSignInCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.openSignIn() }
        viewCommands.afterApply(command)
    }

    inner class OpenSignInCommand : ViewCommand<SignUpView>("openSignIn", SkipStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.openSignIn()
        }
    }

    /**
     * Only the latest alpha is stored: 0.5f then 1.0f leaves just the 1.0f command, so a
     * reattaching view gets the button at full opacity.
     */
    override fun setSignUpBtnAlpha(alpha: Float) {
        val command = SetSignUpBtnAlphaCommand(alpha)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setSignUpBtnAlpha(alpha) }
        viewCommands.afterApply(command)
    }

    inner class SetSignUpBtnAlphaCommand(
        val alpha: Float
    ) : ViewCommand<SignUpView>("setSignUpBtnAlpha", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.setSignUpBtnAlpha(alpha)
        }
    }

    /**
     * error is a string resource id, forwarded as is. showNumberError and hideNumberError are
     * separate classes; show, hide, show leaves [Hide, Show], so the error reappears on replay.
     */
    override fun showNumberError(error: Int) {
        val command = ShowNumberErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showNumberError(error) }
        viewCommands.afterApply(command)
    }

    inner class ShowNumberErrorCommand(
        val error: Int
    ) : ViewCommand<SignUpView>("showNumberError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showNumberError(error)
        }
    }

    /**
     * A hide after a show moves Hide to the queue end, so a reattaching view ends with the number
     * error cleared.
     */
    override fun hideNumberError() {
        val command = HideNumberErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hideNumberError() }
        viewCommands.afterApply(command)
    }

    inner class HideNumberErrorCommand : ViewCommand<SignUpView>("hideNumberError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.hideNumberError()
        }
    }

    /**
     * Same show and hide pairing as the number error, but with its own classes, so name and number
     * errors are replayed independently.
     */
    override fun showNameError(error: Int) {
        val command = ShowNameErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showNameError(error) }
        viewCommands.afterApply(command)
    }

    inner class ShowNameErrorCommand(
        val error: Int
    ) : ViewCommand<SignUpView>("showNameError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showNameError(error)
        }
    }

    /**
     * Whichever of showNameError and hideNameError ran last is replayed last and sets the final
     * state of the name error.
     */
    override fun hideNameError() {
        val command = HideNameErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hideNameError() }
        viewCommands.afterApply(command)
    }

    inner class HideNameErrorCommand : ViewCommand<SignUpView>("hideNameError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.hideNameError()
        }
    }
}
