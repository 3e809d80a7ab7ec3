/*
 * Stands in for the player screen so that the presenter can call PlayerView methods whether or not
 * a screen is attached. Each override wraps its arguments in a matching inner command and records
 * it through viewCommands.beforeApply. If any view is attached, it then calls the same method on
 * each view and finishes with afterApply. The command's strategy decides what is kept.
 * AddToEndSingleStrategy commands stay queued, and MvpViewState replays them to a view when it
 * attaches. SkipStrategy commands are kept nowhere and reach only views attached at the time of
 * the call. Members that PlayerView takes from BaseMvpView follow the same pattern.
 */
package ua.wellarix.mobile.player.ui.player

import android.view.View
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

import ua.wellarix.mobile.player.ui.entity.AudioBookEntity

/**
 * Gets views, viewCommands and hasNotView from MvpViewState, and mirrors PlayerView one method at
 * a time. The name is quoted because it contains dollar signs.
 */
class `PlayerView$$State` : MvpViewState<PlayerView>(), PlayerView {
    /**
     * DismissCommand uses SkipStrategy. A dismiss issued while no screen is attached therefore
     * does nothing, and it is not delivered to a screen that attaches later.
     */
    override fun dismiss() {
        val command = DismissCommand()
        // Recording happens before the attached-view check. For AddToEndSingle commands, this
        // order is what keeps a call queued for replay while nothing is attached. Moving it below
        // the return would silently drop those calls.
        viewCommands.beforeApply(command)
        // With no view attached the method ends here, so afterApply does not run. For a Skip
        // command, nothing of the call remains.
        if (hasNotView()) return
        val currentViews = views
        // More than one view can be attached to the same state, and each attached view receives
        // the call.
        for (view in currentViews) {
            view.dismiss()
        }
        // Runs only after delivery to attached views. This gives the command's strategy a chance
        // to adjust the queue once the call has actually been applied.
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle queues the newest title and drops an earlier queued title command in its
     * favour. A screen that attaches or reattaches later, for example after a configuration
     * change, still gets the current title.
     */
    override fun setBookTitle(title: String) {
        val command = SetBookTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.setBookTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queues like setBookTitle but through its own command class. A preview title and a regular
     * title can therefore both wait in the queue at the same time.
     */
    override fun setBookPreviewTitle(title: String) {
        val command = SetBookPreviewTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.setBookPreviewTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the last image string is queued for replay, and it is passed to the view unchanged.
     */
    override fun setBookImage(image: String) {
        val command = SetBookImageCommand(image)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.setBookImage(image)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replays like the title: one queued command, replaced by each new call and re-applied when a
     * view attaches.
     */
    override fun setBookAuthor(author: String) {
        val command = SetBookAuthorCommand(author)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.setBookAuthor(author)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The split hours, minutes and seconds travel in one command together with the total seconds,
     * so a replayed duration shows exactly the pair that was sent. For example, 1, 2, 3 together
     * with 3723 are stored and re-applied as one unit, and nothing here derives one from the
     * other.
     */
    override fun setBookDuration(hours: Int, minutes: Int, seconds: Int,
            overallDurationInSeconds: Int) {
        val command = SetBookDurationCommand(hours, minutes, seconds, overallDurationInSeconds)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.setBookDuration(hours, minutes, seconds, overallDurationInSeconds)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Position can be pushed often while a book plays. The strategy keeps a single queued command
     * of this kind, so the queue does not grow with each update, and a reattached view receives
     * only the most recent position.
     */
    override fun setBookPosition(hours: Int, minutes: Int, seconds: Int,
            currentPositionInSeconds: Int) {
        val command = SetBookPositionCommand(hours, minutes, seconds, currentPositionInSeconds)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.setBookPosition(hours, minutes, seconds, currentPositionInSeconds)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Enable and disable are separate command classes, and each call moves its own command to the
     * end of the queue. For example, the sequence enable, disable, enable leaves disable followed
     * by enable in the queue, so a reattached view ends up enabled, matching the last live call.
     */
    override fun enableActionControls() {
        val command = EnableActionControlsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.enableActionControls()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replaces only an earlier disable command, never an earlier enable. See enableActionControls
     * for how the two settle on replay.
     */
    override fun disableActionControls() {
        val command = DisableActionControlsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.disableActionControls()
        }
        viewCommands.afterApply(command)
    }

    /**
     * A later call replaces the earlier queued one rather than adding a second copy. The command
     * is re-applied on each attach while it remains in the queue.
     */
    override fun enableReplayControl() {
        val command = EnableReplayControlCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.enableReplayControl()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each of the four speed setters has its own command class, so they do not replace one
     * another. Calling first and then second leaves both queued, and replay applies them in that
     * same order. The result on reattach therefore depends on the view handling them one after
     * another, just as it did live.
     */
    override fun setFirstSpeedEnabled() {
        val command = SetFirstSpeedEnabledCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.setFirstSpeedEnabled()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued separately from the other three speed setters. See setFirstSpeedEnabled for how
     * replay orders them.
     */
    override fun setSecondSpeedEnabled() {
        val command = SetSecondSpeedEnabledCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.setSecondSpeedEnabled()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replaces only an earlier third-speed command, so other speed commands already in the queue
     * stay there.
     */
    override fun setThirdSpeedEnabled() {
        val command = SetThirdSpeedEnabledCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.setThirdSpeedEnabled()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like the other speed setters, this is re-applied on attach in the position its latest call
     * left it in the queue.
     */
    override fun setFourthSpeedEnabled() {
        val command = SetFourthSpeedEnabledCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.setFourthSpeedEnabled()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued independently of the four speed setters and does not remove them. On replay it runs
     * wherever its latest call put it among them.
     */
    override fun hideSpeeds() {
        val command = HideSpeedsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.hideSpeeds()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The play and pause button states are two command classes. The sequence play, pause, play
     * leaves pause followed by play in the queue, so a reattached view ends on the play state.
     */
    override fun setPlayButtonState() {
        val command = SetPlayButtonStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.setPlayButtonState()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replaces only an earlier pause-state command. See setPlayButtonState for the combined replay
     * order.
     */
    override fun setPauseButtonState() {
        val command = SetPauseButtonStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.setPauseButtonState()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The book and its starting progress reach only views attached right now. If none is attached,
     * the request is lost and is not re-sent when a view attaches.
     */
    override fun startPlayingBook(book: AudioBookEntity, progress: Int) {
        val command = StartPlayingBookCommand(book, progress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.startPlayingBook(book, progress)
        }
        viewCommands.afterApply(command)
    }

    /**
     * From here through seekToPositionBook, every playback action uses Skip and carries the book
     * link exactly as given. None of them is queued, so a reattached view never repeats a speed
     * change, toggle, rewind or stop.
     */
    override fun changeBookSpeed(bookLink: String) {
        val command = ChangeBookSpeedCommand(bookLink)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.changeBookSpeed(bookLink)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One toggle call produces one delivery per attached view. No view attached means no toggle at
     * all.
     */
    override fun playPauseBook(bookLink: String) {
        val command = PlayPauseBookCommand(bookLink)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.playPauseBook(bookLink)
        }
        viewCommands.afterApply(command)
    }

    override fun rewindForwardBook(bookLink: String) {
        val command = RewindForwardBookCommand(bookLink)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.rewindForwardBook(bookLink)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same Skip handling as rewindForwardBook. Only the link is forwarded, with no amount or
     * direction data.
     */
    override fun rewindBackwardBook(bookLink: String) {
        val command = RewindBackwardBookCommand(bookLink)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.rewindBackwardBook(bookLink)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Stop reaches only currently attached views, and with no view attached it is delivered
     * nowhere.
     */
    override fun stopBook(bookLink: String) {
        val command = StopBookCommand(bookLink)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.stopBook(bookLink)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The position is forwarded as given, with no range or unit check in this class.
     */
    override fun seekToPositionBook(bookLink: String, position: Int) {
        val command = SeekToPositionBookCommand(bookLink, position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.seekToPositionBook(bookLink, position)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Registration and unregistration both use Skip, so this state never tells a reattaching view
     * to register again. How the calls pair up depends on when the presenter issues them relative
     * to attach and detach.
     */
    override fun registerPlayerService() {
        val command = RegisterPlayerServiceCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.registerPlayerService()
        }
        viewCommands.afterApply(command)
    }

    /**
     * If this is called while no view is attached, no view is told to unregister.
     */
    override fun unregisterPlayerService() {
        val command = UnregisterPlayerServiceCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.unregisterPlayerService()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same Skip handling as the player-service calls: delivered only to attached views and never
     * replayed.
     */
    override fun registerReceivers() {
        val command = RegisterReceiversCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.registerReceivers()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Mirrors registerReceivers. A call made while detached has no effect on any later view.
     */
    override fun unregisterReceivers() {
        val command = UnregisterReceiversCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.unregisterReceivers()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both product values are forwarded unchanged to each attached view. The call is dropped when
     * none is attached.
     */
    override fun openReviewUpdate(productId: String, productTitle: String) {
        val command = OpenReviewUpdateCommand(productId, productTitle)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.openReviewUpdate(productId, productTitle)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A preview result set while no screen is attached does not reach a view that attaches
     * afterwards.
     */
    override fun setPreviewResult(productId: String) {
        val command = SetPreviewResultCommand(productId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.setPreviewResult(productId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This comes from BaseMvpView, but its command class picks AddToEndSingle. Show and hide are
     * separate classes, so after show then hide the queue holds both with hide last, and a
     * reattached view shows and then hides the indicator.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.showProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replaces only an earlier hide command. See showProgress for the replay order.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The error and message overloads use Skip, so anything raised while no screen is attached is
     * neither shown nor stored.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This Int overload uses ShowError1Command, yet shares the tag string showError with the
     * String overload.
     */
    override fun showError(errorId: Int) {
        val command = ShowError1Command(errorId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.showError(errorId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A message sent while detached is lost, unlike the queued progress state above.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.showMessage(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Int overload uses its own class, ShowMessage1Command, with the same tag as the String
     * overload.
     */
    override fun showMessage(messageId: Int) {
        val command = ShowMessage1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.showMessage(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The String variant uses ShowSuccessMessage1Command, while for showError the suffix sits on
     * the Int variant. iconId may be null and is forwarded unchanged.
     */
    override fun showSuccessMessage(message: String, iconId: Int?) {
        val command = ShowSuccessMessage1Command(message, iconId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.showSuccessMessage(message, iconId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same Skip handling as the String variant, with the message given as an Int.
     */
    override fun showSuccessMessage(messageId: Int, iconId: Int?) {
        val command = ShowSuccessMessageCommand(messageId, iconId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.showSuccessMessage(messageId, iconId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The target View object is held by the command only for this call. Skip means the command is
     * not kept in the queue afterwards.
     */
    override fun showKeyboard(targetView: View) {
        val command = ShowKeyboardCommand(targetView)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.showKeyboard(targetView)
        }
        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.hideKeyboard()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The two overloads differ only in how the message is given, as an Int or as text. The anchor
     * view and both offsets are forwarded untouched.
     */
    override fun showInfoMessage(messageId: Int, targetView: View, offsetX: Int, offsetY: Int) {
        val command = ShowInfoMessageCommand(messageId, targetView, offsetX, offsetY)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.showInfoMessage(messageId, targetView, offsetX, offsetY)
        }
        viewCommands.afterApply(command)
    }

    override fun showInfoMessage(message: String, targetView: View, offsetX: Int, offsetY: Int) {
        val command = ShowInfoMessage1Command(message, targetView, offsetX, offsetY)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.showInfoMessage(message, targetView, offsetX, offsetY)
        }
        viewCommands.afterApply(command)
    }

    /**
     * tag is nullable and is passed on as null when the caller passes null, together with the id.
     */
    override fun cancelNotification(tag: String?, id: Int) {
        val command = CancelNotificationCommand(tag, id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.cancelNotification(tag, id)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both strings go to each attached view in the same order they were received.
     */
    override fun shareText(postfix: String, text: String) {
        val command = ShareTextCommand(postfix, text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.shareText(postfix, text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This comes from BaseMvpView, unlike registerPlayerService, but both use Skip.
     */
    override fun startPlayerService() {
        val command = StartPlayerServiceCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.startPlayerService()
        }
        viewCommands.afterApply(command)
    }

    /**
     * A sign-out requested while no screen is attached is not delivered later.
     */
    override fun signOutUser() {
        val command = SignOutUserCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.signOutUser()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Navigation calls use Skip, so a screen that reattaches does not navigate again.
     */
    override fun openMain() {
        val command = OpenMainCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.openMain()
        }
        viewCommands.afterApply(command)
    }

    override fun stopCurrentlyPlayingMedia() {
        val command = StopCurrentlyPlayingMediaCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.stopCurrentlyPlayingMedia()
        }
        viewCommands.afterApply(command)
    }

    override fun openPlayStore() {
        val command = OpenPlayStoreCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.openPlayStore()
        }
        viewCommands.afterApply(command)
    }

    /**
     * A vibration request with no view attached is dropped rather than deferred.
     */
    override fun vibrate() {
        val command = VibrateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.vibrate()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Int overload uses SetToolbarTitleCommand and the String overload uses
     * SetToolbarTitle1Command. Each replaces only its own earlier call, so after Int then String
     * both stay queued, and replay ends with the String title.
     */
    override fun setToolbarTitle(pToolbarTitle: Int) {
        val command = SetToolbarTitleCommand(pToolbarTitle)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.setToolbarTitle(pToolbarTitle)
        }
        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(pToolbarTitle: String) {
        val command = SetToolbarTitle1Command(pToolbarTitle)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.setToolbarTitle(pToolbarTitle)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The toolbar colour and theme are each queued with AddToEndSingle, so only the last value of
     * each is replayed.
     */
    override fun setToolbarColor(pColor: Int) {
        val command = SetToolbarColorCommand(pColor)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.setToolbarColor(pColor)
        }
        viewCommands.afterApply(command)
    }

    override fun setToolbarTheme(theme: Int) {
        val command = SetToolbarThemeCommand(theme)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.setToolbarTheme(theme)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Hide and show are separate classes. After hide then show, show sits last in the queue and is
     * the final state a reattached view receives.
     */
    override fun hideToolbar() {
        val command = HideToolbarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.hideToolbar()
        }
        viewCommands.afterApply(command)
    }

    override fun showToolbar() {
        val command = ShowToolbarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.showToolbar()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The two layout modes are separate commands. As with the toolbar pair, the later call is the
     * one applied last on replay.
     */
    override fun drawFragmentsBelowToolbar() {
        val command = DrawFragmentsBelowToolbarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.drawFragmentsBelowToolbar()
        }
        viewCommands.afterApply(command)
    }

    override fun drawFragmentsBelowStatusBar() {
        val command = DrawFragmentsBelowStatusBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.drawFragmentsBelowStatusBar()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The bottom bar show and hide calls settle on replay the same way as the toolbar pair.
     */
    override fun showBottomBar() {
        val command = ShowBottomBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.showBottomBar()
        }
        viewCommands.afterApply(command)
    }

    override fun hideBottomBar() {
        val command = HideBottomBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        val currentViews = views
        for (view in currentViews) {
            view.hideBottomBar()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each inner command stores the call's arguments and, in apply, calls the same PlayerView
     * method again. The first constructor argument is the tag, and the second is the strategy
     * class that decides whether the command is queued.
     */
    inner class DismissCommand : ViewCommand<PlayerView>("dismiss", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.dismiss()
        }
    }

    /**
     * Holds the title so that replay can call setBookTitle later with the same value.
     */
    inner class SetBookTitleCommand (val title: String) : ViewCommand<PlayerView>("setBookTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.setBookTitle(title)
        }
    }

    /**
     * Its distinct class is what keeps it from replacing a queued SetBookTitleCommand.
     */
    inner class SetBookPreviewTitleCommand (val title: String) : ViewCommand<PlayerView>("setBookPreviewTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.setBookPreviewTitle(title)
        }
    }

    /**
     * The image string is stored as received and handed back in apply.
     */
    inner class SetBookImageCommand(val image: String) : ViewCommand<PlayerView>("setBookImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.setBookImage(image)
        }
    }

    inner class SetBookAuthorCommand (val author: String) : ViewCommand<PlayerView>("setBookAuthor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.setBookAuthor(author)
        }
    }

    /**
     * All four numbers are stored as given, and apply passes them back in the same order.
     */
    inner class SetBookDurationCommand(val hours: Int, val minutes: Int, val seconds: Int, val overallDurationInSeconds: Int) : ViewCommand<PlayerView>("setBookDuration", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.setBookDuration(hours, minutes, seconds, overallDurationInSeconds)
        }
    }

    /**
     * Only the newest instance of this class stays queued, so it carries the latest position
     * values.
     */
    inner class SetBookPositionCommand(val hours: Int, val minutes: Int, val seconds: Int, val currentPositionInSeconds: Int) : ViewCommand<PlayerView>("setBookPosition", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.setBookPosition(hours, minutes, seconds, currentPositionInSeconds)
        }
    }

    /**
     * Commands without parameters carry no data, so replaying one only repeats the call.
     */
    inner class EnableActionControlsCommand : ViewCommand<PlayerView>("enableActionControls", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.enableActionControls()
        }
    }

    inner class DisableActionControlsCommand : ViewCommand<PlayerView>("disableActionControls", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.disableActionControls()
        }
    }

    inner class EnableReplayControlCommand : ViewCommand<PlayerView>("enableReplayControl", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.enableReplayControl()
        }
    }

    /**
     * The four speed commands differ only in class and tag. That difference alone keeps each one
     * from displacing the others in the queue.
     */
    inner class SetFirstSpeedEnabledCommand : ViewCommand<PlayerView>("setFirstSpeedEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.setFirstSpeedEnabled()
        }
    }

    inner class SetSecondSpeedEnabledCommand : ViewCommand<PlayerView>("setSecondSpeedEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.setSecondSpeedEnabled()
        }
    }

    inner class SetThirdSpeedEnabledCommand : ViewCommand<PlayerView>("setThirdSpeedEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.setThirdSpeedEnabled()
        }
    }

    inner class SetFourthSpeedEnabledCommand : ViewCommand<PlayerView>("setFourthSpeedEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.setFourthSpeedEnabled()
        }
    }

    inner class HideSpeedsCommand : ViewCommand<PlayerView>("hideSpeeds", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.hideSpeeds()
        }
    }

    /**
     * Paired with SetPauseButtonStateCommand. The queue order of the two decides the button state
     * after replay.
     */
    inner class SetPlayButtonStateCommand : ViewCommand<PlayerView>("setPlayButtonState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.setPlayButtonState()
        }
    }

    inner class SetPauseButtonStateCommand : ViewCommand<PlayerView>("setPauseButtonState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.setPauseButtonState()
        }
    }

    /**
     * Holds the AudioBookEntity passed in. With SkipStrategy the command is not kept in the queue,
     * so it is not kept for replay either.
     */
    inner class StartPlayingBookCommand(val book: AudioBookEntity, val progress: Int) : ViewCommand<PlayerView>("startPlayingBook", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.startPlayingBook(book, progress)
        }
    }

    /**
     * The book link is the only payload of these playback commands.
     */
    inner class ChangeBookSpeedCommand (val bookLink: String) : ViewCommand<PlayerView>("changeBookSpeed", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.changeBookSpeed(bookLink)
        }
    }

    inner class PlayPauseBookCommand (val bookLink: String) : ViewCommand<PlayerView>("playPauseBook", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.playPauseBook(bookLink)
        }
    }

    inner class RewindForwardBookCommand (val bookLink: String) : ViewCommand<PlayerView>("rewindForwardBook", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.rewindForwardBook(bookLink)
        }
    }

    inner class RewindBackwardBookCommand (val bookLink: String) : ViewCommand<PlayerView>("rewindBackwardBook", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.rewindBackwardBook(bookLink)
        }
    }

    inner class StopBookCommand (val bookLink: String) : ViewCommand<PlayerView>("stopBook", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.stopBook(bookLink)
        }
    }

    /**
     * Carries both the link and the position, and apply forwards them in that order.
     */
    inner class SeekToPositionBookCommand(val bookLink: String, val position: Int) : ViewCommand<PlayerView>("seekToPositionBook", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.seekToPositionBook(bookLink, position)
        }
    }

    /**
     * The service and receiver commands all choose SkipStrategy.
     */
    inner class RegisterPlayerServiceCommand : ViewCommand<PlayerView>("registerPlayerService", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.registerPlayerService()
        }
    }

    inner class UnregisterPlayerServiceCommand : ViewCommand<PlayerView>("unregisterPlayerService", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.unregisterPlayerService()
        }
    }

    inner class RegisterReceiversCommand : ViewCommand<PlayerView>("registerReceivers", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.registerReceivers()
        }
    }

    inner class UnregisterReceiversCommand : ViewCommand<PlayerView>("unregisterReceivers", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.unregisterReceivers()
        }
    }

    /**
     * Both strings are stored as given and forwarded to openReviewUpdate in apply.
     */
    inner class OpenReviewUpdateCommand(val productId: String,
                                        val productTitle: String) : ViewCommand<PlayerView>("openReviewUpdate", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.openReviewUpdate(productId, productTitle)
        }
    }

    /**
     * Holds only the product id, and uses Skip like the other navigation-style commands.
     */
    inner class SetPreviewResultCommand(val productId: String) : ViewCommand<PlayerView>("setPreviewResult", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.setPreviewResult(productId)
        }
    }

    /**
     * The progress commands choose AddToEndSingleStrategy, unlike the message and keyboard
     * commands below, which choose SkipStrategy.
     */
    inner class ShowProgressCommand : ViewCommand<PlayerView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand : ViewCommand<PlayerView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.hideProgress()
        }
    }

    /**
     * ShowErrorCommand and ShowError1Command share the tag showError but are separate classes, one
     * for each overload.
     */
    inner class ShowErrorCommand (val message: String) : ViewCommand<PlayerView>("showError", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.showError(message)
        }
    }

    /**
     * Holds the Int form of the error, and apply picks the Int overload because of the field's
     * type.
     */
    inner class ShowError1Command(val errorId: Int) : ViewCommand<PlayerView>("showError", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.showError(errorId)
        }
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<PlayerView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.showMessage(message)
        }
    }

    inner class ShowMessage1Command(val messageId: Int) : ViewCommand<PlayerView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.showMessage(messageId)
        }
    }

    /**
     * Stores the text and the nullable icon. apply resolves to the String overload.
     */
    inner class ShowSuccessMessage1Command(val message: String, val iconId: Int?) : ViewCommand<PlayerView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.showSuccessMessage(message, iconId)
        }
    }

    inner class ShowSuccessMessageCommand(val messageId: Int, val iconId: Int?) : ViewCommand<PlayerView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.showSuccessMessage(messageId, iconId)
        }
    }

