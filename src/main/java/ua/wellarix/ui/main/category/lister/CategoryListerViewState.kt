/*
 * Records each call on CategoryListerView as a command object and passes it on to the attached
 * views, so a presenter can call the view while none is attached. Each override builds a command
 * and lets viewCommands apply that command's strategy in beforeApply. It stops there if no view is
 * attached; otherwise it calls the same method on every view in views and then calls afterApply.
 * Commands with AddToEndSingleStrategy stay queued and are replayed when a view attaches, and only
 * the newest command per tag is kept. Commands with SkipStrategy reach only views attached at the
 * moment of the call and are otherwise lost.
 */
package ua.wellarix.ui.main.category.lister

import android.view.View
import androidx.paging.PagingData
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

/**
 * Extends MvpViewState, which supplies views (the attached CategoryListerView instances),
 * viewCommands (the command queue) and hasNotView. Implementing CategoryListerView itself lets a
 * presenter hold this object in place of a real view.
 */
class `CategoryListerView$$State` : MvpViewState<CategoryListerView>(), CategoryListerView {

    /**
     * SkipStrategy command: beforeApply and afterApply leave the queue unchanged, so with no view
     * attached the share request is dropped. It is never replayed to a view that attaches later.
     */
    override fun shareText(subject: String, text: String) {
        val cmd = ShareTextCommand(subject, text)
        viewCommands.beforeApply(cmd)
        // The early return skips afterApply as well; for strategies that queue in beforeApply, the
        // command stays queued and MvpViewState applies it when a view attaches.
        if (hasNotView()) return
        // views may hold more than one attached view, and each receives the same arguments.
        for (view in views) view.shareText(subject, text)
        viewCommands.afterApply(cmd)
    }

    /**
     * tag is nullable and is stored and forwarded unchanged, so null reaches the view as null.
     */
    override fun cancelNotification(tag: String?, id: Int) {
        val cmd = CancelNotificationCommand(tag, id)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.cancelNotification(tag, id)
        viewCommands.afterApply(cmd)
    }

    /**
     * As with the other commands without arguments, a new command object is built on every call,
     * because beforeApply and afterApply take the command instance.
     */
    override fun startPlayerService() {
        val cmd = StartPlayerServiceCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.startPlayerService()
        viewCommands.afterApply(cmd)
    }

    override fun openPlayStore() {
        val cmd = OpenPlayStoreCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.openPlayStore()
        viewCommands.afterApply(cmd)
    }

    override fun stopCurrentlyPlayingMedia() {
        val cmd = StopCurrentlyPlayingMediaCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.stopCurrentlyPlayingMedia()
        viewCommands.afterApply(cmd)
    }

    override fun vibrate() {
        val cmd = VibrateCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.vibrate()
        viewCommands.afterApply(cmd)
    }

    /**
     * The String and resource-id overloads of showInfoMessage use separate classes,
     * ShowInfoMessage1Command and ShowInfoMessageCommand, with the same tag. As Skip commands they
     * are not queued, so the anchorView reference is held only while this call runs.
     */
    override fun showInfoMessage(message: String, anchorView: View, offsetX: Int, offsetY: Int) {
        val cmd = ShowInfoMessage1Command(message, anchorView, offsetX, offsetY)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.showInfoMessage(message, anchorView, offsetX, offsetY)
        viewCommands.afterApply(cmd)
    }

    override fun showInfoMessage(messageResId: Int, anchorView: View, offsetX: Int, offsetY: Int) {
        val cmd = ShowInfoMessageCommand(messageResId, anchorView, offsetX, offsetY)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.showInfoMessage(messageResId, anchorView, offsetX, offsetY)
        viewCommands.afterApply(cmd)
    }

    /**
     * hideBottomBar and showBottomBar carry different tags, so each keeps its own latest entry and
     * replay follows queue order. After show, hide, show the queue is [hide, show], and replay
     * ends with the bar shown.
     */
    override fun hideBottomBar() {
        val cmd = HideBottomBarCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.hideBottomBar()
        viewCommands.afterApply(cmd)
    }

    override fun showBottomBar() {
        val cmd = ShowBottomBarCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.showBottomBar()
        viewCommands.afterApply(cmd)
    }

    /**
     * showToolbar and hideToolbar queue the same way as the bottom bar pair: the call made last is
     * replayed last.
     */
    override fun showToolbar() {
        val cmd = ShowToolbarCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.showToolbar()
        viewCommands.afterApply(cmd)
    }

    override fun hideToolbar() {
        val cmd = HideToolbarCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.hideToolbar()
        viewCommands.afterApply(cmd)
    }

