/*
 * Sits between a presenter and any attached note list views, turning each call into a Moxy
 * ViewCommand so that screen state outlives a detached view. Every override builds a command and
 * hands it to viewCommands.beforeApply so its strategy can queue or ignore it. It then returns
 * early when no view is attached; otherwise it invokes the same method on each attached view and
 * calls afterApply. AddToEndSingleStrategy commands (toolbar, progress, bar visibility, layout
 * mode and submitted notes) stay queued and are replayed through their apply methods when a view
 * attaches. SkipStrategy commands (messages, navigation, sharing, worker launches) are never
 * queued, so only views attached at call time receive them.
 */
package ua.wellarix.mobile.note.lister

import android.view.View
import androidx.paging.PagingData
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ua.wellarix.mobile.note.entity.NoteEntity

/**
 * Implements NoteListerView itself, so a presenter calls this object as if it were the view;
 * overrides not declared in NoteListerView come from BaseMvpView.
 */
class `NoteListerView$$State` : MvpViewState<NoteListerView>(), NoteListerView {

    /**
     * Shows the pattern every override below repeats: beforeApply runs first so the queue is
     * updated even with no view attached, and the early return then skips both the dispatch loop
     * and afterApply.
     */
    override fun hideBottomBar(
    ) {
        val command: ViewCommand<NoteListerView> =
            HideBottomBarCommand()
        viewCommands.beforeApply(command)

        // With no view attached, beforeApply has already queued this AddToEndSingle command, so a
        // view attached later still has its bottom bar hidden on replay.
        if (hasNotView()) return

        // Each attached view gets the call directly; the queued copy is used only to replay it to
        // views that attach afterwards.
        for (view in views) {
            view.hideBottomBar()
        }

        // Lets the strategy act after the views have run the command; for AddToEndSingleStrategy
        // the command stays in the queue.
        viewCommands.afterApply(command)
    }

    /**
     * Each show or hide call is appended to the end of the queue, so on replay the most recent of
     * showBottomBar and hideBottomBar runs last and decides the bar's state.
     */
    override fun showBottomBar(
    ) {
        val command: ViewCommand<NoteListerView> =
            ShowBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showBottomBar()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Toolbar visibility follows the same rule as the bottom bar: the latest of showToolbar and
     * hideToolbar is at the end of the queue and wins on replay.
     */
    override fun showToolbar(
    ) {
        val command: ViewCommand<NoteListerView> =
            ShowToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToolbar()
        }

        viewCommands.afterApply(command)
    }