    /**
     * The field is named keyboardView while the method parameter is targetView. apply passes it
     * back as that argument.
     */
    inner class ShowKeyboardCommand(val keyboardView: View) : ViewCommand<PlayerView>("showKeyboard", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.showKeyboard(keyboardView)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<PlayerView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.hideKeyboard()
        }
    }

    /**
     * The field is named anchorView while the method parameter is targetView. The values are
     * passed back in the original argument order.
     */
    inner class ShowInfoMessageCommand(val messageId: Int, val anchorView: View, val offsetX: Int, val offsetY: Int) : ViewCommand<PlayerView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.showInfoMessage(messageId, anchorView, offsetX, offsetY)
        }
    }

    inner class ShowInfoMessage1Command(val message: String, val anchorView: View, val offsetX: Int, val offsetY: Int) : ViewCommand<PlayerView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.showInfoMessage(message, anchorView, offsetX, offsetY)
        }
    }

    /**
     * tag is private, is read only in apply, and is nullable to match cancelNotification.
     */
    inner class CancelNotificationCommand(private val tag: String?, val id: Int) : ViewCommand<PlayerView>("cancelNotification", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.cancelNotification(tag, id)
        }
    }

    /**
     * postfix comes first and text second, matching the shareText parameter order.
     */
    inner class ShareTextCommand (val postfix: String, val text: String) : ViewCommand<PlayerView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.shareText(postfix, text)
        }
    }

    /**
     * Not queued, so a start request made while detached never reaches a later view.
     */
    inner class StartPlayerServiceCommand : ViewCommand<PlayerView>("startPlayerService", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.startPlayerService()
        }
    }

    inner class SignOutUserCommand : ViewCommand<PlayerView>("signOutUser", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.signOutUser()
        }
    }

    inner class OpenMainCommand : ViewCommand<PlayerView>("openMain", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.openMain()
        }
    }

    inner class StopCurrentlyPlayingMediaCommand : ViewCommand<PlayerView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.stopCurrentlyPlayingMedia()
        }
    }

    inner class OpenPlayStoreCommand : ViewCommand<PlayerView>("openPlayStore", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.openPlayStore()
        }
    }

    inner class VibrateCommand : ViewCommand<PlayerView>("vibrate", SkipStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.vibrate()
        }
    }

    /**
     * The field title holds an Int here and a String in SetToolbarTitle1Command. apply chooses the
     * matching setToolbarTitle overload by type.
     */
    inner class SetToolbarTitleCommand (val title: Int) : ViewCommand<PlayerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.setToolbarTitle(title)
        }
    }

    /**
     * Shares the tag setToolbarTitle with the Int variant but is a different class.
     */
    inner class SetToolbarTitle1Command (val title: String) : ViewCommand<PlayerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.setToolbarTitle(title)
        }
    }

    /**
     * The colour Int is stored unchanged and re-applied on each replay while this command stays
     * queued.
     */
    inner class SetToolbarColorCommand (val color: Int) : ViewCommand<PlayerView>("setToolbarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.setToolbarColor(color)
        }
    }

    inner class SetToolbarThemeCommand (val theme: Int) : ViewCommand<PlayerView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.setToolbarTheme(theme)
        }
    }

    /**
     * Hide and show for the toolbar are separate classes, so their relative order in the queue
     * decides the replayed state.
     */
    inner class HideToolbarCommand : ViewCommand<PlayerView>("hideToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.hideToolbar()
        }
    }

    inner class ShowToolbarCommand : ViewCommand<PlayerView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.showToolbar()
        }
    }

    inner class DrawFragmentsBelowToolbarCommand : ViewCommand<PlayerView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.drawFragmentsBelowToolbar()
        }
    }

    inner class DrawFragmentsBelowStatusBarCommand : ViewCommand<PlayerView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.drawFragmentsBelowStatusBar()
        }
    }

    /**
     * Same pairing with HideBottomBarCommand: the one queued last is applied last.
     */
    inner class ShowBottomBarCommand : ViewCommand<PlayerView>("showBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.showBottomBar()
        }
    }

    inner class HideBottomBarCommand : ViewCommand<PlayerView>("hideBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlayerView) {
            view.hideBottomBar()
        }
    }
}