    /**
     * openMain and signOutUser are Skip commands, so navigation or sign-out requested with no view
     * attached is lost rather than run on the next attach.
     */
    override fun openMain() {
        val cmd = OpenMainCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.openMain()
        viewCommands.afterApply(cmd)
    }

    override fun signOutUser() {
        val cmd = SignOutUserCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.signOutUser()
        viewCommands.afterApply(cmd)
    }

    /**
     * drawFragmentsBelowStatusBar and drawFragmentsBelowToolbar have separate tags, so both may
     * sit in the queue. Whichever was called most recently is replayed after the other.
     */
    override fun drawFragmentsBelowStatusBar() {
        val cmd = DrawFragmentsBelowStatusBarCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.drawFragmentsBelowStatusBar()
        viewCommands.afterApply(cmd)
    }

    override fun drawFragmentsBelowToolbar() {
        val cmd = DrawFragmentsBelowToolbarCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.drawFragmentsBelowToolbar()
        viewCommands.afterApply(cmd)
    }

    /**
     * AddToEndSingle with tag setToolbarColor: calling with color A and then B leaves only the B
     * command queued, so a reattached view gets B alone.
     */
    override fun setToolbarColor(colorRes: Int) {
        val cmd = SetToolbarColorCommand(colorRes)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.setToolbarColor(colorRes)
        viewCommands.afterApply(cmd)
    }

    override fun setToolbarTheme(themeRes: Int) {
        val cmd = SetToolbarThemeCommand(themeRes)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.setToolbarTheme(themeRes)
        viewCommands.afterApply(cmd)
    }

    /**
     * Both setToolbarTitle overloads use the tag setToolbarTitle, so a String title replaces a
     * queued resource-id title and the reverse. Only the newest title of either kind is replayed.
     */
    override fun setToolbarTitle(title: String) {
        val cmd = SetToolbarTitle1Command(title)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.setToolbarTitle(title)
        viewCommands.afterApply(cmd)
    }

    override fun setToolbarTitle(titleRes: Int) {
        val cmd = SetToolbarTitleCommand(titleRes)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.setToolbarTitle(titleRes)
        viewCommands.afterApply(cmd)
    }

    /**
     * Progress is two tags, not one flag: show, hide, show leaves [hide, show] queued, so a
     * reattached view hides and then shows progress, ending visible.
     */
    override fun hideProgress() {
        val cmd = HideProgressCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(cmd)
    }

    override fun showProgress() {
        val cmd = ShowProgressCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.showProgress()
        viewCommands.afterApply(cmd)
    }

    /**
     * The loop variable is mvpView because the parameter view is the Android View to pass on;
     * naming the loop variable view would shadow it.
     */
    override fun showKeyboard(view: View) {
        val cmd = ShowKeyboardCommand(view)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (mvpView in views) mvpView.showKeyboard(view)
        viewCommands.afterApply(cmd)
    }

    override fun hideKeyboard() {
        val cmd = HideKeyboardCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.hideKeyboard()
        viewCommands.afterApply(cmd)
    }

    /**
     * The two showSuccessMessage overloads share the tag showSuccessMessage; imageRes is nullable
     * and forwarded as is.
     */
    override fun showSuccessMessage(message: String, imageRes: Int?) {
        val cmd = ShowSuccessMessage1Command(message, imageRes)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.showSuccessMessage(message, imageRes)
        viewCommands.afterApply(cmd)
    }

    override fun showSuccessMessage(messageRes: Int, imageRes: Int?) {
        val cmd = ShowSuccessMessageCommand(messageRes, imageRes)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.showSuccessMessage(messageRes, imageRes)
        viewCommands.afterApply(cmd)
    }

    /**
     * The numeric suffixes do not follow one rule: ShowMessageCommand takes a String but
     * ShowSuccessMessageCommand takes a resource id. Match each class to its overload by its
     * fields.
     */
    override fun showMessage(message: String) {
        val cmd = ShowMessageCommand(message)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.showMessage(message)
        viewCommands.afterApply(cmd)
    }

    override fun showMessage(messageRes: Int) {
        val cmd = ShowMessage1Command(messageRes)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.showMessage(messageRes)
        viewCommands.afterApply(cmd)
    }

    /**
     * showError is a Skip command, so an error reported while no view is attached is not shown
     * later.
     */
    override fun showError(error: String) {
        val cmd = ShowErrorCommand(error)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.showError(error)
        viewCommands.afterApply(cmd)
    }

    override fun showError(errorRes: Int) {
        val cmd = ShowError1Command(errorRes)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.showError(errorRes)
        viewCommands.afterApply(cmd)
    }

