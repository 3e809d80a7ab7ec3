/*
 * Records each call a presenter makes on PromoCodeAuthView and forwards it to every attached view,
 * so that a view which attaches later can be brought back to the current state. Each override
 * wraps its arguments in a matching ViewCommand and hands it to viewCommands.beforeApply. It
 * returns early when no view is attached; otherwise it calls the same method on each view in views
 * and then calls afterApply. The strategy class given to each command's constructor decides
 * whether the command stays queued for replay. SkipStrategy keeps nothing, while
 * AddToEndSingleStrategy keeps only the latest command of each class. The inner command classes
 * hold one call's arguments and re-run that call through apply.
 */
package ua.wellarix.mobile.promo.auth

import android.view.View
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements PromoCodeAuthView itself, so a presenter can call it exactly as it would call the
 * view; views and viewCommands are inherited from MvpViewState.
 */
class `PromoCodeAuthView$$State` : MvpViewState<PromoCodeAuthView>(), PromoCodeAuthView {
    override fun openAuthInclusive() {
        val command = OpenAuthInclusiveCommand()
        // beforeApply runs before the view check, so the strategy updates the queue even while no
        // view is attached. For this Skip command nothing is kept, so a call made while detached
        // is lost rather than replayed.
        viewCommands.beforeApply(command)

        // With no view attached, both the delivery loop and afterApply are skipped, and the method
        // returns without effect on any view.
        if (hasNotView()) return

        // Every attached view receives the same call, one after another, in the order views yields
        // them.
        for (view in views) {
            view.openAuthInclusive()
        }

        // afterApply is reached only when the command has already been delivered to the attached
        // views.
        viewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndSingleStrategy: a new HideSkipBtnCommand removes any earlier one from the queue
     * before being appended, so a view attaching later gets it replayed once.
     */
    override fun hideSkipBtn() {
        val command = HideSkipBtnCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideSkipBtn()
        }

        viewCommands.afterApply(command)
    }

    /**
     * ShowSkipBtnCommand and HideSkipBtnCommand are different classes, so one never removes the
     * other. For example, hide, show, hide leaves the queue as [Show, Hide], because the second
     * hide drops the first before appending. Replay then ends with the button hidden, matching the
     * last call.
     */
    override fun showSkipBtn() {
        val command = ShowSkipBtnCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSkipBtn()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses SkipStrategy, so a back request issued while no view is attached is neither delivered
     * now nor replayed later.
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
     * This overload builds ShowKeyboardCommand, while the View overload builds
     * ShowKeyboard1Command. Both carry the tag showKeyboard, and neither is kept in the queue.
     */
    override fun showKeyboard() {
        val command = ShowKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showKeyboard()
        }

        viewCommands.afterApply(command)
    }

    override fun setSignUpBtnAlpha(alpha: Float) {
        // The alpha is captured in the command so that replay restores the last value set. For
        // example, calls with 0.5 and then 1.0 leave a single queued command holding 1.0.
        val command = SetSignUpBtnAlphaCommand(alpha)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setSignUpBtnAlpha(alpha)
        }