    override fun hideToolbar(
    ) {
        val command: ViewCommand<NoteListerView> =
            HideToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideToolbar()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Navigation uses SkipStrategy, so beforeApply leaves the queue untouched; if no view is
     * attached, the call is lost and nothing replays it later.
     */
    override fun openMain(
    ) {
        val command: ViewCommand<NoteListerView> =
            OpenMainCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openMain()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like openMain, the command is not queued, so a sign-out requested while detached never
     * reaches any view.
     */
    override fun signOutUser(
    ) {
        val command: ViewCommand<NoteListerView> =
            SignOutUserCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.signOutUser()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Layout-mode commands are queued, so a view attached later is restored to the last requested
     * layout; the below-status-bar and below-toolbar calls are ordered by recency on replay.
     */
    override fun drawFragmentsBelowStatusBar(
    ) {
        val command: ViewCommand<NoteListerView> =
            DrawFragmentsBelowStatusBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.drawFragmentsBelowStatusBar()
        }

        viewCommands.afterApply(command)
    }

    override fun drawFragmentsBelowToolbar(
    ) {
        val command: ViewCommand<NoteListerView> =
            DrawFragmentsBelowToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.drawFragmentsBelowToolbar()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The color is captured in the command, so replay passes the value from this call; a later
     * call appends a newer command that runs after it.
     */
    override fun setToolbarColor(
        color: Int,
    ) {
        val command: ViewCommand<NoteListerView> =
            SetToolbarColorCommand(color)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setToolbarColor(color)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same queuing as setToolbarColor; the theme value is stored and replayed unchanged.
     */
    override fun setToolbarTheme(
        theme: Int,
    ) {
        val command: ViewCommand<NoteListerView> =
            SetToolbarThemeCommand(theme)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setToolbarTheme(theme)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The text overload builds SetToolbarTitle1Command and the resource-id overload builds
     * SetToolbarTitleCommand, both tagged setToolbarTitle; whichever overload was called last sits
     * at the end of the queue and runs last on replay.
     */
    override fun setToolbarTitle(
        title: String,
    ) {
        val command: ViewCommand<NoteListerView> =
            SetToolbarTitle1Command(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setToolbarTitle(title)
        }

        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(
        titleResId: Int,
    ) {
        val command: ViewCommand<NoteListerView> =
            SetToolbarTitleCommand(titleResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setToolbarTitle(titleResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Progress state is queued: a view attached while loading replays showProgress last, and one
     * attached after loading ends replays hideProgress last.
     */
    override fun hideProgress(
    ) {
        val command: ViewCommand<NoteListerView> =
            HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress(
    ) {
        val command: ViewCommand<NoteListerView> =
            ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keyboard commands use SkipStrategy, so the captured Android View is not kept in the queue
     * and only views attached now receive it.
     */
    override fun showKeyboard(
        view: View,
    ) {
        val command: ViewCommand<NoteListerView> =
            ShowKeyboardCommand(view)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // The parameter is already named view, so the loop variable is noteListerView to keep the
        // Android View argument from being shadowed.
        for (noteListerView in views) {
            noteListerView.showKeyboard(view)
        }

        viewCommands.afterApply(command)
    }

    override fun hideKeyboard(
    ) {
        val command: ViewCommand<NoteListerView> =
            HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideKeyboard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * value may be null and is passed through unchanged; because the command is skipped, a success
     * message sent while detached is never shown.
     */
    override fun showSuccessMessage(
        message: String,
        value: Int?,
    ) {
        val command: ViewCommand<NoteListerView> =
            ShowSuccessMessage1Command(message, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSuccessMessage(message, value)
        }

        viewCommands.afterApply(command)
    }

    override fun showSuccessMessage(
        messageResId: Int,
        value: Int?,
    ) {
        val command: ViewCommand<NoteListerView> =
            ShowSuccessMessageCommand(messageResId, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSuccessMessage(messageResId, value)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The String overload uses ShowMessageCommand and the Int overload ShowMessage1Command; the
     * numeric suffix does not tell which argument type a class takes, since showError pairs them
     * the same way but showSuccessMessage and setToolbarTitle pair them the opposite way.
     */
    override fun showMessage(
        message: String,
    ) {
        val command: ViewCommand<NoteListerView> =
            ShowMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(
        messageResId: Int,
    ) {
        val command: ViewCommand<NoteListerView> =
            ShowMessage1Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Errors, like messages, are skipped rather than queued, so an error raised with no view
     * attached is dropped.
     */
    override fun showError(
        error: String,
    ) {
        val command: ViewCommand<NoteListerView> =
            ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(
        errorResId: Int,
    ) {
        val command: ViewCommand<NoteListerView> =
            ShowError1Command(errorResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(errorResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The PagingData instance is queued by AddToEndSingleStrategy, so a view attached later
     * receives the most recently submitted instance on replay.
     */
    override fun submitNotes(
        notes: PagingData<NoteEntity>
    ) {
        val command: ViewCommand<NoteListerView> =
            SubmitNotesCommand(notes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.submitNotes(notes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Worker launches are not queued and this class only forwards the id, so a remove request made
     * while no view is attached starts nothing.
     */
    override fun launchRemoveNoteAsHelpfulWorker(
        noteId: String
    ) {
        val command: ViewCommand<NoteListerView> =
            LaunchRemoveNoteAsHelpfulWorkerCommand(noteId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.launchRemoveNoteAsHelpfulWorker(noteId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same as the remove launch: the note id reaches only views attached at this moment.
     */
    override fun launchAddNoteAsHelpfulWorker(
        noteId: String,
    ) {
        val command: ViewCommand<NoteListerView> =
            LaunchAddNoteAsHelpfulWorkerCommand(noteId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.launchAddNoteAsHelpfulWorker(noteId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The three-argument form; a two-argument overload with its own command class appears further
     * down, and both are skipped rather than queued.
     */
    override fun shareText(
        selectedText: String,
        productId: String,
        productTitle: String,
    ) {
        val command: ViewCommand<NoteListerView> =
            ShareTextCommand(selectedText, productId, productTitle)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.shareText(selectedText, productId, productTitle)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Back navigation is one-shot: repeating it on replay would pop the screen again, and
     * SkipStrategy keeps it out of the queue.
     */
    override fun navigateBack(
    ) {
        val command: ViewCommand<NoteListerView> =
            NavigateBackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.navigateBack()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The values keep their order into the command and out to each view; for example (3, 0, 12)
     * arrives as paragraph 3, element 0, page 12.
     */
    override fun setReaderPageResult(
        paragraph: Int,
        element: Int,
        page: Int,
    ) {
        val command: ViewCommand<NoteListerView> =
            SetReaderPageResultCommand(paragraph, element, page)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setReaderPageResult(paragraph, element, page)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Not declared in NoteListerView, so this two-argument shareText comes from BaseMvpView and
     * builds ShareText1Command rather than ShareTextCommand.
     */
    override fun shareText(
        selectedText: String,
        productId: String,
    ) {
        val command: ViewCommand<NoteListerView> =
            ShareText1Command(selectedText, productId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.shareText(selectedText, productId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The anchor View parameter is named view, so the loop again uses noteListerView; gravity and
     * offset are forwarded as given.
     */
    override fun showInfoMessage(
        message: String,
        view: View,
        gravity: Int,
        offset: Int,
    ) {
        val command: ViewCommand<NoteListerView> =
            ShowInfoMessage1Command(message, view, gravity, offset)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (noteListerView in views) {
            noteListerView.showInfoMessage(message, view, gravity, offset)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Resource-id counterpart of the info message above, with the same skip behaviour and argument
     * order.
     */
    override fun showInfoMessage(
        messageResId: Int,
        view: View,
        gravity: Int,
        offset: Int,
    ) {
        val command: ViewCommand<NoteListerView> =
            ShowInfoMessageCommand(messageResId, view, gravity, offset)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (noteListerView in views) {
            noteListerView.showInfoMessage(messageResId, view, gravity, offset)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skipped like the other one-shot effects, so a vibration requested with no view attached does
     * not happen later.
     */
    override fun vibrate(
    ) {
        val command: ViewCommand<NoteListerView> =
            VibrateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.vibrate()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Not queued; media is stopped only on views attached at call time.
     */
    override fun stopCurrentlyPlayingMedia(
    ) {
        val command: ViewCommand<NoteListerView> =
            StopCurrentlyPlayingMediaCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.stopCurrentlyPlayingMedia()
        }

        viewCommands.afterApply(command)
    }

    override fun openPlayStore(
    ) {
        val command: ViewCommand<NoteListerView> =
            OpenPlayStoreCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openPlayStore()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Not queued, so a service start requested while detached is not retried on attachment.
     */
    override fun startPlayerService(
    ) {
        val command: ViewCommand<NoteListerView> =
            StartPlayerServiceCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.startPlayerService()
        }

        viewCommands.afterApply(command)
    }

    /**
     * tag may be null and is forwarded unchanged together with id.
     */
    override fun cancelNotification(
        tag: String?,
        id: Int,
    ) {
        val command: ViewCommand<NoteListerView> =
            CancelNotificationCommand(tag, id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.cancelNotification(tag, id)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command stores one call's arguments and repeats that call in apply; the string is
     * the command tag and the class literal selects the strategy.
     */
    inner class ShareText1Command(val selectedText: String, val productId: String) :
        ViewCommand<NoteListerView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.shareText(selectedText, productId)
        }
    }

    /**
     * This tag is the call's own argument, separate from the command tag string passed to
     * ViewCommand.
     */
    inner class CancelNotificationCommand(private val tag: String?, val id: Int) :
        ViewCommand<NoteListerView>("cancelNotification", SkipStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.cancelNotification(tag, id)
        }
    }

    inner class StartPlayerServiceCommand : ViewCommand<NoteListerView>("startPlayerService", SkipStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.startPlayerService()
        }
    }

    inner class OpenPlayStoreCommand : ViewCommand<NoteListerView>("openPlayStore", SkipStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.openPlayStore()
        }
    }

    inner class StopCurrentlyPlayingMediaCommand : ViewCommand<NoteListerView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.stopCurrentlyPlayingMedia()
        }
    }

    inner class VibrateCommand : ViewCommand<NoteListerView>("vibrate", SkipStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.vibrate()
        }
    }

    /**
     * The field named view shadows apply's parameter, so apply passes this.view as the anchor and
     * calls the method on the NoteListerView parameter.
     */
    inner class ShowInfoMessage1Command(val message: String, val view: View, val gravity: Int, val offset: Int) :
        ViewCommand<NoteListerView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.showInfoMessage(message, this.view, gravity, offset)
        }
    }

    /**
     * Int resource-id version of the info message command; it uses this.view the same way to get
     * the stored anchor.
     */
    inner class ShowInfoMessageCommand(val messageResId: Int, val view: View, val gravity: Int, val offset: Int) :
        ViewCommand<NoteListerView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.showInfoMessage(messageResId, this.view, gravity, offset)
        }
    }

    /**
     * apply is what the queue calls on replay; it repeats the hide on the newly attached view.
     */
    inner class HideBottomBarCommand : ViewCommand<NoteListerView>("hideBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.hideBottomBar()
        }
    }

    inner class ShowBottomBarCommand : ViewCommand<NoteListerView>("showBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.showBottomBar()
        }
    }

    inner class ShowToolbarCommand : ViewCommand<NoteListerView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.showToolbar()
        }
    }

    inner class HideToolbarCommand : ViewCommand<NoteListerView>("hideToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.hideToolbar()
        }
    }

    inner class OpenMainCommand : ViewCommand<NoteListerView>("openMain", SkipStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.openMain()
        }
    }

    inner class SignOutUserCommand : ViewCommand<NoteListerView>("signOutUser", SkipStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.signOutUser()
        }
    }

    /**
     * Queued, so apply restores this layout mode on a view attached later.
     */
    inner class DrawFragmentsBelowStatusBarCommand : ViewCommand<NoteListerView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.drawFragmentsBelowStatusBar()
        }
    }

    inner class DrawFragmentsBelowToolbarCommand : ViewCommand<NoteListerView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.drawFragmentsBelowToolbar()
        }
    }

    /**
     * The color from the original call is fixed in this instance; replay never picks up a newer
     * value unless a newer command was queued.
     */
    inner class SetToolbarColorCommand(val color: Int) : ViewCommand<NoteListerView>("setToolbarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.setToolbarColor(color)
        }
    }

    inner class SetToolbarThemeCommand(val theme: Int) : ViewCommand<NoteListerView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.setToolbarTheme(theme)
        }
    }

    /**
     * Holds the String title; its Int counterpart is SetToolbarTitleCommand, despite the suffix
     * pattern used elsewhere.
     */
    inner class SetToolbarTitle1Command(val title: String) : ViewCommand<NoteListerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.setToolbarTitle(title)
        }
    }

    inner class SetToolbarTitleCommand(val titleResId: Int) : ViewCommand<NoteListerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.setToolbarTitle(titleResId)
        }
    }

    inner class HideProgressCommand : ViewCommand<NoteListerView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<NoteListerView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.showProgress()
        }
    }

    /**
     * Its view field is the Android View to focus, while apply's view parameter is the screen;
     * this.view picks the stored one.
     */
    inner class ShowKeyboardCommand(val view: View) : ViewCommand<NoteListerView>("showKeyboard", SkipStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.showKeyboard(this.view)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<NoteListerView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.hideKeyboard()
        }
    }

    /**
     * String version of the success message; ShowSuccessMessageCommand below takes the resource
     * id.
     */
    inner class ShowSuccessMessage1Command(val message: String, val value: Int?) :
        ViewCommand<NoteListerView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.showSuccessMessage(message, value)
        }
    }

    inner class ShowSuccessMessageCommand(val messageResId: Int, val value: Int?) :
        ViewCommand<NoteListerView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.showSuccessMessage(messageResId, value)
        }
    }

    /**
     * Despite the suffix, this is the resource-id version of showMessage.
     */
    inner class ShowMessage1Command(val messageResId: Int) : ViewCommand<NoteListerView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.showMessage(messageResId)
        }
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<NoteListerView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.showMessage(message)
        }
    }

    /**
     * Resource-id version of showError; ShowErrorCommand below holds the String.
     */
    inner class ShowError1Command(val errorResId: Int) : ViewCommand<NoteListerView>("showError", SkipStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.showError(errorResId)
        }
    }

