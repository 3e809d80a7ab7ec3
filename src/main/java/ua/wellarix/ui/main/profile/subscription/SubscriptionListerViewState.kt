/*
 * Records and forwards each call made on SubscriptionListerView so that presenter calls reach the
 * attached views and, depending on the strategy, reach views that attach later. Each override
 * wraps its arguments in a matching inner ViewCommand. It lets that command's strategy update the
 * stored queue through viewCommands.beforeApply, then calls the same method on every attached view
 * if there is one, and finishes with afterApply. Commands built with AddToEndSingleStrategy stay
 * in the queue, replacing an older command of the same class. SkipStrategy commands are never
 * stored, so they reach only views attached at the moment of the call.
 */
package ua.wellarix.ui.main.profile.subscription

import android.view.View
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

import ua.wellarix.ui.main.profile.entity.UserSubscriptionEntity

/**
 * The overrides also cover the members SubscriptionListerView inherits through BaseMvpView, so
 * this class implements the whole interface. A method added to either interface needs both a new
 * override and a new command here.
 */
class `SubscriptionListerView$$State` : MvpViewState<SubscriptionListerView>(), SubscriptionListerView {
    /**
     * A SkipStrategy trace: with no view attached, beforeApply stores nothing and hasNotView
     * returns true, so the call is dropped and a view that attaches afterwards never receives it.
     */
    override fun stopCurrentlyPlayingMedia() {
        val command = StopCurrentlyPlayingMediaCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views)  { view.stopCurrentlyPlayingMedia() }