    /**
     * AddToEndSingle keeps only the newest showBooks command, so a view that attaches or
     * reattaches receives the latest PagingData and no earlier one.
     */
    override fun showBooks(productsPagingSource: PagingData<FeaturedBookEntity>) {
        val cmd = ShowBooksCommand(productsPagingSource)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.showBooks(productsPagingSource)
        viewCommands.afterApply(cmd)
    }

    override fun openBookDetails(
        bookId: String,
        bookTitle: String,
        bookImage: String,
        bookAuthor: String,
        bookType: PresentationBookType,
        libraryId: String
    ) {
        // Skip means details open only on views attached now; a view recreated later will not open
        // the same details again.
        val cmd = OpenBookDetailsCommand(bookId, bookTitle, bookImage, bookAuthor, bookType, libraryId)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.openBookDetails(bookId, bookTitle, bookImage, bookAuthor, bookType, libraryId)
        viewCommands.afterApply(cmd)
    }

    /**
     * The first constructor argument to ViewCommand is the tag that strategies compare;
     * SkipStrategy means instances never enter the queue.
     */
    inner class OpenBookDetailsCommand(val bookId: String, val bookTitle: String, val bookImage: String, val bookAuthor: String, val bookType: PresentationBookType, val libraryId: String) :
        ViewCommand<CategoryListerView>("openBookDetails", SkipStrategy::class.java) {
        override fun apply(view: CategoryListerView) {
            view.openBookDetails(bookId, bookTitle, bookImage, bookAuthor, bookType, libraryId)
        }
    }

