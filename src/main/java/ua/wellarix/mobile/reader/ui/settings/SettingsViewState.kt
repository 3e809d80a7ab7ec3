/*
 * Buffers and forwards every SettingsView call for Moxy: each override wraps its arguments in a
 * ViewCommand, hands it to viewCommands so the command's strategy can queue or drop it, then calls
 * the same method on each attached view. Commands built with AddToEndSingleStrategy stay queued
 * and are replayed through their apply method when a view attaches. SkipStrategy commands are
 * never queued, so they reach only views attached at the moment of the call. Every override keeps
 * the same order: beforeApply, the view check, delivery, then afterApply.
 */
package ua.wellarix.mobile.reader.ui.settings

import android.view.View
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements SettingsView itself, so a caller cannot tell whether zero, one or several views are
 * attached. The inherited views set and the viewCommands queue are the only state shared across
 * calls.
 */
class `SettingsView$$State` : MvpViewState<SettingsView>(), SettingsView {

    /**
     * The nullable tag is passed on untouched, into the command and to each view, so a null tag
     * reaches the view as null.
     */
    override fun cancelNotification(tag: String?, id: Int) {

        val command = CancelNotificationCommand(tag, id)
        // beforeApply runs before the view check so that an AddToEndSingle command is queued even
        // while no view is attached; for this Skip command it leaves the queue unchanged.
        viewCommands.beforeApply(command)

        // With no view attached the call ends here: afterApply is skipped and, because this
        // command's strategy is Skip, the cancel request is not kept for later.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the same call in turn, so with two views attached the call runs
        // twice.
        for (view in views) {
            view.cancelNotification(tag, id)
        }

        // afterApply is reached only once at least one view has received the call, and lets the
        // strategy adjust the queue after delivery.
        viewCommands.afterApply(command)
    }

    /**
     * Skip strategy: a progress value sent while no view is attached is lost, and nothing here
     * replays it when a view attaches.
     */
    override fun changeFontSizeProgressValue(progress: Int) {

        val command = ChangeFontSizeProgressValueCommand(progress)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.changeFontSizeProgressValue(progress)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The brightness value goes to each view exactly as given; as a Skip command it is not
     * remembered for views attached later.
     */
    override fun changeScreenBrightness(value: Int) {

        val command = ChangeScreenBrightnessCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.changeScreenBrightness(value)
        }

        viewCommands.afterApply(command)
    }

    override fun drawFragmentsBelowStatusBar() {

        val command = DrawFragmentsBelowStatusBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.drawFragmentsBelowStatusBar()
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
     * hideBottomBar and showBottomBar build different commands, so both may sit in the queue, and
     * AddToEndSingle moves the newest of each to the end. Replay therefore ends with whichever was
     * called last: hide, show, hide leaves [show, hide], and the bar ends hidden.
     */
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
     * Keyboard hiding is Skip, so it affects only views attached at the time of the call.
     */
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
     * Opening the font list is one-shot: with Skip strategy it is never queued, so a call made
     * while no view is attached opens nothing later.
     */
    override fun openFonts() {

        val command = OpenFontsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openFonts()
        }

        viewCommands.afterApply(command)
    }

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

    /**
     * Registering and unregistering broadcasts are both Skip commands, so they reach only views
     * attached at the time of the call, and neither is replayed on reattach.
     */
    override fun registerBroadcasts() {

        val command = RegisterBroadcastsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.registerBroadcasts()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The font size travels unchanged from the caller to each view; nothing here checks its range.
     */
    override fun sendFontSizeChangedBroadcast(fontSize: Int) {

        val command = SendFontSizeChangedBroadcastCommand(fontSize)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.sendFontSizeChangedBroadcast(fontSize)
        }

        viewCommands.afterApply(command)
    }