        viewCommands.afterApply(command)
    }

    /**
     * Of the methods SubscriptionListerView declares itself, this is the only one kept for replay.
     * The latest list waits in the queue until a view attaches or a newer list replaces it.
     */
    override fun setSubscriptions(subscriptions: List<UserSubscriptionEntity>) {
        // The command keeps the list reference it is given, not a copy, and replays that same
        // object.
        val command = SetSubscriptionsCommand(subscriptions)
        // This runs before the hasNotView check so the strategy drops any earlier
        // SetSubscriptionsCommand and queues this one even when no view is attached. If it ran
        // after the early return, lists sent while the screen is detached would be lost.
        viewCommands.beforeApply(command)
        // With no attached view the method stops here and afterApply is not reached. The queued
        // command is applied when a view attaches.
        if (hasNotView()) { return }

        // Attached views get the call directly here; the queued command is not applied to them a
        // second time.
        for (view in views) { view.setSubscriptions(subscriptions) }

        // afterApply lets the strategy adjust the queue after delivery. For AddToEndSingleStrategy
        // and SkipStrategy it changes nothing, so the stored list stays queued.
        viewCommands.afterApply(command)
    }

    /**
     * A snackbar requested while no view is attached is lost rather than shown later, and it is
     * not shown again when a view attaches afterwards.
     */
    override fun showGuestWarningSnackBar() {
        val command = ShowGuestWarningSnackBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views) { view.showGuestWarningSnackBar() }

        viewCommands.afterApply(command)
    }

    /**
     * Navigation calls such as this one use SkipStrategy, so a view that attaches again does not
     * repeat the navigation, and a call made while detached is dropped.
     */
    override fun openAuthInclusive() {
        val command = OpenAuthInclusiveCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views) { view.openAuthInclusive() }

        viewCommands.afterApply(command)
    }

    override fun openGoogleSubscriptionsSettings() {
        val command = OpenGoogleSubscriptionsSettingsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views) { view.openGoogleSubscriptionsSettings() }

        viewCommands.afterApply(command)
    }

    /**
     * HideBottomBarCommand and ShowBottomBarCommand are different classes, so the strategy can
     * keep one of each. For hide, then show, then hide, the queue goes [hide], then [hide, show],
     * then [show, hide]. A newly attached view replays them in that order and ends with the bar
     * hidden.
     */
    override fun hideBottomBar() {
        val command = HideBottomBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views) { view.hideBottomBar() }

        viewCommands.afterApply(command)
    }

    override fun showBottomBar() {
        val command = ShowBottomBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views) { view.showBottomBar() }

        viewCommands.afterApply(command)
    }

    /**
     * Toolbar visibility pairs up the same way as the bottom bar: whichever of showToolbar and
     * hideToolbar was called last is replayed last and decides the final state.
     */
    override fun showToolbar() {
        val command = ShowToolbarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views) { view.showToolbar() }

        viewCommands.afterApply(command)
    }

    override fun hideToolbar() {
        val command = HideToolbarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views) { view.hideToolbar() }

        viewCommands.afterApply(command)
    }

    override fun openMain() {
        val command = OpenMainCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views) { view.openMain() }

        viewCommands.afterApply(command)
    }

    /**
     * Like openMain, this is stored nowhere, so it runs only on views that are attached when it is
     * called.
     */
    override fun signOutUser() {
        val command = SignOutUserCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views) { view.signOutUser() }

        viewCommands.afterApply(command)
    }

    override fun drawFragmentsBelowStatusBar() {
        val command = DrawFragmentsBelowStatusBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views) { view.drawFragmentsBelowStatusBar() }

        viewCommands.afterApply(command)
    }

    override fun drawFragmentsBelowToolbar() {
        val command = DrawFragmentsBelowToolbarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views) { view.drawFragmentsBelowToolbar() }

        viewCommands.afterApply(command)
    }

    /**
     * Each call replaces the stored color command. After setToolbarColor(a) then
     * setToolbarColor(b), a view that attaches later receives only b.
     */
    override fun setToolbarColor(color: Int) {
        val command = SetToolbarColorCommand(color)
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views) { view.setToolbarColor(color) }

        viewCommands.afterApply(command)
    }

    override fun setToolbarTheme(theme: Int) {
        val command = SetToolbarThemeCommand(theme)
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views) { view.setToolbarTheme(theme) }

        viewCommands.afterApply(command)
    }

    /**
     * The String and resource-id overloads use separate command classes, so each keeps its own
     * latest entry. Calling title "A", then resId, then "B" gives [string "A"], then [string "A",
     * resId], then [resId, string "B"]. The replay therefore applies "B" last.
     */
    override fun setToolbarTitle(title: String) {
        val command = SetToolbarTitle1Command(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views) { view.setToolbarTitle(title) }

        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(resId: Int) {
        val command = SetToolbarTitleCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views) { view.setToolbarTitle(resId) }

        viewCommands.afterApply(command)
    }

    /**
     * Progress pairs up like the bars: showProgress after hideProgress leaves [hide, show] queued.
     * A reattached view then shows progress until hideProgress is called again.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views) { view.hideProgress() }

        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views) { view.showProgress() }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy stores no command, so the anchor View is referenced only for the length of this
     * call and not held in the queue.
     */
    override fun showKeyboard(anchorView: View) {
        val command = ShowKeyboardCommand(anchorView)
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views) { view.showKeyboard(anchorView) }

        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views) { view.hideKeyboard() }

        viewCommands.afterApply(command)
    }

    /**
     * Success messages, plain messages, errors and info popups all use SkipStrategy. Each is shown
     * once on the views attached at call time and never replayed. The nullable extra is forwarded
     * unchanged.
     */
    override fun showSuccessMessage(message: String, extra: Int?) {
        val command = ShowSuccessMessage1Command(message, extra)
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views) { view.showSuccessMessage(message, extra) }

        viewCommands.afterApply(command)
    }

    override fun showSuccessMessage(resId: Int, extra: Int?) {
        val command = ShowSuccessMessageCommand(resId, extra)
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views) { view.showSuccessMessage(resId, extra) }

        viewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views) { view.showMessage(message) }

        viewCommands.afterApply(command)
    }

    override fun showMessage(resId: Int) {
        val command = ShowMessage1Command(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views) { view.showMessage(resId) }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views) { view.showError(message) }

        viewCommands.afterApply(command)
    }

    override fun showError(resId: Int) {
        val command = ShowError1Command(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views) { view.showError(resId) }

        viewCommands.afterApply(command)
    }

    /**
     * anchorView, offsetX and offsetY are forwarded unchanged to each attached view; no
     * positioning happens here.
     */
    override fun showInfoMessage(message: String, anchorView: View, offsetX: Int, offsetY: Int) {
        val command = ShowInfoMessage1Command(message, anchorView, offsetX, offsetY)
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views) { view.showInfoMessage(message, anchorView, offsetX, offsetY) }

        viewCommands.afterApply(command)
    }

    override fun showInfoMessage(resId: Int, anchorView: View, offsetX: Int, offsetY: Int) {
        val command = ShowInfoMessageCommand(resId, anchorView, offsetX, offsetY)
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views) { view.showInfoMessage(resId, anchorView, offsetX, offsetY) }

        viewCommands.afterApply(command)
    }

    override fun vibrate() {
        val command = VibrateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views)  { view.vibrate() }

        viewCommands.afterApply(command)
    }

    override fun shareText(text: String, title: String) {
        val command = ShareTextCommand(text, title)
        viewCommands.beforeApply(command)
        if (hasNotView()) { return }

        for (view in views)  { view.shareText(text, title) }

        viewCommands.afterApply(command)
    }

    /**
     * Only the layout differs from the other overrides; the order of beforeApply, the view check,
     * delivery and afterApply is the same.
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
     * tag may be null and is passed along with id, unchanged, to every attached view.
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
     * Each inner command keeps the call's arguments so apply can repeat exactly that call. The
     * string given to ViewCommand is its tag, and the class literal picks the strategy that
     * decides whether the command is stored.
     */
    inner class ShareTextCommand(val text: String, val title: String) :
        ViewCommand<SubscriptionListerView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.shareText(text, title)
        }
    }

    inner class CancelNotificationCommand(private val tag: String?, val id: Int) :
        ViewCommand<SubscriptionListerView>("cancelNotification", SkipStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.cancelNotification(tag, id)
        }
    }

    inner class StartPlayerServiceCommand :
        ViewCommand<SubscriptionListerView>("startPlayerService", SkipStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.startPlayerService()
        }
    }

    inner class OpenPlayStoreCommand :
        ViewCommand<SubscriptionListerView>("openPlayStore", SkipStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.openPlayStore()
        }
    }

    inner class StopCurrentlyPlayingMediaCommand : ViewCommand<SubscriptionListerView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.stopCurrentlyPlayingMedia()
        }
    }

    inner class VibrateCommand : ViewCommand<SubscriptionListerView>("vibrate", SkipStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.vibrate()
        }
    }

    /**
     * Both showInfoMessage commands share the tag "showInfoMessage". Neither SkipStrategy nor
     * AddToEndSingleStrategy looks at the tag; the latter matches queued commands by class.
     */
    inner class ShowInfoMessage1Command(val message: kotlin.String, val anchorView: android.view.View, val offsetX: kotlin.Int, val offsetY: kotlin.Int) :
        ViewCommand<SubscriptionListerView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.showInfoMessage(message, anchorView, offsetX, offsetY)
        }
    }

    inner class ShowInfoMessageCommand(val resId: kotlin.Int, val anchorView: android.view.View, val offsetX: kotlin.Int, val offsetY: kotlin.Int) :
        ViewCommand<SubscriptionListerView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.showInfoMessage(resId, anchorView, offsetX, offsetY)
        }
    }

    /**
     * apply is what Moxy calls when it replays the stored queue to a view that attaches. The
     * direct path in hideBottomBar calls the view without going through it.
     */
    inner class HideBottomBarCommand : ViewCommand<SubscriptionListerView>("hideBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.hideBottomBar()
        }
    }

    inner class ShowBottomBarCommand : ViewCommand<SubscriptionListerView>("showBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.showBottomBar()
        }
    }

    inner class ShowToolbarCommand : ViewCommand<SubscriptionListerView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.showToolbar()
        }
    }

    inner class HideToolbarCommand : ViewCommand<SubscriptionListerView>("hideToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.hideToolbar()
        }
    }

    inner class OpenMainCommand : ViewCommand<SubscriptionListerView>("openMain", SkipStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.openMain()
        }
    }

    inner class SignOutUserCommand : ViewCommand<SubscriptionListerView>("signOutUser", SkipStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.signOutUser()
        }
    }

    inner class DrawFragmentsBelowStatusBarCommand : ViewCommand<SubscriptionListerView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.drawFragmentsBelowStatusBar()
        }
    }

    inner class DrawFragmentsBelowToolbarCommand : ViewCommand<SubscriptionListerView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.drawFragmentsBelowToolbar()
        }
    }

    /**
     * Kept with AddToEndSingleStrategy, so at most one SetToolbarColorCommand sits in the queue at
     * a time.
     */
    inner class SetToolbarColorCommand(val color: Int) :
        ViewCommand<SubscriptionListerView>("setToolbarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.setToolbarColor(color)
        }
    }

    inner class SetToolbarThemeCommand(val theme: Int) :
        ViewCommand<SubscriptionListerView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.setToolbarTheme(theme)
        }
    }

    /**
     * Its class is what gives the String title its own queue slot, separate from
     * SetToolbarTitleCommand; the suffix plays no part in that.
     */
    inner class SetToolbarTitle1Command(val title: String) : ViewCommand<SubscriptionListerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.setToolbarTitle(title)
        }
    }

    inner class SetToolbarTitleCommand(val resId: Int) : ViewCommand<SubscriptionListerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.setToolbarTitle(resId)
        }
    }

    inner class HideProgressCommand : ViewCommand<SubscriptionListerView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<SubscriptionListerView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.showProgress()
        }
    }

    inner class ShowKeyboardCommand(val anchorView: View) : ViewCommand<SubscriptionListerView>("showKeyboard", SkipStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.showKeyboard(anchorView)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<SubscriptionListerView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.hideKeyboard()
        }
    }

    inner class ShowSuccessMessage1Command(val message: String, val extra: Int?) : ViewCommand<SubscriptionListerView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.showSuccessMessage(message, extra)
        }
    }

    inner class ShowSuccessMessageCommand(val resId: Int, val extra: Int?) : ViewCommand<SubscriptionListerView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.showSuccessMessage(resId, extra)
        }
    }

    /**
     * Here the 1 suffix marks the resource-id form, while SetToolbarTitle1Command,
     * ShowSuccessMessage1Command and ShowInfoMessage1Command take the String form. Check the
     * constructor type before relying on a name.
     */
    inner class ShowMessage1Command(val resId: Int) : ViewCommand<SubscriptionListerView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.showMessage(resId)
        }
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<SubscriptionListerView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.showMessage(message)
        }
    }

    /**
     * As with ShowMessage1Command, the suffixed class takes the resource id and ShowErrorCommand
     * takes the String.
     */
    inner class ShowError1Command(val resId: Int) : ViewCommand<SubscriptionListerView>("showError", SkipStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.showError(resId)
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<SubscriptionListerView>("showError", SkipStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.showError(message)
        }
    }

    /**
     * The stored list is handed to a view that attaches after the call, so the screen is filled
     * without the presenter sending the list again.
     */
    inner class SetSubscriptionsCommand(val subscriptions: List<UserSubscriptionEntity>) :
        ViewCommand<SubscriptionListerView>("setSubscriptions", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.setSubscriptions(subscriptions)
        }
    }

    inner class ShowGuestWarningSnackBarCommand : ViewCommand<SubscriptionListerView>("showGuestWarningSnackBar", SkipStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.showGuestWarningSnackBar()
        }
    }

    inner class OpenAuthInclusiveCommand : ViewCommand<SubscriptionListerView>("openAuthInclusive", SkipStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.openAuthInclusive()
        }
    }

    /**
     * Uses SkipStrategy like the other two screen-specific actions. A settings screen requested
     * while no view is attached is not opened later.
     */
    inner class OpenGoogleSubscriptionsSettingsCommand : ViewCommand<SubscriptionListerView>("openGoogleSubscriptionsSettings", SkipStrategy::class.java) {
        override fun apply(view: SubscriptionListerView) {
            view.openGoogleSubscriptionsSettings()
        }
    }
}