    /**
     * The productsPagingSource field keeps the PagingData alive while the command stays queued, so
     * replay hands the same object to the new view.
     */
    inner class ShowBooksCommand(val productsPagingSource: PagingData<FeaturedBookEntity>) :
        ViewCommand<CategoryListerView>("showBooks", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoryListerView) {
            view.showBooks(productsPagingSource)
        }
    }

    /**
     * ShowErrorCommand and ShowError1Command share the tag showError, but because they are Skip
     * commands the tag has no effect on queueing.
     */
    inner class ShowErrorCommand(val error: String) :
        ViewCommand<CategoryListerView>("showError", SkipStrategy::class.java) {
        override fun apply(view: CategoryListerView) {
            view.showError(error)
        }
    }

    inner class ShowError1Command(val errorRes: Int) :
        ViewCommand<CategoryListerView>("showError", SkipStrategy::class.java) {
        override fun apply(view: CategoryListerView) {
            view.showError(errorRes)
        }
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<CategoryListerView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: CategoryListerView) {
            view.showMessage(message)
        }
    }

    inner class ShowMessage1Command(val messageRes: Int) :
        ViewCommand<CategoryListerView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: CategoryListerView) {
            view.showMessage(messageRes)
        }
    }

    inner class ShowSuccessMessageCommand(val messageRes: Int, val imageRes: Int?) :
        ViewCommand<CategoryListerView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: CategoryListerView) {
            view.showSuccessMessage(messageRes, imageRes)
        }
    }

    inner class ShowSuccessMessage1Command(val message: String, val imageRes: Int?) :
        ViewCommand<CategoryListerView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: CategoryListerView) {
            view.showSuccessMessage(message, imageRes)
        }
    }

    /**
     * The field named view shadows the parameter of apply, so apply reads the stored Android View
     * through this.view.
     */
    inner class ShowKeyboardCommand(val view: View) :
        ViewCommand<CategoryListerView>("showKeyboard", SkipStrategy::class.java) {
        override fun apply(view: CategoryListerView) {
            view.showKeyboard(this.view)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<CategoryListerView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: CategoryListerView) {
            view.hideKeyboard()
        }
    }

    /**
     * ShowProgressCommand and HideProgressCommand use distinct tags, which is why both can be
     * queued at once, as traced at hideProgress.
     */
    inner class ShowProgressCommand :
        ViewCommand<CategoryListerView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoryListerView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand :
        ViewCommand<CategoryListerView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoryListerView) {
            view.hideProgress()
        }
    }

    /**
     * SetToolbarTitleCommand and SetToolbarTitle1Command share one tag, so a new instance of
     * either removes a queued instance of the other.
     */
    inner class SetToolbarTitleCommand(val titleRes: Int) :
        ViewCommand<CategoryListerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoryListerView) {
            view.setToolbarTitle(titleRes)
        }
    }

    inner class SetToolbarTitle1Command(val title: String) :
        ViewCommand<CategoryListerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoryListerView) {
            view.setToolbarTitle(title)
        }
    }

    /**
     * Only the newest toolbar theme command is kept; theme and color use separate tags, so neither
     * removes the other.
     */
    inner class SetToolbarThemeCommand(val themeRes: Int) :
        ViewCommand<CategoryListerView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoryListerView) {
            view.setToolbarTheme(themeRes)
        }
    }

    inner class SetToolbarColorCommand(val colorRes: Int) :
        ViewCommand<CategoryListerView>("setToolbarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoryListerView) {
            view.setToolbarColor(colorRes)
        }
    }

    /**
     * This has a different tag from DrawFragmentsBelowStatusBarCommand, so both can be queued and
     * replayed in call order.
     */
    inner class DrawFragmentsBelowToolbarCommand :
        ViewCommand<CategoryListerView>(
            "drawFragmentsBelowToolbar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CategoryListerView) {
            view.drawFragmentsBelowToolbar()
        }
    }

    inner class DrawFragmentsBelowStatusBarCommand :
        ViewCommand<CategoryListerView>(
            "drawFragmentsBelowStatusBar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CategoryListerView) {
            view.drawFragmentsBelowStatusBar()
        }
    }

    /**
     * Not queued, so sign-out reaches only views attached at the time of the call.
     */
    inner class SignOutUserCommand :
        ViewCommand<CategoryListerView>("signOutUser", SkipStrategy::class.java) {
        override fun apply(view: CategoryListerView) {
            view.signOutUser()
        }
    }

    inner class OpenMainCommand :
        ViewCommand<CategoryListerView>("openMain", SkipStrategy::class.java) {
        override fun apply(view: CategoryListerView) {
            view.openMain()
        }
    }

    /**
     * The show and hide toolbar commands each keep their own newest entry, as with the progress
     * pair.
     */
    inner class HideToolbarCommand :
        ViewCommand<CategoryListerView>("hideToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoryListerView) {
            view.hideToolbar()
        }
    }

    inner class ShowToolbarCommand :
        ViewCommand<CategoryListerView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoryListerView) {
            view.showToolbar()
        }
    }

    inner class ShowBottomBarCommand :
        ViewCommand<CategoryListerView>("showBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoryListerView) {
            view.showBottomBar()
        }
    }

    inner class HideBottomBarCommand :
        ViewCommand<CategoryListerView>("hideBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoryListerView) {
            view.hideBottomBar()
        }
    }

    /**
     * Holds anchorView only for the call that created it, since Skip commands are not stored for
     * replay.
     */
    inner class ShowInfoMessageCommand(
        val messageResId: Int,
        val anchorView: View,
        val offsetX: Int,
        val offsetY: Int
    ) :
        ViewCommand<CategoryListerView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: CategoryListerView) {
            view.showInfoMessage(messageResId, anchorView, offsetX, offsetY)
        }
    }

    inner class ShowInfoMessage1Command(
        val message: String,
        val anchorView: View,
        val offsetX: Int,
        val offsetY: Int
    ) :
        ViewCommand<CategoryListerView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: CategoryListerView) {
            view.showInfoMessage(message, anchorView, offsetX, offsetY)
        }
    }

    /**
     * vibrate, stopCurrentlyPlayingMedia, openPlayStore and startPlayerService are Skip commands
     * without arguments and take effect only on views attached when called.
     */
    inner class VibrateCommand :
        ViewCommand<CategoryListerView>("vibrate", SkipStrategy::class.java) {
        override fun apply(view: CategoryListerView) {
            view.vibrate()
        }
    }

    inner class StopCurrentlyPlayingMediaCommand :
        ViewCommand<CategoryListerView>(
            "stopCurrentlyPlayingMedia",
            SkipStrategy::class.java
        ) {
        override fun apply(view: CategoryListerView) {
            view.stopCurrentlyPlayingMedia()
        }
    }

    inner class OpenPlayStoreCommand :
        ViewCommand<CategoryListerView>("openPlayStore", SkipStrategy::class.java) {
        override fun apply(view: CategoryListerView) {
            view.openPlayStore()
        }
    }

    inner class StartPlayerServiceCommand :
        ViewCommand<CategoryListerView>("startPlayerService", SkipStrategy::class.java) {
        override fun apply(view: CategoryListerView) {
            view.startPlayerService()
        }
    }

    inner class ShareTextCommand(val subject: String, val text: String) :
        ViewCommand<CategoryListerView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: CategoryListerView) {
            view.shareText(subject, text)
        }
    }

    /**
     * tag is private because only apply reads it; id stays public like the other command fields.
     */
    inner class CancelNotificationCommand(private val tag: String?, val id: Int) :
        ViewCommand<CategoryListerView>("cancelNotification", SkipStrategy::class.java) {
        override fun apply(view: CategoryListerView) {
            view.cancelNotification(tag, id)
        }
    }
}