    inner class ShowErrorCommand(val error: String) : ViewCommand<NoteListerView>("showError", SkipStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.showError(error)
        }
    }

    /**
     * Skipped, so apply runs only when a view attached at call time is notified directly.
     */
    inner class LaunchRemoveNoteAsHelpfulWorkerCommand(val noteId: String) :
        ViewCommand<NoteListerView>("launchRemoveNoteAsHelpfulWorker", SkipStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.launchRemoveNoteAsHelpfulWorker(noteId)
        }
    }

    inner class LaunchAddNoteAsHelpfulWorkerCommand(val noteId: String) :
        ViewCommand<NoteListerView>("launchAddNoteAsHelpfulWorker", SkipStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.launchAddNoteAsHelpfulWorker(noteId)
        }
    }

    /**
     * Three-argument share; ShareText1Command above holds the two-argument form.
     */
    inner class ShareTextCommand(val selectedText: String, val productId: String, val productTitle: String) :
        ViewCommand<NoteListerView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.shareText(selectedText, productId, productTitle)
        }
    }

    /**
     * The only command here that holds paging data; as an AddToEndSingle command, its notes are
     * what a newly attached view receives.
     */
    inner class SubmitNotesCommand(val notes: PagingData<NoteEntity>) :
        ViewCommand<NoteListerView>("submitNotes", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.submitNotes(notes)
        }
    }

    inner class NavigateBackCommand : ViewCommand<NoteListerView>("navigateBack", SkipStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.navigateBack()
        }
    }

    /**
     * Skipped like the other navigation results, so these indices reach only views attached when
     * setReaderPageResult is called.
     */
    inner class SetReaderPageResultCommand(val paragraph: Int, val element: Int, val page: Int) :
        ViewCommand<NoteListerView>("setReaderPageResult", SkipStrategy::class.java) {
        override fun apply(view: NoteListerView) {
            view.setReaderPageResult(paragraph, element, page)
        }
    }
}