    override fun sendThemeChangedBroadcast(themeType: Int) {

        val command = SendThemeChangedBroadcastCommand(themeType)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.sendThemeChangedBroadcast(themeType)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle drops an earlier queued setChosenFont before adding this one: calling it with
     * font A and then font B while detached leaves only the B command, which is applied once a
     * view attaches.
     */
    override fun setChosenFont(fontName: String) {

        val command = SetChosenFontCommand(fontName)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setChosenFont(fontName)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Follows the same replacement rule as setChosenFont: themes 1 and then 2 sent while detached
     * replay only theme 2.
     */
    override fun setReaderTheme(themeType: Int) {

        val command = SetReaderThemeCommand(themeType)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setReaderTheme(themeType)
        }

        viewCommands.afterApply(command)
    }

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
     * The two setToolbarTitle overloads build different command classes, SetToolbarTitleCommand
     * for the Int form and SetToolbarTitle1Command for the String form, although both carry the
     * tag setToolbarTitle.
     */
    override fun setToolbarTitle(titleId: Int) {

        val command = SetToolbarTitleCommand(titleId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setToolbarTitle(titleId)
        }

        viewCommands.afterApply(command)
    }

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

    /**
     * Both seek bar values go to the view as given, with no check that currentValue lies within
     * maxValue; being Skip, this setup is not replayed for a view that attaches later.
     */
    override fun setUpBrightnessSeekBar(maxValue: Int, currentValue: Int) {

        val command = SetUpBrightnessSeekBarCommand(maxValue, currentValue)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setUpBrightnessSeekBar(maxValue, currentValue)
        }

        viewCommands.afterApply(command)
    }

    override fun setUpFontSizeSeekBar(maxValue: Int, currentValue: Int) {

        val command = SetUpFontSizeSeekBarCommand(maxValue, currentValue)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setUpFontSizeSeekBar(maxValue, currentValue)
        }

