/*
 * Records each FontView call as a command and forwards it to every attached view, so a presenter
 * can call the view whether or not one is attached. Every override follows the same steps. It
 * builds a command and hands it to viewCommands.beforeApply so the command's strategy can update
 * the replay queue. It returns early when no view is attached; otherwise it calls the same method
 * on each view in views and then calls afterApply. AddToEndSingleStrategy commands stay queued and
 * are replayed through apply() when a view attaches later, with a newer command of the same class
 * replacing the older one. SkipStrategy commands are never queued, so they reach only views
 * attached at call time.
 */
package ua.wellarix.mobile.reader.ui.settings.font

import android.view.View
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/* ktlint-disable parameter-list-wrapping */
class `FontView$$State` : MvpViewState<FontView>(),
    FontView {

    /**
     * The latest font list and chosen id stay in the queue, so a view that attaches after this
     * call still receives them; a second call drops the earlier SetAvailableFontsCommand before
     * adding the new one.
     */
    override fun setAvailableFonts(fonts:List<ua.wellarix.mobile.reader.ui.settings.entity.FontEntity>, chosenFontId:Long) {
        val command = SetAvailableFontsCommand(fonts, chosenFontId)
        // This must run before the no-view check, because the strategy records the command here.
        // Returning first would leave nothing for a later view to replay.
        viewCommands.beforeApply(command)

        // With no attached view the call ends here: a queued command waits for the next attach,
        // and a skipped one is lost.
        if (hasNotView()) return

        // Each attached view receives the call directly, in the order of the views collection, not
        // through the command's apply().
        for (view in views) {
            view.setAvailableFonts(fonts, chosenFontId)
        }

        // This runs only after the call reached at least one view, so the strategy sees the
        // command after delivery.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the arguments for replay, and apply() repeats the call on a view that attaches later.
     * The list reference itself is stored, so replay passes whatever that list object holds at
     * that time.
     */
    inner class SetAvailableFontsCommand(val fonts:List<ua.wellarix.mobile.reader.ui.settings.entity.FontEntity>, val chosenFontId:Long) :
            ViewCommand<FontView>("setAvailableFonts", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FontView) = view.setAvailableFonts(fonts, chosenFontId)
    }


    /**
     * Under the Skip strategy, a broadcast requested while no view is attached is not sent and is
     * not retried on attach.
     */
    override fun sendFontChangedBroadcast(fontId:Long) {
        val command = SendFontChangedBroadcastCommand(fontId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.sendFontChangedBroadcast(fontId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command is still built for a skipped call because beforeApply and afterApply take a
     * command; the Skip strategy just does not add it to the queue.
     */
    inner class SendFontChangedBroadcastCommand(val fontId:Long) :
            ViewCommand<FontView>("sendFontChangedBroadcast", SkipStrategy::class.java) {
        override fun apply(view: FontView) = view.sendFontChangedBroadcast(fontId)
    }


    /**
     * A dismiss issued while detached is dropped, so the screen is not closed when a view attaches
     * afterwards.
     */
    override fun dismiss() {
        val command = DismissCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.dismiss()
        }

        viewCommands.afterApply(command)
    }

    inner class DismissCommand :
            ViewCommand<FontView>("dismiss", SkipStrategy::class.java) {
        override fun apply(view: FontView) = view.dismiss()
    }


    /**
     * The String and resource-id overloads share the tag "showError" but use separate command
     * classes; both are skipped, so neither is kept for replay.
     */
    override fun showError(message:String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message:String) :
            ViewCommand<FontView>("showError", SkipStrategy::class.java) {
        override fun apply(view: FontView) = view.showError(message)
    }


    override fun showError(messageRes:Int) {
        val command = ShowError1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(messageRes)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowError1Command(val messageRes:Int) :
            ViewCommand<FontView>("showError", SkipStrategy::class.java) {
        override fun apply(view: FontView) = view.showError(messageRes)
    }


    override fun showMessage(message:String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message:String) :
            ViewCommand<FontView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: FontView) = view.showMessage(message)
    }


    override fun showMessage(messageRes:Int) {
        val command = ShowMessage1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(messageRes)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowMessage1Command(val messageRes:Int) :
            ViewCommand<FontView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: FontView) = view.showMessage(messageRes)
    }


    /**
     * The String overload builds ShowSuccessMessage1Command and the resource overload builds
     * ShowSuccessMessageCommand. iconRes may be null and is passed through unchanged.
     */
    override fun showSuccessMessage(message:String, iconRes:Int?) {
        val command = ShowSuccessMessage1Command(message, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSuccessMessage(message, iconRes)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSuccessMessage1Command(val message:String, val iconRes:Int?) :
            ViewCommand<FontView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: FontView) = view.showSuccessMessage(message, iconRes)
    }


    override fun showSuccessMessage(messageRes:Int, iconRes:Int?) {
        val command = ShowSuccessMessageCommand(messageRes, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSuccessMessage(messageRes, iconRes)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSuccessMessageCommand(val messageRes:Int, val iconRes:Int?) :
            ViewCommand<FontView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: FontView) = view.showSuccessMessage(messageRes, iconRes)
    }


    /**
     * Skip keeps no queued command, so focusView is not held for replay once this call returns.
     */
    override fun showKeyboard(focusView:View) {
        val command = ShowKeyboardCommand(focusView)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showKeyboard(focusView)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(val focusView:View) :
            ViewCommand<FontView>("showKeyboard", SkipStrategy::class.java) {
        override fun apply(view: FontView) = view.showKeyboard(focusView)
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

    inner class HideKeyboardCommand :
            ViewCommand<FontView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: FontView) = view.hideKeyboard()
    }


    /**
     * Show and hide progress are different command classes, so each replaces only its own earlier
     * copy and both can sit in the queue in last-issued order. Example: show, hide, show leaves
     * [Hide, Show], so a view attaching then ends with progress shown.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand :
            ViewCommand<FontView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FontView) = view.showProgress()
    }


    /**
     * If only hideProgress has been issued, the queue holds just HideProgressCommand, and a new
     * view is told to hide progress on attach.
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

    inner class HideProgressCommand :
            ViewCommand<FontView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FontView) = view.hideProgress()
    }


    /**
     * The String and resource-id titles are separate classes too. A String title set before a
     * resource title keeps both in the queue, and replay applies the resource title last.
     */
    override fun setToolbarTitle(title:String) {
        val command = SetToolbarTitle1Command(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setToolbarTitle(title)
        }

        viewCommands.afterApply(command)
    }

    inner class SetToolbarTitle1Command(val title:String) :
            ViewCommand<FontView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FontView) = view.setToolbarTitle(title)
    }


    override fun setToolbarTitle(titleRes:Int) {
        val command = SetToolbarTitleCommand(titleRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setToolbarTitle(titleRes)
        }

        viewCommands.afterApply(command)
    }

    inner class SetToolbarTitleCommand(val titleRes:Int) :
            ViewCommand<FontView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FontView) = view.setToolbarTitle(titleRes)
    }


    /**
     * Theme and color are each kept as their latest single value and replayed on attach; being
     * separate classes, neither clears the other.
     */
    override fun setToolbarTheme(theme:Int) {
        val command = SetToolbarThemeCommand(theme)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setToolbarTheme(theme)
        }

        viewCommands.afterApply(command)
    }

    inner class SetToolbarThemeCommand(val theme:Int) :
            ViewCommand<FontView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FontView) = view.setToolbarTheme(theme)
    }


    override fun setToolbarColor(color:Int) {
        val command = SetToolbarColorCommand(color)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setToolbarColor(color)
        }

        viewCommands.afterApply(command)
    }

    inner class SetToolbarColorCommand(val color:Int) :
            ViewCommand<FontView>("setToolbarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FontView) = view.setToolbarColor(color)
    }


    /**
     * Both draw modes are queued independently and take no arguments. Once either has been called,
     * every later attach replays it, and if both were called they replay in the order last issued.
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

    inner class DrawFragmentsBelowToolbarCommand :
            ViewCommand<FontView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FontView) = view.drawFragmentsBelowToolbar()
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

    inner class DrawFragmentsBelowStatusBarCommand :
            ViewCommand<FontView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FontView) = view.drawFragmentsBelowStatusBar()
    }


    /**
     * Sign-out, store and main-screen navigation are Skip commands, so each acts only on views
     * attached when called and is never performed later for a detached screen.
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

    inner class SignOutUserCommand :
            ViewCommand<FontView>("signOutUser", SkipStrategy::class.java) {
        override fun apply(view: FontView) = view.signOutUser()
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

    inner class OpenPlayStoreCommand :
            ViewCommand<FontView>("openPlayStore", SkipStrategy::class.java) {
        override fun apply(view: FontView) = view.openPlayStore()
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

    inner class OpenMainCommand :
            ViewCommand<FontView>("openMain", SkipStrategy::class.java) {
        override fun apply(view: FontView) = view.openMain()
    }


    /**
     * This follows the same pairing as progress: showToolbar and hideToolbar are separate queue
     * entries, so the later-issued of the two decides the toolbar state after replay.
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

    inner class ShowToolbarCommand :
            ViewCommand<FontView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FontView) = view.showToolbar()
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

    inner class HideToolbarCommand :
            ViewCommand<FontView>("hideToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FontView) = view.hideToolbar()
    }


    /**
     * Bottom bar visibility follows the toolbar rule: a reattached view ends with whichever of
     * showBottomBar and hideBottomBar sits later in the queue.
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

    inner class ShowBottomBarCommand :
            ViewCommand<FontView>("showBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FontView) = view.showBottomBar()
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

    inner class HideBottomBarCommand :
            ViewCommand<FontView>("hideBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FontView) = view.hideBottomBar()
    }


    /**
     * All four arguments, including the anchorView reference, are forwarded unchanged to each
     * attached view; nothing keeps anchorView after the call, since Skip does not queue it.
     */
    override fun showInfoMessage(messageRes:Int, anchorView:View, gravity:Int, duration:Int) {
        val command = ShowInfoMessageCommand(messageRes, anchorView, gravity, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInfoMessage(messageRes, anchorView, gravity, duration)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowInfoMessageCommand(val messageRes:Int, val anchorView:View, val gravity:Int, val duration:Int) :
            ViewCommand<FontView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: FontView) = view.showInfoMessage(messageRes, anchorView, gravity, duration)
    }


    /**
     * This behaves like the resource-id overload; the two share the tag "showInfoMessage" but are
     * different classes.
     */
    override fun showInfoMessage(message:String, anchorView:View, gravity:Int, duration:Int) {
        val command = ShowInfoMessage1Command(message, anchorView, gravity, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInfoMessage(message, anchorView, gravity, duration)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowInfoMessage1Command(val message:String, val anchorView:View, val gravity:Int, val duration:Int) :
            ViewCommand<FontView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: FontView) = view.showInfoMessage(message, anchorView, gravity, duration)
    }


    /**
     * A vibration requested while no view is attached is not performed later.
     */
    override fun vibrate() {
        val command = VibrateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.vibrate()
        }

        viewCommands.afterApply(command)
    }

    inner class VibrateCommand :
            ViewCommand<FontView>("vibrate", SkipStrategy::class.java) {
        override fun apply(view: FontView) = view.vibrate()
    }


    /**
     * Stopping media and starting the player service are Skip commands, so neither happens on a
     * later attach if it was called while detached.
     */
    override fun stopCurrentlyPlayingMedia() {
        val command = StopCurrentlyPlayingMediaCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.stopCurrentlyPlayingMedia()
        }

        viewCommands.afterApply(command)
    }

    inner class StopCurrentlyPlayingMediaCommand :
            ViewCommand<FontView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {
        override fun apply(view: FontView) = view.stopCurrentlyPlayingMedia()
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

    inner class StartPlayerServiceCommand :
            ViewCommand<FontView>("startPlayerService", SkipStrategy::class.java) {
        override fun apply(view: FontView) = view.startPlayerService()
    }


    /**
     * notificationTag may be null and is passed through as it is, together with notificationId;
     * the cancel reaches only views attached at call time.
     */
    override fun cancelNotification(notificationTag:String?, notificationId:Int) {
        val command = CancelNotificationCommand(notificationTag, notificationId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.cancelNotification(notificationTag, notificationId)
        }

        viewCommands.afterApply(command)
    }

    inner class CancelNotificationCommand(val notificationTag:String?, val notificationId:Int) :
            ViewCommand<FontView>("cancelNotification", SkipStrategy::class.java) {
        override fun apply(view: FontView) = view.cancelNotification(notificationTag, notificationId)
    }


    /**
     * text and subject go to every attached view; a share requested while detached is dropped
     * rather than replayed.
     */
    override fun shareText(text:String, subject:String) {
        val command = ShareTextCommand(text, subject)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.shareText(text, subject)
        }

        viewCommands.afterApply(command)
    }

    inner class ShareTextCommand(val text:String, val subject:String) :
            ViewCommand<FontView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: FontView) = view.shareText(text, subject)
    }

}
/* ktlint-enable parameter-list-wrapping */
