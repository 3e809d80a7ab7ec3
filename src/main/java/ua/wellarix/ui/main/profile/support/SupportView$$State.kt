/*
 * Keeps the Moxy view state for the support screen. Every call to a SupportView method first
 * becomes a command object, is handed to viewCommands, and then runs on each currently attached
 * view. Commands built on AddToEndSingleStrategy stay queued, one per command class, so a view
 * that attaches later is brought up to date by replaying them. Commands on SkipStrategy are never
 * queued and are dropped while no view is attached. The inner command classes carry the call's
 * arguments and re-issue the same call in apply during that replay. Most overrides serve calls
 * that SupportView gets from BaseMvpView.
 */
package ua.wellarix.ui.main.profile.support

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

// Records each view call as a command and forwards it to the attached views.
class `SupportView$$State` : MvpViewState<SupportView>(), SupportView {

    /**
     * Each override follows the same four steps: build a command holding the arguments, register
     * it through beforeApply, stop if nothing is attached, and otherwise call every attached view
     * and finish with afterApply. Here AddToEndSingle means that calling with 0.3f and then 1f
     * while detached leaves only the 1f command queued, so a view attaching afterwards gets just
     * setSendBtnAlpha(1f).
     */
    override fun setSendBtnAlpha(alpha: Float) {
        val command =
            SetSendBtnAlphaCommand(
                alpha
            )
        // Registration comes before the attach check so that an AddToEndSingle command is still
        // recorded when no view exists; moving it below the return would lose the state for views
        // that attach later.
        viewCommands.beforeApply(
            command
        )
        // With no view attached the call ends here and afterApply is not reached; the queued
        // command, if the strategy kept one, waits for the next attach.
        if (hasNotView()) {
            return
        }
        // Every attached view receives the call, not just one, so several views bound to the same
        // state stay in step.
        for (
        view
        in views) {
            view.setSendBtnAlpha(
                alpha
            )
        }
        // afterApply lets the strategy act once the views have run the call; neither
        // AddToEndSingleStrategy nor SkipStrategy changes the queue at this point.
        viewCommands.afterApply(
            command
        )
    }