        viewCommands.afterApply(command)
    }

    override fun shareText(text: String, subject: String) {

        val command = ShareTextCommand(text, subject)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.shareText(text, subject)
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
     * Both showError overloads use the tag showError and the Skip strategy, so an error raised
     * while no view is attached is dropped, whichever overload was used.
     */
    override fun showError(messageId: Int) {

        val command = ShowError1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(messageId)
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
     * The anchorView, gravity and duration are forwarded as received; because the command is Skip
     * it never enters the queue, so the queue holds no reference to the View after this call.
     */
    override fun showInfoMessage(
        messageId: Int,
        anchorView: View,
        gravity: Int,
        duration: Int
    ) {

        val command = ShowInfoMessageCommand(messageId, anchorView, gravity, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInfoMessage(messageId, anchorView, gravity, duration)
        }

        viewCommands.afterApply(command)
    }

    override fun showInfoMessage(
        message: String,
        anchorView: View,
        gravity: Int,
        duration: Int
    ) {

        val command = ShowInfoMessage1Command(message, anchorView, gravity, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInfoMessage(message, anchorView, gravity, duration)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The anchor View goes straight to each attached view; a keyboard request made with no view
     * attached is dropped.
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

    override fun showMessage(messageId: Int) {

        val command = ShowMessage1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessage(messageId)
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
     * A null icon is stored and forwarded as null; this overload and the Int one both carry the
     * tag showSuccessMessage.
     */
    override fun showSuccessMessage(message: String, icon: Int?) {

        val command = ShowSuccessMessage1Command(message, icon)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSuccessMessage(message, icon)
        }

        viewCommands.afterApply(command)
    }

    override fun showSuccessMessage(messageId: Int, icon: Int?) {

        val command = ShowSuccessMessageCommand(messageId, icon)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSuccessMessage(messageId, icon)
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

    /**
     * Sign-out is Skip: a call made with no view attached has no effect here at all.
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

    override fun unregisterBroadcasts() {

        val command = UnregisterBroadcastsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.unregisterBroadcasts()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skip strategy, so vibration happens only on currently attached views, once per view.
     */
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
     * Each inner command stores the arguments of one call. The tag string and strategy class given
     * to ViewCommand decide how viewCommands treats each instance, and apply re-invokes the
     * matching view method with the stored arguments when queued commands are replayed.
     */
    inner class ShareTextCommand(val text: String, val subject: String) :
        ViewCommand<SettingsView>("shareText", SkipStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.shareText(text, subject)
        }
    }

    /**
     * The property is named notificationTag, but it holds the tag argument of cancelNotification
     * unchanged.
     */
    inner class CancelNotificationCommand(val notificationTag: String?, val id: Int) :
        ViewCommand<SettingsView>("cancelNotification", SkipStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.cancelNotification(notificationTag, id)
        }
    }

    inner class StartPlayerServiceCommand :
        ViewCommand<SettingsView>("startPlayerService", SkipStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.startPlayerService()
        }
    }

    inner class OpenPlayStoreCommand :
        ViewCommand<SettingsView>("openPlayStore", SkipStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.openPlayStore()
        }
    }

    inner class StopCurrentlyPlayingMediaCommand :
        ViewCommand<SettingsView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.stopCurrentlyPlayingMedia()
        }
    }

    inner class VibrateCommand :
        ViewCommand<SettingsView>("vibrate", SkipStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.vibrate()
        }
    }

    /**
     * ShowInfoMessage1Command holds the String form and ShowInfoMessageCommand the Int form; both
     * use the tag showInfoMessage and Skip.
     */
    inner class ShowInfoMessage1Command(
        val message: String,
        val anchorView: View,
        val gravity: Int,
        val duration: Int
    ) : ViewCommand<SettingsView>("showInfoMessage", SkipStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.showInfoMessage(message, anchorView, gravity, duration)
        }
    }

    inner class ShowInfoMessageCommand(
        val messageId: Int,
        val anchorView: View,
        val gravity: Int,
        val duration: Int
    ) : ViewCommand<SettingsView>("showInfoMessage", SkipStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.showInfoMessage(messageId, anchorView, gravity, duration)
        }
    }

    /**
     * The toolbar, bottom bar, progress and fragment-layout commands below use
     * AddToEndSingleStrategy, so their latest state survives while no view is attached and is
     * reapplied to a view that attaches.
     */
    inner class HideBottomBarCommand :
        ViewCommand<SettingsView>("hideBottomBar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.hideBottomBar()
        }
    }

    inner class ShowBottomBarCommand :
        ViewCommand<SettingsView>("showBottomBar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.showBottomBar()
        }
    }

    inner class ShowToolbarCommand :
        ViewCommand<SettingsView>("showToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.showToolbar()
        }
    }

    inner class HideToolbarCommand :
        ViewCommand<SettingsView>("hideToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.hideToolbar()
        }
    }

    /**
     * Navigation to the main screen is Skip and is never replayed.
     */
    inner class OpenMainCommand :
        ViewCommand<SettingsView>("openMain", SkipStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.openMain()
        }
    }

    inner class SignOutUserCommand :
        ViewCommand<SettingsView>("signOutUser", SkipStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.signOutUser()
        }
    }

    /**
     * Drawing below the status bar and below the toolbar are separate commands, so both can be
     * queued; replay then follows the order of their most recent calls, and the later one is
     * applied last.
     */
    inner class DrawFragmentsBelowStatusBarCommand :
        ViewCommand<SettingsView>(
            "drawFragmentsBelowStatusBar",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SettingsView) {
            view.drawFragmentsBelowStatusBar()
        }
    }

    inner class DrawFragmentsBelowToolbarCommand :
        ViewCommand<SettingsView>(
            "drawFragmentsBelowToolbar",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SettingsView) {
            view.drawFragmentsBelowToolbar()
        }
    }

    /**
     * Only the newest toolbar colour command stays queued, so a view that attaches later gets the
     * colour from the last call.
     */
    inner class SetToolbarColorCommand(val color: Int) :
        ViewCommand<SettingsView>("setToolbarColor", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.setToolbarColor(color)
        }
    }

    inner class SetToolbarThemeCommand(val theme: Int) :
        ViewCommand<SettingsView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.setToolbarTheme(theme)
        }
    }

    /**
     * Holds the String title, while SetToolbarTitleCommand holds the Int form; each is queued as
     * its own command.
     */
    inner class SetToolbarTitle1Command(val title: String) :
        ViewCommand<SettingsView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.setToolbarTitle(title)
        }
    }

    inner class SetToolbarTitleCommand(val titleId: Int) :
        ViewCommand<SettingsView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.setToolbarTitle(titleId)
        }
    }

    inner class HideProgressCommand :
        ViewCommand<SettingsView>("hideProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.hideProgress()
        }
    }

    /**
     * showProgress and hideProgress are kept separately: after show and then hide, the queue is
     * [show, hide], so a reattached view receives showProgress and then hideProgress and ends with
     * progress hidden.
     */
    inner class ShowProgressCommand :
        ViewCommand<SettingsView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.showProgress()
        }
    }

    inner class ShowKeyboardCommand(val anchorView: View) :
        ViewCommand<SettingsView>("showKeyboard", SkipStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.showKeyboard(anchorView)
        }
    }

    /**
     * Holds no data; as a Skip command it exists only for the length of the hideKeyboard call.
     */
    inner class HideKeyboardCommand :
        ViewCommand<SettingsView>("hideKeyboard", SkipStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.hideKeyboard()
        }
    }

    inner class ShowSuccessMessage1Command(val message: String, val icon: Int?) :
        ViewCommand<SettingsView>("showSuccessMessage", SkipStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.showSuccessMessage(message, icon)
        }
    }

    inner class ShowSuccessMessageCommand(val messageId: Int, val icon: Int?) :
        ViewCommand<SettingsView>("showSuccessMessage", SkipStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.showSuccessMessage(messageId, icon)
        }
    }

    inner class ShowMessage1Command(val messageId: Int) :
        ViewCommand<SettingsView>("showMessage", SkipStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.showMessage(messageId)
        }
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<SettingsView>("showMessage", SkipStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.showMessage(message)
        }
    }

    /**
     * Holds the Int form of showError; ShowErrorCommand holds the String form.
     */
    inner class ShowError1Command(val messageId: Int) :
        ViewCommand<SettingsView>("showError", SkipStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.showError(messageId)
        }
    }

    inner class ShowErrorCommand(val message: String) :
        ViewCommand<SettingsView>("showError", SkipStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.showError(message)
        }
    }

    /**
     * Of the methods SettingsView declares itself, only this one and setChosenFont are queued for
     * replay; the theme value is reapplied exactly as stored.
     */
    inner class SetReaderThemeCommand(val themeType: Int) :
        ViewCommand<SettingsView>("setReaderTheme", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.setReaderTheme(themeType)
        }
    }

    inner class UnregisterBroadcastsCommand :
        ViewCommand<SettingsView>("unregisterBroadcasts", SkipStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.unregisterBroadcasts()
        }
    }

    inner class RegisterBroadcastsCommand :
        ViewCommand<SettingsView>("registerBroadcasts", SkipStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.registerBroadcasts()
        }
    }

    /**
     * The theme value is captured at call time; as a Skip command it is never stored beyond that
     * call.
     */
    inner class SendThemeChangedBroadcastCommand(val themeType: Int) :
        ViewCommand<SettingsView>("sendThemeChangedBroadcast", SkipStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.sendThemeChangedBroadcast(themeType)
        }
    }

    /**
     * The font size is captured at call time and, like every Skip command, is never stored beyond
     * that call.
     */
    inner class SendFontSizeChangedBroadcastCommand(val fontSize: Int) :
        ViewCommand<SettingsView>("sendFontSizeChangedBroadcast", SkipStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.sendFontSizeChangedBroadcast(fontSize)
        }
    }

    /**
     * Carries one brightness value; as a Skip command it is never replayed.
     */
    inner class ChangeScreenBrightnessCommand(val value: Int) :
        ViewCommand<SettingsView>("changeScreenBrightness", SkipStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.changeScreenBrightness(value)
        }
    }

    /**
     * Carries one font-size progress value; as a Skip command it is never replayed.
     */
    inner class ChangeFontSizeProgressValueCommand(val progress: Int) :
        ViewCommand<SettingsView>("changeFontSizeProgressValue", SkipStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.changeFontSizeProgressValue(progress)
        }
    }
    /**
     * Carries maxValue and currentValue together, so the view receives both in a single
     * setUpFontSizeSeekBar call.
     */
    inner class SetUpFontSizeSeekBarCommand(val maxValue: Int, val currentValue: Int) :
        ViewCommand<SettingsView>("setUpFontSizeSeekBar", SkipStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.setUpFontSizeSeekBar(maxValue, currentValue)
        }
    }

    /**
     * Carries both brightness seek bar values together for a single setUpBrightnessSeekBar call.
     */
    inner class SetUpBrightnessSeekBarCommand(val maxValue: Int, val currentValue: Int) :
        ViewCommand<SettingsView>("setUpBrightnessSeekBar", SkipStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.setUpBrightnessSeekBar(maxValue, currentValue)
        }
    }

    /**
     * This strategy matches the AddToEndSingle annotation on setChosenFont in SettingsView; keep
     * the two in step so the declared and actual replay behaviour agree.
     */
    inner class SetChosenFontCommand(val fontName: String) :
        ViewCommand<SettingsView>("setChosenFont", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.setChosenFont(fontName)
        }
    }

    /**
     * Like its SettingsView declaration, opening fonts is Skip, so it is never replayed to a view
     * that attaches later.
     */
    inner class OpenFontsCommand :
        ViewCommand<SettingsView>("openFonts", SkipStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.openFonts()
        }
    }
}
