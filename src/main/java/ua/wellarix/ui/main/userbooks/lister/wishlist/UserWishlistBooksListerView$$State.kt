/*
 * Buffers and forwards every UserWishlistBooksListerView call made by the presenter through Moxy's
 * MvpViewState. Each override wraps its arguments in a ViewCommand, lets the command's strategy
 * update the stored command queue, and then calls every attached view directly. When no view is
 * attached it stops after queuing. Moxy later replays the queued commands through each command's
 * apply when a view attaches. Commands use AddToEndSingleStrategy for screen state that must
 * survive reattachment, such as books, empty state, progress and toolbar. One-off actions such as
 * navigation, messages and keyboard calls use SkipStrategy and are never kept.
 */
package ua.wellarix.ui.main.userbooks.lister.wishlist

import android.view.View
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

/**
 * Implements the view interface itself, so the presenter can call it whether or not a real view
 * exists. The inherited viewCommands queue and views set are the only shared state, and every
 * method below touches them in the same order: beforeApply, hasNotView check, dispatch to views,
 * afterApply.
 */
class `UserWishlistBooksListerView$$State` : MvpViewState<UserWishlistBooksListerView>(),
        UserWishlistBooksListerView {

    /**
     * Example: while detached, setBooks(listA) and then setBooks(listB) leave only the second
     * SetBooksCommand queued, because AddToEndSingleStrategy drops the earlier command of the same
     * class. On attach, the view receives setBooks(listB) once.
     */
    override fun setBooks(booksList: List<FeaturedBookEntity>) {
        val command = SetBooksCommand(booksList)
        // The command is recorded before the hasNotView check, so an AddToEndSingle command is
        // kept even when nothing is attached to receive it now.
        viewCommands.beforeApply(command)

        // With no attached view, the method returns after queuing; the call reaches a view only
        // later through replay, and only if the strategy kept it.
        if (hasNotView()) return

        // views may hold more than one attached view, and each one receives the call with the same
        // arguments.
        for (view in views) {
            view.setBooks(booksList)
        }

        // Runs only after a live dispatch, giving the strategy a chance to adjust the queue once
        // the command has been applied.
        viewCommands.afterApply(command)
    }

    /**
     * Uses SkipStrategy, so a navigation request made while no view is attached is not stored and
     * is lost rather than replayed later.
     */
    override fun openBookDetails(
        bookId: String,
        bookTitle: String,
        bookImage: String,
        bookAuthor: String,
        bookType: PresentationBookType,
        libraryId: String
    ) {
        val command = OpenBookDetailsCommand(
            bookId,
            bookTitle,
            bookImage,
            bookAuthor,
            bookType,
            libraryId
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openBookDetails(
                bookId,
                bookTitle,
                bookImage,
                bookAuthor,
                bookType,
                libraryId
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * ShowEmptyStateCommand and HideEmptyStateCommand are different classes, so AddToEndSingle
     * does not make one replace the other. Both can stay queued, and replay applies them in the
     * order they were called.
     */
    override fun showEmptyState(icon: Int, notice: Int) {
        val command = ShowEmptyStateCommand(icon, notice)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showEmptyState(icon, notice)
        }

        viewCommands.afterApply(command)
    }

    override fun hideEmptyState() {
        val command = HideEmptyStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideEmptyState()
        }

        viewCommands.afterApply(command)
    }

    override fun showBookDeletedSnackBar() {
        val command = ShowBookDeletedSnackBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showBookDeletedSnackBar()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skip strategy: the view is told about a restored book and its position only if it is
     * attached at the time of the call; a detached view never learns of it through replay.
     */
    override fun bookRestored(book: FeaturedBookEntity, position: Int) {
        val command = BookRestoredCommand(book, position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.bookRestored(book, position)
        }

        viewCommands.afterApply(command)
    }

    override fun showcaseDeletionFunctionality() {
        val command = ShowcaseDeletionFunctionalityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showcaseDeletionFunctionality()
        }

        viewCommands.afterApply(command)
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
     * Both showError overloads use the "showError" tag but separate command classes,
     * ShowError1Command for a resource id and ShowErrorCommand for text. Both are Skip, so neither
     * is queued.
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

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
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

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(message)
        }

        viewCommands.afterApply(command)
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
     * The loop variable is named mvpView because the parameter already uses the name view for the
     * Android View being passed through.
     */
    override fun showKeyboard(view: View) {
        val command = ShowKeyboardCommand(view)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (mvpView in views) {
            mvpView.showKeyboard(view)
        }

        viewCommands.afterApply(command)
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
     * Progress visibility is queued state: after a reattach, the queued show and hide commands
     * replay in their original order, so the view ends on whichever was called last.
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
     * The resource-id and string overloads build SetToolbarTitleCommand and
     * SetToolbarTitle1Command. Being different classes, a queued title of one kind does not remove
     * a queued title of the other.
     */
    override fun setToolbarTitle(titleRes: Int) {
        val command = SetToolbarTitleCommand(titleRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setToolbarTitle(titleRes)
        }

        viewCommands.afterApply(command)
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

    override fun setToolbarTheme(theme: Int) {
        val command = SetToolbarThemeCommand(theme)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setToolbarTheme(theme)
        }

        viewCommands.afterApply(command)
    }

    override fun setToolbarColor(color: Int) {
        val command = SetToolbarColorCommand(color)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setToolbarColor(color)
        }

        viewCommands.afterApply(command)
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
     * Skip strategy: sign-out reaches only views attached at call time and is not replayed.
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
     * Toolbar visibility uses AddToEndSingle, so a reattached view gets back the hide or show
     * calls still in the queue.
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

    override fun showToolbar() {
        val command = ShowToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToolbar()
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
     * The command holds anchorView, but under SkipStrategy it is not queued, so it keeps no
     * reference past this call.
     */
    override fun showInfoMessage(message: String, anchorView: View, offsetX: Int, offsetY: Int) {
        val command = ShowInfoMessage1Command(message, anchorView, offsetX, offsetY)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInfoMessage(message, anchorView, offsetX, offsetY)
        }

        viewCommands.afterApply(command)
    }

    override fun showInfoMessage(messageRes: Int, anchorView: View, offsetX: Int, offsetY: Int) {
        val command = ShowInfoMessageCommand(messageRes, anchorView, offsetX, offsetY)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInfoMessage(messageRes, anchorView, offsetX, offsetY)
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

    override fun stopCurrentlyPlayingMedia() {
        val command = StopCurrentlyPlayingMediaCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.stopCurrentlyPlayingMedia()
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
     * tag may be null and is passed through to each view unchanged.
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

    override fun shareText(subject: String, text: String) {
        val command = ShareTextCommand(subject, text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.shareText(subject, text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each nested command stores the call's arguments and a tag name with a strategy class. Moxy
     * consults the strategy when the command enters the queue, and calls apply to re-run the same
     * view method during replay.
     */
    inner class ShareTextCommand(val subject: String, val text: String) : ViewCommand<UserWishlistBooksListerView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.shareText(subject, text) }
    }

    inner class CancelNotificationCommand(private val tag: String?, val id: Int) : ViewCommand<UserWishlistBooksListerView>("cancelNotification", SkipStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.cancelNotification(tag, id) }
    }

    inner class StartPlayerServiceCommand : ViewCommand<UserWishlistBooksListerView>("startPlayerService", SkipStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.startPlayerService() }
    }

    inner class OpenPlayStoreCommand : ViewCommand<UserWishlistBooksListerView>("openPlayStore", SkipStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.openPlayStore() }
    }

    inner class StopCurrentlyPlayingMediaCommand : ViewCommand<UserWishlistBooksListerView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.stopCurrentlyPlayingMedia() }
    }

    inner class VibrateCommand : ViewCommand<UserWishlistBooksListerView>("vibrate", SkipStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.vibrate() }
    }

    inner class ShowInfoMessage1Command(val message: String, val anchorView: View, val offsetX: Int, val offsetY: Int) : ViewCommand<UserWishlistBooksListerView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.showInfoMessage(message, anchorView, offsetX, offsetY) }
    }

    inner class ShowInfoMessageCommand(val messageRes: Int, val anchorView: View, val offsetX: Int, val offsetY: Int) : ViewCommand<UserWishlistBooksListerView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.showInfoMessage(messageRes, anchorView, offsetX, offsetY) }
    }

    /**
     * Bottom bar, toolbar, layout and toolbar style commands from here on use
     * AddToEndSingleStrategy, so each class keeps at most its latest instance in the queue.
     */
    inner class HideBottomBarCommand : ViewCommand<UserWishlistBooksListerView>("hideBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.hideBottomBar() }
    }

    inner class ShowBottomBarCommand : ViewCommand<UserWishlistBooksListerView>("showBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.showBottomBar() }
    }

    inner class ShowToolbarCommand : ViewCommand<UserWishlistBooksListerView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.showToolbar() }
    }

    inner class HideToolbarCommand : ViewCommand<UserWishlistBooksListerView>("hideToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.hideToolbar() }
    }

    inner class OpenMainCommand : ViewCommand<UserWishlistBooksListerView>("openMain", SkipStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.openMain() }
    }

    inner class SignOutUserCommand : ViewCommand<UserWishlistBooksListerView>("signOutUser", SkipStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.signOutUser() }
    }

    inner class DrawFragmentsBelowStatusBarCommand : ViewCommand<UserWishlistBooksListerView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.drawFragmentsBelowStatusBar() }
    }

    inner class DrawFragmentsBelowToolbarCommand : ViewCommand<UserWishlistBooksListerView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.drawFragmentsBelowToolbar() }
    }

    inner class SetToolbarColorCommand(val color: Int) : ViewCommand<UserWishlistBooksListerView>("setToolbarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.setToolbarColor(color) }
    }

    inner class SetToolbarThemeCommand(val theme: Int) : ViewCommand<UserWishlistBooksListerView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.setToolbarTheme(theme) }
    }

    inner class SetToolbarTitle1Command(val title: String) : ViewCommand<UserWishlistBooksListerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.setToolbarTitle(title) }
    }

    inner class SetToolbarTitleCommand(val titleRes: Int) : ViewCommand<UserWishlistBooksListerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.setToolbarTitle(titleRes) }
    }

    inner class HideProgressCommand : ViewCommand<UserWishlistBooksListerView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.hideProgress() }
    }

    inner class ShowProgressCommand : ViewCommand<UserWishlistBooksListerView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.showProgress() }
    }

    /**
     * The property view is the Android View to focus; apply's parameter of the same name is the
     * MVP view, so this.view is needed to pass the stored Android View rather than the parameter.
     */
    inner class ShowKeyboardCommand(val view: View) : ViewCommand<UserWishlistBooksListerView>("showKeyboard", SkipStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.showKeyboard(this.view) }
    }

    inner class HideKeyboardCommand : ViewCommand<UserWishlistBooksListerView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.hideKeyboard() }
    }

    inner class ShowSuccessMessage1Command(val message: String, val iconRes: Int?) : ViewCommand<UserWishlistBooksListerView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.showSuccessMessage(message, iconRes) }
    }

    inner class ShowSuccessMessageCommand(val messageRes: Int, val iconRes: Int?) : ViewCommand<UserWishlistBooksListerView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.showSuccessMessage(messageRes, iconRes) }
    }

    inner class ShowMessage1Command(val messageRes: Int) : ViewCommand<UserWishlistBooksListerView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.showMessage(messageRes) }
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<UserWishlistBooksListerView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.showMessage(message) }
    }

    /**
     * The 1 suffix only tells apart the classes built for overloaded methods; the overloads still
     * share one tag string.
     */
    inner class ShowError1Command(val messageRes: Int) : ViewCommand<UserWishlistBooksListerView>("showError", SkipStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.showError(messageRes) }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<UserWishlistBooksListerView>("showError", SkipStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.showError(message) }
    }

    inner class OpenAuthInclusiveCommand : ViewCommand<UserWishlistBooksListerView>("openAuthInclusive", SkipStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.openAuthInclusive() }
    }

    inner class ShowcaseDeletionFunctionalityCommand : ViewCommand<UserWishlistBooksListerView>("showcaseDeletionFunctionality", SkipStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.showcaseDeletionFunctionality() }
    }

    inner class BookRestoredCommand(val book: FeaturedBookEntity, val position: Int) : ViewCommand<UserWishlistBooksListerView>("bookRestored", SkipStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.bookRestored(book, position) }
    }

    inner class ShowBookDeletedSnackBarCommand : ViewCommand<UserWishlistBooksListerView>("showBookDeletedSnackBar", SkipStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.showBookDeletedSnackBar() }
    }

    inner class HideEmptyStateCommand : ViewCommand<UserWishlistBooksListerView>("hideEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.hideEmptyState() }
    }

    /**
     * icon and notice are stored as given and passed back unchanged on replay.
     */
    inner class ShowEmptyStateCommand(val icon: Int, val notice: Int) : ViewCommand<UserWishlistBooksListerView>("showEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.showEmptyState(icon, notice) }
    }

    /**
     * The list reference is stored, not copied, so replay hands the view whatever that list object
     * contains at replay time.
     */
    inner class SetBooksCommand(val booksList: List<FeaturedBookEntity>) : ViewCommand<UserWishlistBooksListerView>("setBooks", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.setBooks(booksList) }
    }

    /**
     * Carries all six book-detail arguments, but under SkipStrategy this command is never queued,
     * so its apply is not used for replay.
     */
    inner class OpenBookDetailsCommand(val bookId: String, val bookTitle: String, val bookImage: String, val bookAuthor: String, val bookType: PresentationBookType, val libraryId: String) : ViewCommand<UserWishlistBooksListerView>("openBookDetails", SkipStrategy::class.java) {
        override fun apply(view: UserWishlistBooksListerView) { view.openBookDetails(bookId, bookTitle, bookImage, bookAuthor, bookType, libraryId) }
    }
}