    /**
     * SkipStrategy: back navigation is performed only by views attached right now, and a view
     * attaching later will not navigate back because nothing was queued.
     */
    override fun navigateBack() {
        val command =
            NavigateBackCommand()
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.navigateBack()
        }
        viewCommands.afterApply(
            command
        )
    }

    /**
     * The Int and String overloads build different command classes, ShowError1Command and
     * ShowErrorCommand, but both are Skip, so an error raised while detached is never shown.
     */
    override fun showError(
        messageRes: Int
    ) {
        val command =
            ShowError1Command(
                messageRes
            )
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.showError(
                messageRes
            )
        }
        viewCommands.afterApply(
            command
        )
    }

    override fun showError(
        message: String
    ) {
        val command =
            ShowErrorCommand(
                message
            )
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.showError(
                message
            )
        }
        viewCommands.afterApply(
            command
        )
    }

    /**
     * Same Skip handling as showError: a message posted with no view attached is dropped rather
     * than shown on the next attach.
     */
    override fun showMessage(
        messageRes: Int
    ) {
        val command =
            ShowMessage1Command(
                messageRes
            )
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.showMessage(
                messageRes
            )
        }
        viewCommands.afterApply(
            command
        )
    }

    override fun showMessage(
        message: String
    ) {
        val command =
            ShowMessageCommand(
                message
            )
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.showMessage(
                message
            )
        }
        viewCommands.afterApply(
            command
        )
    }

    /**
     * actionRes is nullable and is stored and forwarded unchanged; this state does not check it
     * and leaves null handling to the view.
     */
    override fun showSuccessMessage(
        messageRes: Int,
        actionRes: Int?
    ) {
        val command =
            ShowSuccessMessageCommand(
                messageRes,
                actionRes
            )
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.showSuccessMessage(
                messageRes,
                actionRes
            )
        }
        viewCommands.afterApply(
            command
        )
    }

    override fun showSuccessMessage(
        message: String,
        actionRes: Int?
    ) {
        val command =
            ShowSuccessMessage1Command(
                message,
                actionRes
            )
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.showSuccessMessage(
                message,
                actionRes
            )
        }
        viewCommands.afterApply(
            command
        )
    }

    /**
     * The parameter is an android View to focus, distinct from the SupportView instances in views,
     * which is why the loop variable below is named view2.
     */
    override fun showKeyboard(
        view: android.view.View
    ) {
        val command =
            ShowKeyboardCommand(
                view
            )
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        // Naming the loop variable view would shadow the parameter, and inside the loop view could
        // then no longer refer to the android View to focus.
        for (
        view2
        in views) {
            view2.showKeyboard(
                view
            )
        }
        viewCommands.afterApply(
            command
        )
    }

    /**
     * showKeyboard and hideKeyboard are both Skip, so a reattached view receives neither call.
     */
    override fun hideKeyboard() {
        val command =
            HideKeyboardCommand()
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.hideKeyboard()
        }
        viewCommands.afterApply(
            command
        )
    }

    /**
     * showProgress and hideProgress use separate command classes under AddToEndSingle, so neither
     * removes the other from the queue. Example: calling showProgress, hideProgress and
     * showProgress while detached leaves hideProgress then showProgress queued, because the second
     * showProgress removed the first. Replay therefore ends with the progress shown.
     */
    override fun showProgress() {
        val command =
            ShowProgressCommand()
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.showProgress()
        }
        viewCommands.afterApply(
            command
        )
    }

    /**
     * Both progress commands can sit in the queue together. The order of the surviving commands
     * decides what a reattached view ends up with, and the later call wins.
     */
    override fun hideProgress() {
        val command =
            HideProgressCommand()
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.hideProgress()
        }
        viewCommands.afterApply(
            command
        )
    }

    /**
     * The resource and String title overloads are different command classes,
     * SetToolbarTitleCommand and SetToolbarTitle1Command, and AddToEndSingle removes only a
     * command of the same class. Example: setToolbarTitle with a resource id and then
     * setToolbarTitle("Help") leaves both queued, so a reattached view gets the id title and then
     * "Help", ending on the String.
     */
    override fun setToolbarTitle(
        titleRes: Int
    ) {
        val command =
            SetToolbarTitleCommand(
                titleRes
            )
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.setToolbarTitle(
                titleRes
            )
        }
        viewCommands.afterApply(
            command
        )
    }

    /**
     * Calling this a second time replaces only the earlier String title; a queued resource title
     * remains and is replayed before it.
     */
    override fun setToolbarTitle(
        title: String
    ) {
        val command =
            SetToolbarTitle1Command(
                title
            )
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.setToolbarTitle(
                title
            )
        }
        viewCommands.afterApply(
            command
        )
    }

    /**
     * AddToEndSingle keeps only the latest theme value, so a reattached view receives one
     * setToolbarTheme call with the last theme passed.
     */
    override fun setToolbarTheme(
        theme: Int
    ) {
        val command =
            SetToolbarThemeCommand(
                theme
            )
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.setToolbarTheme(
                theme
            )
        }
        viewCommands.afterApply(
            command
        )
    }

    /**
     * As with the theme, only the most recent color survives in the queue; theme and color are
     * separate classes and both are replayed.
     */
    override fun setToolbarColor(
        color: Int
    ) {
        val command =
            SetToolbarColorCommand(
                color
            )
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.setToolbarColor(
                color
            )
        }
        viewCommands.afterApply(
            command
        )
    }

    /**
     * drawFragmentsBelowToolbar and drawFragmentsBelowStatusBar are separate AddToEndSingle
     * classes with no arguments, so each appears at most once in the queue. After both have been
     * called, the one called last is replayed last.
     */
    override fun drawFragmentsBelowToolbar() {
        val command =
            DrawFragmentsBelowToolbarCommand()
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.drawFragmentsBelowToolbar()
        }
        viewCommands.afterApply(
            command
        )
    }

    override fun drawFragmentsBelowStatusBar() {
        val command =
            DrawFragmentsBelowStatusBarCommand()
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.drawFragmentsBelowStatusBar()
        }
        viewCommands.afterApply(
            command
        )
    }

    /**
     * Sign-out is Skip: it reaches only views attached at the moment of the call and is never
     * repeated on reattach.
     */
    override fun signOutUser() {
        val command =
            SignOutUserCommand()
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.signOutUser()
        }
        viewCommands.afterApply(
            command
        )
    }

    /**
     * openMain is Skip as well, so the main screen is opened only by views attached when it is
     * called and not again when a view reattaches.
     */
    override fun openMain() {
        val command =
            OpenMainCommand()
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.openMain()
        }
        viewCommands.afterApply(
            command
        )
    }

    /**
     * hideToolbar and showToolbar are separate AddToEndSingle classes. After hide, show and hide,
     * the queue holds show then hide, so replay leaves the toolbar hidden.
     */
    override fun hideToolbar() {
        val command =
            HideToolbarCommand()
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.hideToolbar()
        }
        viewCommands.afterApply(
            command
        )
    }

    override fun showToolbar() {
        val command =
            ShowToolbarCommand()
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.showToolbar()
        }
        viewCommands.afterApply(
            command
        )
    }

    /**
     * The bottom bar pair follows the same rule as the toolbar pair: the visibility call made last
     * is the one a reattached view applies last.
     */
    override fun showBottomBar() {
        val command =
            ShowBottomBarCommand()
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.showBottomBar()
        }
        viewCommands.afterApply(
            command
        )
    }

    override fun hideBottomBar() {
        val command =
            HideBottomBarCommand()
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.hideBottomBar()
        }
        viewCommands.afterApply(
            command
        )
    }

    /**
     * Both showInfoMessage overloads are Skip, so the anchor View is used only by views attached
     * at call time and is not kept in the queue for replay.
     */
    override fun showInfoMessage(
        message: String,
        anchor: android.view.View,
        gravity: Int,
        duration: Int
    ) {
        val command =
            ShowInfoMessage1Command(
                message,
                anchor,
                gravity,
                duration
            )
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.showInfoMessage(
                message,
                anchor,
                gravity,
                duration
            )
        }
        viewCommands.afterApply(
            command
        )
    }

    /**
     * Same as the String overload except that it takes a string resource; gravity and duration are
     * forwarded untouched, with no range checks here.
     */
    override fun showInfoMessage(
        messageRes: Int,
        anchor: android.view.View,
        gravity: Int,
        duration: Int
    ) {
        val command =
            ShowInfoMessageCommand(
                messageRes,
                anchor,
                gravity,
                duration
            )
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.showInfoMessage(
                messageRes,
                anchor,
                gravity,
                duration
            )
        }
        viewCommands.afterApply(
            command
        )
    }

    /**
     * Starting the player service is Skip, so it runs once per call on the attached views and is
     * not retried if no view is attached.
     */
    override fun startPlayerService() {
        val command =
            StartPlayerServiceCommand()
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.startPlayerService()
        }
        viewCommands.afterApply(
            command
        )
    }

    /**
     * Stopping playback is likewise not queued; while detached the call has no effect.
     */
    override fun stopCurrentlyPlayingMedia() {
        val command =
            StopCurrentlyPlayingMediaCommand()
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.stopCurrentlyPlayingMedia()
        }
        viewCommands.afterApply(
            command
        )
    }

    /**
     * Vibration is Skip, so a view that reattaches does not vibrate for calls made while it was
     * away.
     */
    override fun vibrate() {
        val command =
            VibrateCommand()
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.vibrate()
        }
        viewCommands.afterApply(
            command
        )
    }

    /**
     * Opening the Play Store is Skip, so it is not repeated when a view reattaches.
     */
    override fun openPlayStore() {
        val command =
            OpenPlayStoreCommand()
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.openPlayStore()
        }
        viewCommands.afterApply(
            command
        )
    }

    /**
     * tag may be null and is forwarded as is together with id; the command stores it under the
     * name notificationTag.
     */
    override fun cancelNotification(
        tag: String?,
        id: Int
    ) {
        val command =
            CancelNotificationCommand(
                tag,
                id
            )
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.cancelNotification(
                tag,
                id
            )
        }
        viewCommands.afterApply(
            command
        )
    }

    /**
     * Sharing is Skip: the text and subject go only to views attached now and are not queued.
     */
    override fun shareText(
        text: String,
        subject: String
    ) {
        val command =
            ShareTextCommand(
                text,
                subject
            )
        viewCommands.beforeApply(
            command
        )
        if (hasNotView()) {
            return
        }
        for (
        view
        in views) {
            view.shareText(
                text,
                subject
            )
        }
        viewCommands.afterApply(
            command
        )
    }

    /**
     * Each inner command holds the arguments of one call and a strategy class, and apply re-issues
     * that call on a view when the queue is replayed. The string passed to the constructor is the
     * command's tag.
     */
    inner class SetSendBtnAlphaCommand(
        val alpha: Float
    ) : ViewCommand<SupportView>(
        "setSendBtnAlpha",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.setSendBtnAlpha(
                alpha
            )
        }
    }

    /**
     * Argument-free commands are still distinct classes, so under AddToEndSingle each can have at
     * most one queued instance.
     */
    inner class HideProgressCommand : ViewCommand<SupportView>(
        "hideProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.hideProgress()
        }
    }

    inner class HideToolbarCommand : ViewCommand<SupportView>(
        "hideToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.hideToolbar()
        }
    }

    /**
     * The tag is kept as notificationTag, and id is not validated; both are passed back in the
     * same order to cancelNotification.
     */
    inner class CancelNotificationCommand(
        val notificationTag: String?,
        val id: Int
    ) : ViewCommand<SupportView>(
        "cancelNotification",
        SkipStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.cancelNotification(
                notificationTag,
                id
            )
        }
    }

    inner class HideKeyboardCommand : ViewCommand<SupportView>(
        "hideKeyboard",
        SkipStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.hideKeyboard()
        }
    }

    inner class ShareTextCommand(
        val text: String,
        val subject: String
    ) : ViewCommand<SupportView>(
        "shareText",
        SkipStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.shareText(
                text,
                subject
            )
        }
    }

    /**
     * The field named view holds the android View to focus, while apply's parameter is also called
     * view.
     */
    inner class ShowKeyboardCommand(
        val view: android.view.View
    ) : ViewCommand<SupportView>(
        "showKeyboard",
        SkipStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            // this.view picks the stored android View; a bare view here would refer to apply's
            // SupportView parameter.
            view.showKeyboard(
                this.view
            )
        }
    }

    inner class SetToolbarColorCommand(
        val color: Int
    ) : ViewCommand<SupportView>(
        "setToolbarColor",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.setToolbarColor(
                color
            )
        }
    }

    inner class VibrateCommand : ViewCommand<SupportView>(
        "vibrate",
        SkipStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.vibrate()
        }
    }

    inner class HideBottomBarCommand : ViewCommand<SupportView>(
        "hideBottomBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.hideBottomBar()
        }
    }

    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<SupportView>(
        "showMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.showMessage(
                message
            )
        }
    }

    inner class NavigateBackCommand : ViewCommand<SupportView>(
        "navigateBack",
        SkipStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.navigateBack()
        }
    }

    inner class SetToolbarThemeCommand(
        val theme: Int
    ) : ViewCommand<SupportView>(
        "setToolbarTheme",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.setToolbarTheme(
                theme
            )
        }
    }

    inner class ShowProgressCommand : ViewCommand<SupportView>(
        "showProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.showProgress()
        }
    }

    /**
     * The 1 suffix only separates this Int overload's class from ShowMessageCommand; both share
     * the tag showMessage.
     */
    inner class ShowMessage1Command(
        val messageRes: Int
    ) : ViewCommand<SupportView>(
        "showMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.showMessage(
                messageRes
            )
        }
    }

    /**
     * Resource-id variant of showError: a separate class that shares the showError tag with
     * ShowErrorCommand.
     */
    inner class ShowError1Command(
        val messageRes: Int
    ) : ViewCommand<SupportView>(
        "showError",
        SkipStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.showError(
                messageRes
            )
        }
    }

    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<SupportView>(
        "showError",
        SkipStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.showError(
                message
            )
        }
    }

    /**
     * Holds the String title, while SetToolbarTitleCommand holds the resource id, and each class
     * keeps its own single queued entry.
     */
    inner class SetToolbarTitle1Command(
        val title: String
    ) : ViewCommand<SupportView>(
        "setToolbarTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.setToolbarTitle(
                title
            )
        }
    }

    inner class SetToolbarTitleCommand(
        val titleRes: Int
    ) : ViewCommand<SupportView>(
        "setToolbarTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.setToolbarTitle(
                titleRes
            )
        }
    }

    /**
     * Resource-id success message with an optional action resource; a null actionRes is stored as
     * is.
     */
    inner class ShowSuccessMessageCommand(
        val messageRes: Int,
        val actionRes: Int?
    ) : ViewCommand<SupportView>(
        "showSuccessMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.showSuccessMessage(
                messageRes,
                actionRes
            )
        }
    }

    inner class StopCurrentlyPlayingMediaCommand : ViewCommand<SupportView>(
        "stopCurrentlyPlayingMedia",
        SkipStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.stopCurrentlyPlayingMedia()
        }
    }

    inner class StartPlayerServiceCommand : ViewCommand<SupportView>(
        "startPlayerService",
        SkipStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.startPlayerService()
        }
    }

    /**
     * String form of the success message; it shares the tag with ShowSuccessMessageCommand but is
     * a separate Skip class.
     */
    inner class ShowSuccessMessage1Command(
        val message: String,
        val actionRes: Int?
    ) : ViewCommand<SupportView>(
        "showSuccessMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.showSuccessMessage(
                message,
                actionRes
            )
        }
    }

    inner class ShowBottomBarCommand : ViewCommand<SupportView>(
        "showBottomBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.showBottomBar()
        }
    }

    inner class ShowToolbarCommand : ViewCommand<SupportView>(
        "showToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.showToolbar()
        }
    }

    inner class DrawFragmentsBelowStatusBarCommand : ViewCommand<SupportView>(
        "drawFragmentsBelowStatusBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.drawFragmentsBelowStatusBar()
        }
    }

    inner class DrawFragmentsBelowToolbarCommand : ViewCommand<SupportView>(
        "drawFragmentsBelowToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.drawFragmentsBelowToolbar()
        }
    }

    /**
     * The anchor reference lives only as long as this command object, which Skip does not keep
     * after the call.
     */
    inner class ShowInfoMessageCommand(
        val messageRes: Int,
        val anchor: android.view.View,
        val gravity: Int,
        val duration: Int
    ) : ViewCommand<SupportView>(
        "showInfoMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.showInfoMessage(
                messageRes,
                anchor,
                gravity,
                duration
            )
        }
    }

    inner class OpenMainCommand : ViewCommand<SupportView>(
        "openMain",
        SkipStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.openMain()
        }
    }

    inner class OpenPlayStoreCommand : ViewCommand<SupportView>(
        "openPlayStore",
        SkipStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.openPlayStore()
        }
    }

    /**
     * String variant of the info message; apply forwards all four values in the same order as the
     * matching override above.
     */
    inner class ShowInfoMessage1Command(
        val message: String,
        val anchor: android.view.View,
        val gravity: Int,
        val duration: Int
    ) : ViewCommand<SupportView>(
        "showInfoMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.showInfoMessage(
                message,
                anchor,
                gravity,
                duration
            )
        }
    }

    inner class SignOutUserCommand : ViewCommand<SupportView>(
        "signOutUser",
        SkipStrategy::class.java
    ) {
        override fun apply(
            view: SupportView
        ) {
            view.signOutUser()
        }
    }
}