        viewCommands.afterApply(command)
    }

    /**
     * HidePromoCodeErrorCommand and ShowPromoCodeErrorCommand are separate classes, so both may
     * stay queued. Whichever was issued last sits at the end of the queue and decides what replay
     * leaves on screen.
     */
    override fun hidePromoCodeError() {
        val command = HidePromoCodeErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hidePromoCodeError()
        }

        viewCommands.afterApply(command)
    }

    override fun showPromoCodeError(error: Int) {
        // error is a string resource id (the interface marks it @StringRes); the command stores
        // the id itself, not any resolved text.
        val command = ShowPromoCodeErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showPromoCodeError(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses SkipStrategy, so the applied message for libraryName reaches only the views attached at
     * the time of the call.
     */
    override fun showPromoCodeAppliedMessage(libraryName: String) {
        val command = ShowPromoCodeAppliedMessageCommand(libraryName)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showPromoCodeAppliedMessage(libraryName)
        }

        viewCommands.afterApply(command)
    }

    /**
     * tag may be null and is passed through unchanged to each view. The command is built, but
     * SkipStrategy does not keep it queued.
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

    /**
     * Uses SkipStrategy, so the share request is delivered once to the views present now; a view
     * attaching afterwards does not repeat it.
     */
    override fun shareText(text: String, subject: String) {
        val command = ShareTextCommand(text, subject)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.shareText(text, subject)
        }

        viewCommands.afterApply(command)
    }

    override fun showInfoMessage(messageRes: Int, anchorView: View, gravity: Int, duration: Int) {
        // anchorView is a View held by the command while the call is made; SkipStrategy keeps the
        // command out of the replay queue.
        val command = ShowInfoMessageCommand(messageRes, anchorView, gravity, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInfoMessage(messageRes, anchorView, gravity, duration)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndSingleStrategy, keeping the latest DrawFragmentsBelowToolbarCommand. It is a
     * different class from the status-bar command, so both can remain queued and replay in the
     * order of their latest calls.
     */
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
     * Uses AddToEndSingleStrategy, keeping the latest DrawFragmentsBelowStatusBarCommand. It does
     * not remove the toolbar variant, so replay order follows whichever of the two was called
     * last.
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

    /**
     * ShowToolbarCommand and HideToolbarCommand are kept one of each. For example, show then hide
     * leaves [Show, Hide], so replay ends with the toolbar hidden.
     */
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
     * A repeated hideToolbar removes its earlier queued copy and moves to the end, so it stays
     * after any earlier showToolbar.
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

    override fun setToolbarColor(color: Int) {
        // Only the latest colour survives in the queue. For example, setting 1 and then 2 leaves
        // one SetToolbarColorCommand holding 2.
        val command = SetToolbarColorCommand(color)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setToolbarColor(color)
        }

        viewCommands.afterApply(command)
    }

    override fun setToolbarTheme(theme: Int) {
        // The theme value is kept like the colour: one queued SetToolbarThemeCommand holding the
        // last theme passed.
        val command = SetToolbarThemeCommand(theme)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setToolbarTheme(theme)
        }

        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(title: String) {
        // The String overload uses SetToolbarTitle1Command and the resource overload uses
        // SetToolbarTitleCommand. Because they are different classes, each keeps its own latest
        // value. After a text title and then a resource title, both stay queued and replay ends
        // with the resource title.
        val command = SetToolbarTitle1Command(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setToolbarTitle(title)
        }

        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(titleRes: Int) {
        // Removes only an earlier SetToolbarTitleCommand, not a queued text title; the two
        // overloads share the tag setToolbarTitle but not the class.
        val command = SetToolbarTitleCommand(titleRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setToolbarTitle(titleRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * HideProgressCommand and ShowProgressCommand are separate classes, so the one called last
     * ends up at the end of the queue and decides the replayed progress state.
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
        // A second showProgress replaces the first in the queue, so replay shows the progress
        // once, not twice.
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun showKeyboard(targetView: View) {
        // ShowKeyboard1Command holds the target View. With SkipStrategy, it reaches only the views
        // attached at the moment of the call.
        val command = ShowKeyboard1Command(targetView)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showKeyboard(targetView)
        }

        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        // Uses SkipStrategy, so hiding the keyboard is not replayed to a view that attaches later.
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideKeyboard()
        }

        viewCommands.afterApply(command)
    }

    override fun showSuccessMessage(message: String, iconRes: Int?) {
        // iconRes may be null and is passed unchanged, null included, to each view.
        val command = ShowSuccessMessage1Command(message, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSuccessMessage(message, iconRes)
        }

        viewCommands.afterApply(command)
    }

    override fun showSuccessMessage(messageRes: Int, iconRes: Int?) {
        // The resource-id overload uses ShowSuccessMessageCommand, a separate class from the
        // String overload's ShowSuccessMessage1Command, though both carry the tag
        // showSuccessMessage.
        val command = ShowSuccessMessageCommand(messageRes, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSuccessMessage(messageRes, iconRes)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(messageRes: Int) {
        // The resource overload builds ShowMessage1Command and the String overload builds
        // ShowMessageCommand; both use SkipStrategy.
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

    override fun showInfoMessage(message: String, anchorView: View, gravity: Int, duration: Int) {
        // The String variant of showInfoMessage uses ShowInfoMessage1Command; delivery and
        // queueing behave the same as in the resource-id variant.
        val command = ShowInfoMessage1Command(message, anchorView, gravity, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInfoMessage(message, anchorView, gravity, duration)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(error: String) {
        // The String overload maps to ShowErrorCommand and the resource overload maps to
        // ShowError1Command. Both use SkipStrategy, so errors are not shown again on reattach.
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(errorRes: Int) {
        val command = ShowError1Command(errorRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(errorRes)
        }

        viewCommands.afterApply(command)
    }

    override fun signOutUser() {
        // Uses SkipStrategy, so sign-out reaches only the views attached now and is never
        // replayed.
        val command = SignOutUserCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.signOutUser()
        }

        viewCommands.afterApply(command)
    }

    override fun openMain() {
        // Uses SkipStrategy, so the request to open the main screen is delivered at most once.
        val command = OpenMainCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openMain()
        }

        viewCommands.afterApply(command)
    }

    override fun hideBottomBar() {
        // HideBottomBarCommand and ShowBottomBarCommand are separate classes kept one of each; the
        // later call ends up at the end of the queue and wins on replay.
        val command = HideBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideBottomBar()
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

    override fun startPlayerService() {
        // Starting the player service, stopping media, vibrating and opening the store all use
        // SkipStrategy, so each takes effect only for the views attached at call time.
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
     * The first ViewCommand argument is the tag and the second is the strategy class that
     * beforeApply consults; apply re-runs the original call with the stored arguments.
     */
    inner class ShareTextCommand(val text: String, val subject: String) :
        ViewCommand<PromoCodeAuthView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.shareText(text, subject)
        }
    }

    /**
     * tag is stored as private while id is public; apply passes both back unchanged, including a
     * null tag.
     */
    inner class CancelNotificationCommand(private val tag: String?, val id: Int) :
        ViewCommand<PromoCodeAuthView>("cancelNotification", SkipStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.cancelNotification(tag, id)
        }
    }

    inner class StartPlayerServiceCommand :
        ViewCommand<PromoCodeAuthView>("startPlayerService", SkipStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.startPlayerService()
        }
    }

    inner class OpenPlayStoreCommand :
        ViewCommand<PromoCodeAuthView>("openPlayStore", SkipStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.openPlayStore()
        }
    }

    inner class StopCurrentlyPlayingMediaCommand :
        ViewCommand<PromoCodeAuthView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.stopCurrentlyPlayingMedia()
        }
    }

    inner class VibrateCommand :
        ViewCommand<PromoCodeAuthView>("vibrate", SkipStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.vibrate()
        }
    }

    /**
     * Shares the tag showInfoMessage with ShowInfoMessageCommand, but carries a String message
     * where that class carries a resource id.
     */
    inner class ShowInfoMessage1Command(
        val message: String,
        val anchorView: View,
        val gravity: Int,
        val duration: Int
    ) : ViewCommand<PromoCodeAuthView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.showInfoMessage(message, anchorView, gravity, duration)
        }
    }

    inner class ShowInfoMessageCommand(
        val messageRes: Int,
        val anchorView: View,
        val gravity: Int,
        val duration: Int
    ) : ViewCommand<PromoCodeAuthView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.showInfoMessage(messageRes, anchorView, gravity, duration)
        }
    }

    /**
     * AddToEndSingle commands like this one are the ones kept in the queue and replayed through
     * apply when a view attaches.
     */
    inner class HideBottomBarCommand :
        ViewCommand<PromoCodeAuthView>("hideBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.hideBottomBar()
        }
    }

    inner class ShowBottomBarCommand :
        ViewCommand<PromoCodeAuthView>("showBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.showBottomBar()
        }
    }

    inner class ShowToolbarCommand :
        ViewCommand<PromoCodeAuthView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.showToolbar()
        }
    }

    inner class HideToolbarCommand :
        ViewCommand<PromoCodeAuthView>("hideToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.hideToolbar()
        }
    }

    inner class OpenMainCommand :
        ViewCommand<PromoCodeAuthView>("openMain", SkipStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.openMain()
        }
    }

    inner class SignOutUserCommand :
        ViewCommand<PromoCodeAuthView>("signOutUser", SkipStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.signOutUser()
        }
    }

    inner class DrawFragmentsBelowStatusBarCommand :
        ViewCommand<PromoCodeAuthView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.drawFragmentsBelowStatusBar()
        }
    }

    inner class DrawFragmentsBelowToolbarCommand :
        ViewCommand<PromoCodeAuthView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.drawFragmentsBelowToolbar()
        }
    }

    inner class SetToolbarColorCommand(val color: Int) :
        ViewCommand<PromoCodeAuthView>("setToolbarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.setToolbarColor(color)
        }
    }

    inner class SetToolbarThemeCommand(val theme: Int) :
        ViewCommand<PromoCodeAuthView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.setToolbarTheme(theme)
        }
    }

    /**
     * Shares the tag setToolbarTitle with SetToolbarTitleCommand, but because it is a different
     * class, neither removes the other from the queue.
     */
    inner class SetToolbarTitle1Command(val title: String) :
        ViewCommand<PromoCodeAuthView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.setToolbarTitle(title)
        }
    }

    inner class SetToolbarTitleCommand(val titleRes: Int) :
        ViewCommand<PromoCodeAuthView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.setToolbarTitle(titleRes)
        }
    }

    inner class HideProgressCommand :
        ViewCommand<PromoCodeAuthView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand :
        ViewCommand<PromoCodeAuthView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.showProgress()
        }
    }

    /**
     * Holds the View passed to showKeyboard; the no-argument overload uses ShowKeyboardCommand
     * instead.
     */
    inner class ShowKeyboard1Command(val targetView: View) :
        ViewCommand<PromoCodeAuthView>("showKeyboard", SkipStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.showKeyboard(targetView)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<PromoCodeAuthView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.hideKeyboard()
        }
    }

    /**
     * iconRes is nullable and is stored and passed back as given.
     */
    inner class ShowSuccessMessage1Command(val message: String, val iconRes: Int?) :
        ViewCommand<PromoCodeAuthView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.showSuccessMessage(message, iconRes)
        }
    }

    inner class ShowSuccessMessageCommand(val messageRes: Int, val iconRes: Int?) :
        ViewCommand<PromoCodeAuthView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.showSuccessMessage(messageRes, iconRes)
        }
    }

    inner class ShowMessage1Command(val messageRes: Int) :
        ViewCommand<PromoCodeAuthView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.showMessage(messageRes)
        }
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<PromoCodeAuthView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.showMessage(message)
        }
    }

    inner class ShowError1Command(val errorRes: Int) :
        ViewCommand<PromoCodeAuthView>("showError", SkipStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.showError(errorRes)
        }
    }

    inner class ShowErrorCommand(val error: String) :
        ViewCommand<PromoCodeAuthView>("showError", SkipStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.showError(error)
        }
    }

    inner class OpenAuthInclusiveCommand :
        ViewCommand<PromoCodeAuthView>("openAuthInclusive", SkipStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.openAuthInclusive()
        }
    }

    inner class ShowKeyboardCommand :
        ViewCommand<PromoCodeAuthView>("showKeyboard", SkipStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.showKeyboard()
        }
    }

    inner class HideSkipBtnCommand :
        ViewCommand<PromoCodeAuthView>("hideSkipBtn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.hideSkipBtn()
        }
    }

    inner class ShowSkipBtnCommand :
        ViewCommand<PromoCodeAuthView>("showSkipBtn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.showSkipBtn()
        }
    }

    inner class NavigateBackCommand :
        ViewCommand<PromoCodeAuthView>("navigateBack", SkipStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.navigateBack()
        }
    }

    /**
     * The stored alpha is what replay applies, so only the most recently set value is restored.
     */
    inner class SetSignUpBtnAlphaCommand(val alpha: Float) :
        ViewCommand<PromoCodeAuthView>("setSignUpBtnAlpha", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.setSignUpBtnAlpha(alpha)
        }
    }

    inner class HidePromoCodeErrorCommand :
        ViewCommand<PromoCodeAuthView>("hidePromoCodeError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.hidePromoCodeError()
        }
    }

    /**
     * error holds the resource id given to showPromoCodeError and is passed back unchanged by
     * apply.
     */
    inner class ShowPromoCodeErrorCommand(val error: Int) :
        ViewCommand<PromoCodeAuthView>("showPromoCodeError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.showPromoCodeError(error)
        }
    }

    /**
     * Uses SkipStrategy, so this message for libraryName is never replayed to a view that attaches
     * later.
     */
    inner class ShowPromoCodeAppliedMessageCommand(val libraryName: String) :
        ViewCommand<PromoCodeAuthView>("showPromoCodeAppliedMessage", SkipStrategy::class.java) {
        override fun apply(view: PromoCodeAuthView) {
            view.showPromoCodeAppliedMessage(libraryName)
        }
    }
}
