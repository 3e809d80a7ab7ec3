/*
 * Turns every call a presenter makes on LibraryListerView into a Moxy command, records it in the
 * viewCommands queue according to its strategy, and forwards the call to each attached view. Each
 * override follows the same three steps: it builds the command, lets viewCommands.beforeApply
 * apply the strategy, and then, only if a view is attached, calls the view directly and finishes
 * with afterApply. Commands with SkipStrategy are never stored, so they reach only views that are
 * attached at call time. Commands with AddToEndSingleStrategy stay in the queue, and Moxy replays
 * them through their apply methods when a view attaches, which restores toolbar, bottom bar,
 * progress and category state.
 */
package ua.wellarix.ui.main.library.lister

import android.view.View
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ua.wellarix.ui.main.popular.entity.FeaturedBookCategoryEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

/**
 * Presenters call this object instead of a real view. Each inner command class captures the
 * arguments of one call so that apply can replay that exact call on a view later.
 */
class `LibraryListerView$$State` : MvpViewState<LibraryListerView>(), LibraryListerView {

    /**
     * Under SkipStrategy, beforeApply leaves the queue untouched, so a message sent while no view
     * is attached is dropped rather than shown later.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<LibraryListerView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.showMessage(message)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        // beforeApply runs before the hasNotView check so that a queuing strategy records the
        // command even when no view is attached. For this Skip command it changes nothing.
        viewCommands.beforeApply(command)

        // With no view attached the method returns here and skips both the direct call and
        // afterApply.
        if (hasNotView()) return
        // Every attached view receives the call. With two views attached, the message is shown
        // once on each.
        views.forEach { it.showMessage(message) }

        viewCommands.afterApply(command)
    }

    /**
     * refresh is one-shot. If no view is attached when the presenter calls it, the refresh never
     * happens, and a view that attaches later is not refreshed by this state.
     */
    inner class RefreshCommand : ViewCommand<LibraryListerView>("refresh", SkipStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.refresh()
        }
    }

    override fun refresh() {
        val command = RefreshCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.refresh() }

        viewCommands.afterApply(command)
    }

    /**
     * The four navigation arguments are captured so that apply can repeat the exact call. Under
     * Skip the command is not queued, so navigation requested while no view is attached is lost
     * and never fires again on a later attach.
     */
    inner class OpenCategoryDetailsCommand(val categoryId: String, val categoryName: String, val libraryPagerType: Int, val libraryId: String) : ViewCommand<LibraryListerView>("openCategoryDetails", SkipStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.openCategoryDetails(categoryId, categoryName, libraryPagerType, libraryId)
        }
    }

    override fun openCategoryDetails(categoryId: String, categoryName: String, libraryPagerType: Int, libraryId: String) {
        val command = OpenCategoryDetailsCommand(categoryId, categoryName, libraryPagerType, libraryId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.openCategoryDetails(categoryId, categoryName, libraryPagerType, libraryId) }

        viewCommands.afterApply(command)
    }

    /**
     * All six book values are held only for this call. Under Skip the command is not kept in the
     * queue, so the details screen opens only from views attached now.
     */
    inner class OpenBookDetailsCommand(val bookId: String, val bookTitle: String, val bookImage: String, val bookAuthor: String, val bookType: PresentationBookType, val libraryId: String) : ViewCommand<LibraryListerView>("openBookDetails", SkipStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.openBookDetails(bookId, bookTitle, bookImage, bookAuthor, bookType, libraryId)
        }
    }

    override fun openBookDetails(bookId: String, bookTitle: String, bookImage: String, bookAuthor: String, bookType: PresentationBookType, libraryId: String) {
        val command = OpenBookDetailsCommand(bookId, bookTitle, bookImage, bookAuthor, bookType, libraryId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.openBookDetails(bookId, bookTitle, bookImage, bookAuthor, bookType, libraryId) }

        viewCommands.afterApply(command)
    }

    /**
     * Under Skip a vibration is never replayed when a view attaches. It happens only for views
     * that are attached at call time.
     */
    inner class VibrateCommand : ViewCommand<LibraryListerView>("vibrate", SkipStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.vibrate()
        }
    }

    override fun vibrate() {
        val command = VibrateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.vibrate() }

        viewCommands.afterApply(command)
    }

    /**
     * tag may be null and is forwarded unchanged to every attached view. id is passed through
     * without any check.
     */
    override fun cancelNotification(tag: String?, id: Int) {
        val command = CancelNotificationCommand(tag, id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.cancelNotification(tag, id) }

        viewCommands.afterApply(command)
    }

    // Property names avoid clashing with ViewCommand.getTag()
    inner class CancelNotificationCommand(val notificationTag: String?, val notificationId: Int) : ViewCommand<LibraryListerView>("cancelNotification", SkipStrategy::class.java) {
        /**
         * Replays the call using the renamed fields, which hold the same tag and id that were
         * given to cancelNotification.
         */
        override fun apply(view: LibraryListerView) {
            view.cancelNotification(notificationTag, notificationId)
        }
    }

    /**
     * The 1 suffix separates the command for this String overload from ShowInfoMessageCommand,
     * which serves the Int overload. Both share the tag showInfoMessage. The command holds an
     * Android View, but under Skip it is never added to the queue.
     */
    inner class ShowInfoMessage1Command(val message: String, val view: View, val duration: Int, val offset: Int) : ViewCommand<LibraryListerView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            // Inside apply, the parameter view is the target LibraryListerView and it shadows the
            // field. this.view is needed to pass the stored Android View; without this., the
            // parameter would be passed instead.
            view.showInfoMessage(message, this.view, duration, offset)
        }
    }

    override fun showInfoMessage(message: String, view: View, duration: Int, offset: Int) {
        val command = ShowInfoMessage1Command(message, view, duration, offset)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showInfoMessage(message, view, duration, offset) }

        viewCommands.afterApply(command)
    }

    /**
     * messageRes is an Int resource id. This command uses the same tag and strategy as the String
     * variant above.
     */
    inner class ShowInfoMessageCommand(val messageRes: Int, val view: View, val duration: Int, val offset: Int) : ViewCommand<LibraryListerView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.showInfoMessage(messageRes, this.view, duration, offset)
        }
    }

    override fun showInfoMessage(messageRes: Int, view: View, duration: Int, offset: Int) {
        val command = ShowInfoMessageCommand(messageRes, view, duration, offset)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showInfoMessage(messageRes, view, duration, offset) }

        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingle, beforeApply removes an earlier queued HideBottomBarCommand and appends
     * this one, so at most one instance of this class is kept and replayed. ShowBottomBarCommand
     * is a different class and is not removed, so the queue can hold both in call order.
     */
    inner class HideBottomBarCommand : ViewCommand<LibraryListerView>("hideBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.hideBottomBar()
        }
    }

    /**
     * The command is queued before the hasNotView check. Because of that, calling this while no
     * view is attached still hides the bottom bar once a view attaches.
     */
    override fun hideBottomBar() {
        val command = HideBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.hideBottomBar() }

        viewCommands.afterApply(command)
    }

    /**
     * Pairs with HideBottomBarCommand. Their order in the queue decides which one a newly attached
     * view applies last.
     */
    inner class ShowBottomBarCommand : ViewCommand<LibraryListerView>("showBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.showBottomBar()
        }
    }

    override fun showBottomBar() {
        val command = ShowBottomBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showBottomBar() }

        viewCommands.afterApply(command)
    }

    /**
     * Trace: hideToolbar gives the queue [Hide], and showToolbar then gives [Hide, Show]. Calling
     * hideToolbar again removes the old Hide and appends a new one, giving [Show, Hide]. A newly
     * attached view therefore replays show and then hide, and ends with the toolbar hidden.
     */
    inner class ShowToolbarCommand : ViewCommand<LibraryListerView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.showToolbar()
        }
    }

    override fun showToolbar() {
        val command = ShowToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showToolbar() }

        viewCommands.afterApply(command)
    }

    /**
     * Queued the same way as ShowToolbarCommand; the trace there shows how the two commands
     * interleave.
     */
    inner class HideToolbarCommand : ViewCommand<LibraryListerView>("hideToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.hideToolbar()
        }
    }

    override fun hideToolbar() {
        val command = HideToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.hideToolbar() }

        viewCommands.afterApply(command)
    }

    /**
     * openMain and signOutUser below are Skip commands. They act only on views attached at call
     * time and are never replayed.
     */
    inner class OpenMainCommand : ViewCommand<LibraryListerView>("openMain", SkipStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.openMain()
        }
    }

    override fun openMain() {
        val command = OpenMainCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.openMain() }

        viewCommands.afterApply(command)
    }

    inner class SignOutUserCommand : ViewCommand<LibraryListerView>("signOutUser", SkipStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.signOutUser()
        }
    }

    override fun signOutUser() {
        val command = SignOutUserCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.signOutUser() }

        viewCommands.afterApply(command)
    }

    /**
     * The two layout-mode commands are separate classes. Each keeps at most one queued instance,
     * but both can sit in the queue at once, and the one called later replays last.
     */
    inner class DrawFragmentsBelowStatusBarCommand : ViewCommand<LibraryListerView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.drawFragmentsBelowStatusBar()
        }
    }

    override fun drawFragmentsBelowStatusBar() {
        val command = DrawFragmentsBelowStatusBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.drawFragmentsBelowStatusBar() }

        viewCommands.afterApply(command)
    }

    inner class DrawFragmentsBelowToolbarCommand : ViewCommand<LibraryListerView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.drawFragmentsBelowToolbar()
        }
    }

    override fun drawFragmentsBelowToolbar() {
        val command = DrawFragmentsBelowToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.drawFragmentsBelowToolbar() }

        viewCommands.afterApply(command)
    }

    /**
     * Example: setToolbarColor(1) followed by setToolbarColor(2) leaves only the command with
     * color 2 in the queue. A newly attached view therefore receives 2 alone.
     */
    inner class SetToolbarColorCommand(val color: Int) : ViewCommand<LibraryListerView>("setToolbarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.setToolbarColor(color)
        }
    }

    override fun setToolbarColor(color: Int) {
        val command = SetToolbarColorCommand(color)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.setToolbarColor(color) }

        viewCommands.afterApply(command)
    }

    /**
     * Follows the same single-instance rule as the color command. theme is an Int that is passed
     * through unchanged.
     */
    inner class SetToolbarThemeCommand(val theme: Int) : ViewCommand<LibraryListerView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.setToolbarTheme(theme)
        }
    }

    override fun setToolbarTheme(theme: Int) {
        val command = SetToolbarThemeCommand(theme)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.setToolbarTheme(theme) }

        viewCommands.afterApply(command)
    }

    /**
     * Both setToolbarTitle overloads share the tag setToolbarTitle, but they are separate classes,
     * so both can be queued. Trace: "A", then resource 5, then "B" first gives [Title1 A, Title
     * 5]. The "B" call then removes Title1 A and appends, giving [Title 5, Title1 B], so the
     * replayed title ends as "B".
     */
    inner class SetToolbarTitle1Command(val title: String) : ViewCommand<LibraryListerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.setToolbarTitle(title)
        }
    }

    override fun setToolbarTitle(title: String) {
        val command = SetToolbarTitle1Command(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.setToolbarTitle(title) }

        viewCommands.afterApply(command)
    }

    /**
     * Interleaves with SetToolbarTitle1Command as traced there. Only an earlier resource-id title
     * is replaced by this one.
     */
    inner class SetToolbarTitleCommand(val titleRes: Int) : ViewCommand<LibraryListerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.setToolbarTitle(titleRes)
        }
    }

    override fun setToolbarTitle(titleRes: Int) {
        val command = SetToolbarTitleCommand(titleRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.setToolbarTitle(titleRes) }

        viewCommands.afterApply(command)
    }

    /**
     * Progress visibility is restored when a view attaches. After showProgress and then
     * hideProgress, the queue holds [Show, Hide] and replay ends hidden. A second showProgress
     * moves Show to the end, giving [Hide, Show].
     */
    inner class HideProgressCommand : ViewCommand<LibraryListerView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.hideProgress()
        }
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.hideProgress() }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand : ViewCommand<LibraryListerView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.showProgress()
        }
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showProgress() }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the View to focus. Inside apply it is read as this.view because the parameter shadows
     * it. Under Skip the command is not queued.
     */
    inner class ShowKeyboardCommand(val view: View) : ViewCommand<LibraryListerView>("showKeyboard", SkipStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.showKeyboard(this.view)
        }
    }

    override fun showKeyboard(view: View) {
        val command = ShowKeyboardCommand(view)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showKeyboard(view) }

        viewCommands.afterApply(command)
    }

    /**
     * Hiding the keyboard is Skip as well, so it is not repeated when a view attaches.
     */
    inner class HideKeyboardCommand : ViewCommand<LibraryListerView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.hideKeyboard() }

        viewCommands.afterApply(command)
    }

    /**
     * Used for the String overload. iconRes may be null and is forwarded unchanged.
     */
    inner class ShowSuccessMessage1Command(val message: String, val iconRes: Int?) : ViewCommand<LibraryListerView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.showSuccessMessage(message, iconRes)
        }
    }

    override fun showSuccessMessage(message: String, iconRes: Int?) {
        val command = ShowSuccessMessage1Command(message, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showSuccessMessage(message, iconRes) }

        viewCommands.afterApply(command)
    }

    inner class ShowSuccessMessageCommand(val messageRes: Int, val iconRes: Int?) : ViewCommand<LibraryListerView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.showSuccessMessage(messageRes, iconRes)
        }
    }

    override fun showSuccessMessage(messageRes: Int, iconRes: Int?) {
        val command = ShowSuccessMessageCommand(messageRes, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showSuccessMessage(messageRes, iconRes) }

        viewCommands.afterApply(command)
    }

    /**
     * Carries the Int overload and shares the tag showMessage with ShowMessageCommand.
     */
    inner class ShowMessage1Command(val messageRes: Int) : ViewCommand<LibraryListerView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.showMessage(messageRes)
        }
    }

    override fun showMessage(messageRes: Int) {
        val command = ShowMessage1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showMessage(messageRes) }

        viewCommands.afterApply(command)
    }

    /**
     * Errors, like every message command in this class, use Skip and are shown only to views
     * attached at call time.
     */
    inner class ShowError1Command(val messageRes: Int) : ViewCommand<LibraryListerView>("showError", SkipStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.showError(messageRes)
        }
    }

    override fun showError(messageRes: Int) {
        val command = ShowError1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showError(messageRes) }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<LibraryListerView>("showError", SkipStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.showError(message)
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showError(message) }

        viewCommands.afterApply(command)
    }

    /**
     * text and title are passed as given. If no view is attached, nothing is shared.
     */
    inner class ShareTextCommand(val text: String, val title: String) : ViewCommand<LibraryListerView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.shareText(text, title)
        }
    }

    override fun shareText(text: String, title: String) {
        val command = ShareTextCommand(text, title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.shareText(text, title) }

        viewCommands.afterApply(command)
    }

    /**
     * The player service is started through the view. A call made while no view is attached does
     * nothing and is not retried.
     */
    inner class StartPlayerServiceCommand : ViewCommand<LibraryListerView>("startPlayerService", SkipStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.startPlayerService()
        }
    }

    override fun startPlayerService() {
        val command = StartPlayerServiceCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.startPlayerService() }

        viewCommands.afterApply(command)
    }

    /**
     * Opening the store is one-shot under Skip and is not repeated when a view attaches.
     */
    inner class OpenPlayStoreCommand : ViewCommand<LibraryListerView>("openPlayStore", SkipStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.openPlayStore()
        }
    }

    override fun openPlayStore() {
        val command = OpenPlayStoreCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.openPlayStore() }

        viewCommands.afterApply(command)
    }

    /**
     * The stop request reaches only views attached at call time.
     */
    inner class StopCurrentlyPlayingMediaCommand : ViewCommand<LibraryListerView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.stopCurrentlyPlayingMedia()
        }
    }

    override fun stopCurrentlyPlayingMedia() {
        val command = StopCurrentlyPlayingMediaCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.stopCurrentlyPlayingMedia() }

        viewCommands.afterApply(command)
    }

    /**
     * Stores the list reference it was given and replays it to each newly attached view. A later
     * setBookCategories replaces this command, so only the latest list is kept. Changes made to
     * that same list object after the call are visible on replay.
     */
    inner class SetBookCategoriesCommand(val list: List<FeaturedBookCategoryEntity>) : ViewCommand<LibraryListerView>("setBookCategories", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryListerView) {
            view.setBookCategories(list)
        }
    }

    override fun setBookCategories(list: List<FeaturedBookCategoryEntity>) {
        val command = SetBookCategoriesCommand(list)
        viewCommands.beforeApply(command)

        // Categories sent while no view is attached are still delivered later, through replay of
        // the command queued above.
        if (hasNotView()) return
        views.forEach { it.setBookCategories(list) }

        viewCommands.afterApply(command)
    }
}
