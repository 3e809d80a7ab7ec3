/*
 * Implements GooglePurchaseView as a Moxy view state that sits between a presenter and its
 * attached views, turning each call into a ViewCommand. Every method runs the same steps in the
 * same order: build the command, pass it to viewCommands.beforeApply so its strategy can record
 * it, return early when no view is attached, call the same method on each attached view, then pass
 * it to afterApply. Commands under AddToEndSingleStrategy stay queued, and a view that attaches
 * later receives them through apply. SkipStrategy commands are never stored, so they are lost
 * while no view is attached. Besides the interface's own methods, it forwards those inherited
 * through BaseMvpView, each with a strategy fixed in its command class.
 */
package ua.wellarix.mobile.purchase.ui.purchase.google

import android.content.Intent
import android.view.View
import com.android.billingclient.api.BillingFlowParams
import com.ixrolia.android.Order
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ua.wellarix.mobile.purchase.ui.purchase.entity.GooglePurchaseEntity

/**
 * The views set and viewCommands queue come from MvpViewState. Because the loops walk every entry
 * in views, one presenter call reaches all attached views at once, and an empty set leaves the
 * queue as the only effect.
 */
class `GooglePurchaseView$$State` :
    MvpViewState<GooglePurchaseView>(),
    GooglePurchaseView {
    /**
     * Holds the list reference taken at call time. AddToEndSingleStrategy keeps only the newest
     * command of this class, so after setSubscriptions(A), (B), (C) the queue holds one command
     * with C, and a freshly attached view is given C alone.
     */
    inner class SetSubscriptionsCommand(val subscriptions: List<GooglePurchaseEntity>) :
        ViewCommand<GooglePurchaseView>("setSubscriptions", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.setSubscriptions(subscriptions)
        }
    }

    /**
     * beforeApply runs ahead of the view check on purpose: with no view attached the command is
     * already queued when the method returns, so the list still reaches the next view that
     * attaches.
     */
    override fun setSubscriptions(subscriptions: List<GooglePurchaseEntity>) {
        val command = SetSubscriptionsCommand(subscriptions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSubscriptions(subscriptions)
        }
        // AddToEndSingleStrategy leaves the queued command in place here, which is what lets a
        // recreated view receive the list again.
        viewCommands.afterApply(command)
    }

    /**
     * Under SkipStrategy this command never enters the queue, so a billing flow requested while no
     * view is attached is dropped, not launched later when a view attaches.
     */
    inner class LaunchBillingFlowCommand(val billingFlowParams: BillingFlowParams) :
        ViewCommand<GooglePurchaseView>("launchBillingFlow", SkipStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.launchBillingFlow(billingFlowParams)
        }
    }

    override fun launchBillingFlow(billingFlowParams: BillingFlowParams) {
        val command = LaunchBillingFlowCommand(billingFlowParams)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.launchBillingFlow(billingFlowParams)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Backs the Order overload of launchBillingFlow. It shares the "launchBillingFlow" tag with
     * LaunchBillingFlowCommand, so the two differ only by class and by which overload apply calls.
     */
    inner class LaunchBillingFlow1Command(val order: Order) :
        ViewCommand<GooglePurchaseView>("launchBillingFlow", SkipStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.launchBillingFlow(order)
        }
    }

    /**
     * Kotlin picks this overload from the static type Order at the caller. Apart from the command
     * class, the body matches the BillingFlowParams variant.
     */
    override fun launchBillingFlow(order: Order) {
        val command = LaunchBillingFlow1Command(order)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.launchBillingFlow(order)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Skipped, so receivers are registered only on views attached at call time. A view attaching
     * afterwards gets no registration from this state.
     */
    inner class RegisterReceiversCommand :
        ViewCommand<GooglePurchaseView>("registerReceivers", SkipStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.registerReceivers()
        }
    }

    override fun registerReceivers() {
        val command = RegisterReceiversCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.registerReceivers()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Pairs with registerReceivers only by convention. This state does not record which views were
     * registered, so the call reaches whatever views are attached when it runs.
     */
    inner class UnregisterReceiversCommand :
        ViewCommand<GooglePurchaseView>("unregisterReceivers", SkipStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.unregisterReceivers()
        }
    }

    override fun unregisterReceivers() {
        val command = UnregisterReceiversCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.unregisterReceivers()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both fields are nullable and are passed to the view as given. A null resultCode or null
     * Intent reaches each view unchanged.
     */
    inner class PurchasedInfoReceivedCommand(val resultCode: Int?, val data: Intent?) :
        ViewCommand<GooglePurchaseView>("purchasedInfoReceived", SkipStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.purchasedInfoReceived(resultCode, data)
        }
    }

    override fun purchasedInfoReceived(resultCode: Int?, data: Intent?) {
        val command = PurchasedInfoReceivedCommand(resultCode, data)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.purchasedInfoReceived(resultCode, data)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A one-off navigation request. It is not replayed, so a view that attaches later does not
     * reopen the cancellation screen.
     */
    inner class OpenSubscriptionCancellationCommand :
        ViewCommand<GooglePurchaseView>("openSubscriptionCancellation", SkipStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.openSubscriptionCancellation()
        }
    }

    override fun openSubscriptionCancellation() {
        val command = OpenSubscriptionCancellationCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openSubscriptionCancellation()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Skipped like the other navigation commands, so a dismiss issued while no view is attached
     * has no later effect.
     */
    inner class DismissCommand :
        ViewCommand<GooglePurchaseView>("dismiss", SkipStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.dismiss()
        }
    }

    override fun dismiss() {
        val command = DismissCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.dismiss()
        }
        viewCommands.afterApply(command)
    }

    /**
     * purchaseProductId may be null, but purchaseType may not. Both are captured at call time and
     * passed to each view in the same argument order.
     */
    inner class SetPurchaseResultCommand(
        val purchaseProductId: String?,
        val purchaseType: String,
    ) : ViewCommand<GooglePurchaseView>("setPurchaseResult", SkipStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.setPurchaseResult(purchaseProductId, purchaseType)
        }
    }

    override fun setPurchaseResult(purchaseProductId: String?, purchaseType: String) {
        val command = SetPurchaseResultCommand(purchaseProductId, purchaseType)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setPurchaseResult(purchaseProductId, purchaseType)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Not queued, so the auth screen opens only from a view attached when the presenter asks.
     */
    inner class OpenAuthInclusiveCommand :
        ViewCommand<GooglePurchaseView>("openAuthInclusive", SkipStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.openAuthInclusive()
        }
    }

    override fun openAuthInclusive() {
        val command = OpenAuthInclusiveCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openAuthInclusive()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The String overload of showError. It shares the "showError" tag with ShowError1Command and
     * is told apart by class only.
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<GooglePurchaseView>("showError", SkipStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.showError(message)
        }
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
     * The resource-id overload of showError. messageRes passes through unchanged, and nothing in
     * this state resolves it to text.
     */
    inner class ShowError1Command(val messageRes: Int) :
        ViewCommand<GooglePurchaseView>("showError", SkipStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.showError(messageRes)
        }
    }

    /**
     * Kotlin picks this overload over the String one by argument type. Under SkipStrategy the
     * message is not replayed after the view is recreated.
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

    /**
     * The String overload of showMessage. Like every message command here it is skipped, so an
     * attached view never receives the same message twice through replay.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<GooglePurchaseView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.showMessage(message)
        }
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
     * The resource-id overload of showMessage. It shares the "showMessage" tag with
     * ShowMessageCommand and differs only by class.
     */
    inner class ShowMessage1Command(val messageRes: Int) :
        ViewCommand<GooglePurchaseView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.showMessage(messageRes)
        }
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

    /**
     * iconRes is nullable and is forwarded as is. Whether a null icon shows a default is up to the
     * view.
     */
    inner class ShowSuccessMessageCommand(val messageRes: Int, val iconRes: Int?) :
        ViewCommand<GooglePurchaseView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.showSuccessMessage(messageRes, iconRes)
        }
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
     * The String counterpart of ShowSuccessMessageCommand, with the same nullable iconRes passed
     * straight through.
     */
    inner class ShowSuccessMessage1Command(val message: String, val iconRes: Int?) :
        ViewCommand<GooglePurchaseView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.showSuccessMessage(message, iconRes)
        }
    }

    override fun showSuccessMessage(message: String, iconRes: Int?) {
        val command = ShowSuccessMessage1Command(message, iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSuccessMessage(message, iconRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Has no arguments and is not queued, so it affects only views attached at the time of the
     * call.
     */
    inner class HideKeyboardCommand :
        ViewCommand<GooglePurchaseView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.hideKeyboard()
        }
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
     * Holds the target View only while this call runs. SkipStrategy does not store the command, so
     * the queue keeps no reference to targetView afterwards.
     */
    inner class ShowKeyboardCommand(val targetView: View) :
        ViewCommand<GooglePurchaseView>("showKeyboard", SkipStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.showKeyboard(targetView)
        }
    }

    override fun showKeyboard(targetView: View) {
        val command = ShowKeyboardCommand(targetView)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showKeyboard(targetView)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes earlier commands of the same class only. ShowProgressCommand
     * and HideProgressCommand are separate classes, so both can be queued at once. After
     * showProgress, hideProgress, showProgress the queue holds [Hide, Show], and a newly attached
     * view replays them in that order, ending with progress shown.
     */
    inner class ShowProgressCommand :
        ViewCommand<GooglePurchaseView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.showProgress()
        }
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
     * Counterpart of ShowProgressCommand. Whichever of the two was issued last sits at the end of
     * the queue and decides the final state on replay.
     */
    inner class HideProgressCommand :
        ViewCommand<GooglePurchaseView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.hideProgress()
        }
    }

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
     * The title by resource id and the title by String use separate command classes, so the queue
     * can hold one of each. After setToolbarTitle(res) then setToolbarTitle("x"), replay applies
     * res first and "x" last.
     */
    inner class SetToolbarTitleCommand(val titleRes: Int) :
        ViewCommand<GooglePurchaseView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.setToolbarTitle(titleRes)
        }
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
     * Replacing a String title removes only an earlier SetToolbarTitle1Command. A queued
     * resource-id title stays where it is.
     */
    inner class SetToolbarTitle1Command(val title: String) :
        ViewCommand<GooglePurchaseView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.setToolbarTitle(title)
        }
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

    /**
     * Only the latest theme resource is kept for replay, because each call removes the previous
     * SetToolbarThemeCommand.
     */
    inner class SetToolbarThemeCommand(val themeRes: Int) :
        ViewCommand<GooglePurchaseView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.setToolbarTheme(themeRes)
        }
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
     * Only the latest colour resource is kept for replay. Like the theme, it is reapplied whenever
     * a view attaches.
     */
    inner class SetToolbarColorCommand(val colorRes: Int) :
        ViewCommand<GooglePurchaseView>("setToolbarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.setToolbarColor(colorRes)
        }
    }

    override fun setToolbarColor(colorRes: Int) {
        val command = SetToolbarColorCommand(colorRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setToolbarColor(colorRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued alongside DrawFragmentsBelowStatusBarCommand, since the two are different classes.
     * Each call moves its command to the end, so the one called last is replayed last.
     */
    inner class DrawFragmentsBelowToolbarCommand :
        ViewCommand<GooglePurchaseView>(
            "drawFragmentsBelowToolbar",
            AddToEndSingleStrategy::class.java,
        ) {
        override fun apply(view: GooglePurchaseView) {
            view.drawFragmentsBelowToolbar()
        }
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
     * Counterpart of DrawFragmentsBelowToolbarCommand. On replay, the later of the two layout
     * choices runs after the other.
     */
    inner class DrawFragmentsBelowStatusBarCommand :
        ViewCommand<GooglePurchaseView>(
            "drawFragmentsBelowStatusBar",
            AddToEndSingleStrategy::class.java,
        ) {
        override fun apply(view: GooglePurchaseView) {
            view.drawFragmentsBelowStatusBar()
        }
    }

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
     * Skipped, so a sign-out issued with no attached view is not carried out later by this state.
     */
    inner class SignOutUserCommand :
        ViewCommand<GooglePurchaseView>("signOutUser", SkipStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.signOutUser()
        }
    }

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
     * A one-off navigation command. It is not queued, so it is never repeated on reattach.
     */
    inner class OpenMainCommand :
        ViewCommand<GooglePurchaseView>("openMain", SkipStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.openMain()
        }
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
     * Paired with ShowToolbarCommand the same way the progress commands are. After hideToolbar
     * then showToolbar the queue ends [Hide, Show], and replay leaves the toolbar visible.
     */
    inner class HideToolbarCommand :
        ViewCommand<GooglePurchaseView>("hideToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.hideToolbar()
        }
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

    /**
     * Each call removes the earlier ShowToolbarCommand and appends a new one at the end, so the
     * queue order follows the latest call of each kind.
     */
    inner class ShowToolbarCommand :
        ViewCommand<GooglePurchaseView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.showToolbar()
        }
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
     * Kept for replay with the same single-per-class rule as the toolbar commands. It is ordered
     * against HideBottomBarCommand by which was called last.
     */
    inner class ShowBottomBarCommand :
        ViewCommand<GooglePurchaseView>("showBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.showBottomBar()
        }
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
     * Counterpart of ShowBottomBarCommand. Both may be queued at once, and the one at the end sets
     * the bar's final visibility on replay.
     */
    inner class HideBottomBarCommand :
        ViewCommand<GooglePurchaseView>("hideBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.hideBottomBar()
        }
    }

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
     * Carries a message resource id, an anchor View and x/y offsets, all forwarded in this order.
     * It is not queued, so the anchor is not held past the call.
     */
    inner class ShowInfoMessageCommand(
        val messageId: Int,
        val anchor: View,
        val offsetX: Int,
        val offsetY: Int,
    ) : ViewCommand<GooglePurchaseView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.showInfoMessage(messageId, anchor, offsetX, offsetY)
        }
    }

    override fun showInfoMessage(messageId: Int, anchor: View, offsetX: Int, offsetY: Int) {
        val command = ShowInfoMessageCommand(messageId, anchor, offsetX, offsetY)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showInfoMessage(messageId, anchor, offsetX, offsetY)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The String overload of showInfoMessage, with the same anchor and offsets. It shares the
     * "showInfoMessage" tag and differs from ShowInfoMessageCommand only by class.
     */
    inner class ShowInfoMessage1Command(
        val message: String,
        val anchor: View,
        val offsetX: Int,
        val offsetY: Int,
    ) : ViewCommand<GooglePurchaseView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.showInfoMessage(message, anchor, offsetX, offsetY)
        }
    }

    override fun showInfoMessage(message: String, anchor: View, offsetX: Int, offsetY: Int) {
        val command = ShowInfoMessage1Command(message, anchor, offsetX, offsetY)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showInfoMessage(message, anchor, offsetX, offsetY)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A one-off physical effect. Skipping it means a view that attaches later does not vibrate
     * again.
     */
    inner class VibrateCommand :
        ViewCommand<GooglePurchaseView>("vibrate", SkipStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.vibrate()
        }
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
     * Skipped, so media is stopped only through views attached at call time.
     */
    inner class StopCurrentlyPlayingMediaCommand :
        ViewCommand<GooglePurchaseView>(
            "stopCurrentlyPlayingMedia",
            SkipStrategy::class.java,
        ) {
        override fun apply(view: GooglePurchaseView) {
            view.stopCurrentlyPlayingMedia()
        }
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

    /**
     * Opens the store only from a view attached at call time. Replaying it after a rotation would
     * reopen the store, which SkipStrategy prevents.
     */
    inner class OpenPlayStoreCommand :
        ViewCommand<GooglePurchaseView>("openPlayStore", SkipStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.openPlayStore()
        }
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
     * Not queued, so a view that attaches later does not start the service again.
     */
    inner class StartPlayerServiceCommand :
        ViewCommand<GooglePurchaseView>("startPlayerService", SkipStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.startPlayerService()
        }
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

    /**
     * notificationTag may be null, while notificationId is required. Both are forwarded unchanged
     * in this order.
     */
    inner class CancelNotificationCommand(val notificationTag: String?, val notificationId: Int) :
        ViewCommand<GooglePurchaseView>("cancelNotification", SkipStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.cancelNotification(notificationTag, notificationId)
        }
    }

    override fun cancelNotification(notificationTag: String?, notificationId: Int) {
        val command = CancelNotificationCommand(notificationTag, notificationId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.cancelNotification(notificationTag, notificationId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * subject and text are both non-null and passed to each attached view in this order. The share
     * is not repeated when a view attaches later.
     */
    inner class ShareTextCommand(val subject: String, val text: String) :
        ViewCommand<GooglePurchaseView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: GooglePurchaseView) {
            view.shareText(subject, text)
        }
    }

    override fun shareText(subject: String, text: String) {
        val command = ShareTextCommand(subject, text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.shareText(subject, text)
        }
        viewCommands.afterApply(command)
    }
}
