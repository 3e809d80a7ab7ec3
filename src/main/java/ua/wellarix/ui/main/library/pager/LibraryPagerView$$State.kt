/*
 * Records and forwards every call a presenter makes on LibraryPagerView, following Moxy's
 * view-state pattern. Each overriding method wraps its arguments in one of the inner ViewCommand
 * classes and passes it to viewCommands.beforeApply so the command's strategy can update the
 * stored queue. It then calls the same method on each attached view and finally calls afterApply.
 * Commands built with AddToEndSingleStrategy stay in the queue, so a view that attaches later can
 * be brought back to the latest toolbar, bottom bar, progress and layout state. SkipStrategy
 * commands are not kept and reach only the views attached at the moment of the call.
 */
package ua.wellarix.ui.main.library.pager

import android.view.View
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ua.wellarix.ui.main.library.entity.DetailedCategoriesEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

/**
 * Each method below keeps the same four steps in the same order: build the command, beforeApply,
 * return early if no view is attached, deliver to every view, then afterApply. Any new method on
 * LibraryPagerView or BaseMvpView needs both an override here and a matching command class, or the
 * build will not compile.
 */
class `LibraryPagerView$$State` : MvpViewState<LibraryPagerView>(), LibraryPagerView {
    override fun refresh() {
        val viewCommand = RefreshCommand()
        // beforeApply runs before the attached-view check, so the strategy sees the command even
        // when nothing is attached. For RefreshCommand, which uses SkipStrategy, this stores
        // nothing.
        viewCommands.beforeApply(viewCommand)

        // With no attached view the method returns here and afterApply is never reached. A Skip
        // command such as this refresh is therefore dropped for good and is not delivered when a
        // view attaches later.
        if (hasNotView()) return

        // Delivery calls the view method directly with the original argument, not through the
        // command's apply. Both paths must stay in step when a signature changes.
        for (view in views) {
            view.refresh()
        }

        // afterApply must come after the loop, because the strategy's post-delivery step expects
        // every attached view to have already received the call.
        viewCommands.afterApply(viewCommand)
    }

    override fun showSearchBtn() {
        val viewCommand = ShowSearchBtnCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showSearchBtn()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun openCategoryDetails(
        categoryId: String,
        categoryName: String,
        libraryPagerType: Int,
        libraryId: String
    ) {
        // The command captures all four arguments in declaration order. Because it uses
        // SkipStrategy it is not kept, so the navigation happens only if a view is attached right
        // now.
        val viewCommand = OpenCategoryDetailsCommand(categoryId, categoryName, libraryPagerType, libraryId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.openCategoryDetails(categoryId, categoryName, libraryPagerType, libraryId)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Takes six arguments that are forwarded in this exact order here and again in
     * OpenBookDetailsCommand.apply. Reordering the parameters means changing the constructor, this
     * loop and apply together.
     */
    override fun openBookDetails(
        bookId: String,
        bookTitle: String,
        bookImage: String,
        bookAuthor: String,
        bookType: PresentationBookType,
        libraryId: String
    ) {
        // Two arguments of the same type can be swapped without a compile error, for example
        // bookTitle and bookAuthor, which are both String. Keep the order identical across the
        // three call sites.
        val viewCommand = OpenBookDetailsCommand(bookId, bookTitle, bookImage, bookAuthor, bookType, libraryId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.openBookDetails(bookId, bookTitle, bookImage, bookAuthor, bookType, libraryId)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun setAudioBookCategoriesMenuItemIcon() {
        // This is one of two menu-icon commands, and both use SkipStrategy, so a view that
        // attaches later gets neither icon call replayed. The icon must be set again by the caller
        // after attaching.
        val viewCommand = SetAudioBookCategoriesMenuItemIconCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setAudioBookCategoriesMenuItemIcon()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun setBookCategoriesMenuItemIcon() {
        val viewCommand = SetBookCategoriesMenuItemIconCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setBookCategoriesMenuItemIcon()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun openCategories(
        categories: DetailedCategoriesEntity,
        libraryPagerType: Int,
        libraryId: String
    ) {
        // The categories object is handed to each view as the same instance that the command
        // holds.
        val viewCommand = OpenCategoriesCommand(categories, libraryPagerType, libraryId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.openCategories(categories, libraryPagerType, libraryId)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun openSearch(libraryPagerType: Int, libraryId: String) {
        // Search opening is a one-shot Skip command, so it is lost if it is issued while no view
        // is attached.
        val viewCommand = OpenSearchCommand(libraryPagerType, libraryId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.openSearch(libraryPagerType, libraryId)
        }

        viewCommands.afterApply(viewCommand)
    }


    override fun openMain() {
        val viewCommand = OpenMainCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.openMain()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun signOutUser() {
        // Sign-out is a Skip command: issued with no view attached, it reaches no view and is not
        // retried.
        val viewCommand = SignOutUserCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.signOutUser()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun drawFragmentsBelowStatusBar() {
        // This and DrawFragmentsBelowToolbarCommand use AddToEndSingleStrategy and are separate
        // commands. A replay runs them in the order they were last issued, so the one issued last
        // decides the layout a newly attached view ends up with.
        val viewCommand = DrawFragmentsBelowStatusBarCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.drawFragmentsBelowStatusBar()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun drawFragmentsBelowToolbar() {
        // For example, calling below status bar, then below toolbar, then below status bar again
        // leaves the queue as toolbar followed by status bar. A freshly attached view therefore
        // finishes drawn below the status bar.
        val viewCommand = DrawFragmentsBelowToolbarCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.drawFragmentsBelowToolbar()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun hideToolbar() {
        // hideToolbar and showToolbar are kept as two queued entries. Calling hide then show
        // replays hide then show, so the toolbar ends visible. Calling hide again moves hide to
        // the end of the queue, so the toolbar ends hidden.
        val viewCommand = HideToolbarCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.hideToolbar()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showToolbar() {
        val viewCommand = ShowToolbarCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showToolbar()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showBottomBar() {
        // Bottom-bar visibility follows the same rule as the toolbar: whichever of show and hide
        // was issued last sits at the end of the queue and wins on replay.
        val viewCommand = ShowBottomBarCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showBottomBar()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun stopCurrentlyPlayingMedia() {
        // Stopping media is not stored, so a view attaching after this call will not stop playback
        // on its own.
        val viewCommand = StopCurrentlyPlayingMediaCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.stopCurrentlyPlayingMedia()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun vibrate() {
        // Vibration fires once, only on the views attached now, and is never replayed.
        val viewCommand = VibrateCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.vibrate()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun openPlayStore() {
        // Opening the store is not replayed, so rotating or re-attaching a view does not open it a
        // second time.
        val viewCommand = OpenPlayStoreCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.openPlayStore()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun hideBottomBar() {
        val viewCommand = HideBottomBarCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.hideBottomBar()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun setToolbarTitle(title: String) {
        // The String overload uses SetToolbarTitle1Command and the Int overload uses
        // SetToolbarTitleCommand, because each command class holds a differently typed argument.
        // Both classes carry the tag setToolbarTitle.
        val viewCommand = SetToolbarTitle1Command(title)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setToolbarTitle(title)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun setToolbarTitle(titleId: Int) {
        // A resource-id title is kept for replay through AddToEndSingleStrategy, so a re-attached
        // view shows the last title id set through this overload.
        val viewCommand = SetToolbarTitleCommand(titleId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setToolbarTitle(titleId)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun setToolbarColor(color: Int) {
        // The colour Int is stored unchanged and re-applied to a later view as is.
        val viewCommand = SetToolbarColorCommand(color)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setToolbarColor(color)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun setToolbarTheme(theme: Int) {
        // The theme Int is kept in the queue so a re-attached view gets the last theme set.
        val viewCommand = SetToolbarThemeCommand(theme)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setToolbarTheme(theme)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun hideProgress() {
        // hideProgress and showProgress are separate queued entries. After show then hide, a newly
        // attached view replays both in that order and ends with progress hidden.
        val viewCommand = HideProgressCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showProgress() {
        val viewCommand = ShowProgressCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showKeyboard(view: View) {
        // The command holds the target View passed in. It uses SkipStrategy, so that View is used
        // only for this one delivery.
        val viewCommand = ShowKeyboardCommand(view)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        // The loop variable is named libraryPagerView because the parameter is already called
        // view. That parameter must reach each attached view unchanged.
        for (libraryPagerView in views) {
            libraryPagerView.showKeyboard(view)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun hideKeyboard() {
        // Keyboard hiding is a Skip command, so it affects only views attached at the time of the
        // call.
        val viewCommand = HideKeyboardCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.hideKeyboard()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showSuccessMessage(message: String, duration: Int?) {
        // duration is nullable and is passed through as given, so null reaches the view unchanged
        // for it to handle.
        val viewCommand = ShowSuccessMessage1Command(message, duration)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showSuccessMessage(message, duration)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showSuccessMessage(messageId: Int, duration: Int?) {
        // This is the resource-id counterpart of the String overload above and behaves the same
        // way apart from the argument type.
        val viewCommand = ShowSuccessMessageCommand(messageId, duration)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showSuccessMessage(messageId, duration)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showMessage(message: String) {
        // Messages use SkipStrategy, so a message issued while no view is attached is never shown.
        val viewCommand = ShowMessageCommand(message)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(message)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showMessage(messageId: Int) {
        val viewCommand = ShowMessage1Command(messageId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(messageId)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showError(errorMessage: String) {
        // Errors, like messages, are not kept. An error raised while detached is dropped rather
        // than shown on re-attach.
        val viewCommand = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showError(errorMessage)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showError(errorMessageId: Int) {
        val viewCommand = ShowError1Command(errorMessageId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showError(errorMessageId)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun startPlayerService() {
        // Starting the player service goes only to views attached now and is not repeated when a
        // view re-attaches.
        val viewCommand = StartPlayerServiceCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.startPlayerService()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showInfoMessage(message: String, targetView: View, length: Int, position: Int) {
        // The command captures the message, the target View, length and position in that order.
        // apply passes them on in the same order.
        val viewCommand = ShowInfoMessage1Command(message, targetView, length, position)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showInfoMessage(message, targetView, length, position)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showInfoMessage(messageId: Int, targetView: View, length: Int, position: Int) {
        val viewCommand = ShowInfoMessageCommand(messageId, targetView, length, position)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showInfoMessage(messageId, targetView, length, position)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun cancelNotification(tag: String?, notificationId: Int) {
        // tag may be null and is forwarded as is, alongside notificationId.
        val viewCommand = CancelNotificationCommand(tag, notificationId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.cancelNotification(tag, notificationId)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun shareText(text: String, title: String) {
        // text is the first argument and title the second, both here and in ShareTextCommand.
        val viewCommand = ShareTextCommand(text, title)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.shareText(text, title)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Tagged shareText with SkipStrategy, so the command is never stored for replay. arg0 carries
     * the text and arg1 the title.
     */
    inner class ShareTextCommand(val arg0: String, val arg1: String) :
        ViewCommand<LibraryPagerView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.shareText(arg0, arg1)
        }
    }

    /**
     * arg0 is the nullable tag and arg1 the notification id, matching cancelNotification's
     * parameter order.
     */
    inner class CancelNotificationCommand(val arg0: String?, val arg1: Int) :
        ViewCommand<LibraryPagerView>("cancelNotification", SkipStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.cancelNotification(arg0, arg1)
        }
    }

    inner class StartPlayerServiceCommand :
        ViewCommand<LibraryPagerView>("startPlayerService", SkipStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.startPlayerService()
        }
    }

    inner class OpenPlayStoreCommand :
        ViewCommand<LibraryPagerView>("openPlayStore", SkipStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.openPlayStore()
        }
    }

    inner class StopCurrentlyPlayingMediaCommand :
        ViewCommand<LibraryPagerView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.stopCurrentlyPlayingMedia()
        }
    }

    inner class VibrateCommand :
        ViewCommand<LibraryPagerView>("vibrate", SkipStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.vibrate()
        }
    }

    /**
     * This is the String-message variant, and ShowInfoMessageCommand is the resource-id variant.
     * Both use the tag showInfoMessage, and arg2 and arg3 are length and position.
     */
    inner class ShowInfoMessage1Command(val arg0: String, val arg1: View, val arg2: Int, val arg3: Int) :
        ViewCommand<LibraryPagerView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.showInfoMessage(arg0, arg1, arg2, arg3)
        }
    }

    inner class ShowInfoMessageCommand(val arg0: Int, val arg1: View, val arg2: Int, val arg3: Int) :
        ViewCommand<LibraryPagerView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.showInfoMessage(arg0, arg1, arg2, arg3)
        }
    }

    /**
     * AddToEndSingleStrategy keeps one entry for this command at the end of the queue, so it is
     * re-applied to views that attach later.
     */
    inner class HideBottomBarCommand :
        ViewCommand<LibraryPagerView>("hideBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.hideBottomBar()
        }
    }

    inner class ShowBottomBarCommand :
        ViewCommand<LibraryPagerView>("showBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.showBottomBar()
        }
    }

    /**
     * ShowToolbarCommand and HideToolbarCommand are different classes with different tags, so each
     * keeps its own single entry in the queue.
     */
    inner class ShowToolbarCommand :
        ViewCommand<LibraryPagerView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.showToolbar()
        }
    }

    inner class HideToolbarCommand :
        ViewCommand<LibraryPagerView>("hideToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.hideToolbar()
        }
    }

    /**
     * openMain uses SkipStrategy, so the navigation is never replayed on re-attach.
     */
    inner class OpenMainCommand :
        ViewCommand<LibraryPagerView>("openMain", SkipStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.openMain()
        }
    }

    inner class SignOutUserCommand :
        ViewCommand<LibraryPagerView>("signOutUser", SkipStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.signOutUser()
        }
    }

    /**
     * Queued with AddToEndSingleStrategy together with DrawFragmentsBelowToolbarCommand. Their
     * relative order in the queue decides the final layout on replay.
     */
    inner class DrawFragmentsBelowStatusBarCommand :
        ViewCommand<LibraryPagerView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.drawFragmentsBelowStatusBar()
        }
    }

    inner class DrawFragmentsBelowToolbarCommand :
        ViewCommand<LibraryPagerView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.drawFragmentsBelowToolbar()
        }
    }

    /**
     * arg0 is the colour Int passed to setToolbarColor.
     */
    inner class SetToolbarColorCommand(val arg0: Int) :
        ViewCommand<LibraryPagerView>("setToolbarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.setToolbarColor(arg0)
        }
    }

    /**
     * arg0 is the theme Int passed to setToolbarTheme.
     */
    inner class SetToolbarThemeCommand(val arg0: Int) :
        ViewCommand<LibraryPagerView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.setToolbarTheme(arg0)
        }
    }

    /**
     * Holds a String title. SetToolbarTitleCommand below holds the Int form, and both are queued
     * with AddToEndSingleStrategy.
     */
    inner class SetToolbarTitle1Command(val arg0: String) :
        ViewCommand<LibraryPagerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.setToolbarTitle(arg0)
        }
    }

    inner class SetToolbarTitleCommand(val arg0: Int) :
        ViewCommand<LibraryPagerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.setToolbarTitle(arg0)
        }
    }

    /**
     * This progress-state command stays in the queue so a re-attached view gets the latest
     * progress visibility.
     */
    inner class HideProgressCommand :
        ViewCommand<LibraryPagerView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand :
        ViewCommand<LibraryPagerView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.showProgress()
        }
    }

    /**
     * arg0 is the View to show the keyboard for. SkipStrategy means the command is not kept after
     * delivery.
     */
    inner class ShowKeyboardCommand(val arg0: View) :
        ViewCommand<LibraryPagerView>("showKeyboard", SkipStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.showKeyboard(arg0)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<LibraryPagerView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.hideKeyboard()
        }
    }

    /**
     * arg1 is the nullable duration. The String and Int message forms use two separate command
     * classes under the same tag.
     */
    inner class ShowSuccessMessage1Command(val arg0: String, val arg1: Int?) :
        ViewCommand<LibraryPagerView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.showSuccessMessage(arg0, arg1)
        }
    }

    inner class ShowSuccessMessageCommand(val arg0: Int, val arg1: Int?) :
        ViewCommand<LibraryPagerView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.showSuccessMessage(arg0, arg1)
        }
    }

    /**
     * The numbering is reversed compared with the error commands: here ShowMessage1Command holds
     * the Int form and ShowMessageCommand the String form.
     */
    inner class ShowMessage1Command(val arg0: Int) :
        ViewCommand<LibraryPagerView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.showMessage(arg0)
        }
    }

    inner class ShowMessageCommand(val arg0: String) :
        ViewCommand<LibraryPagerView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.showMessage(arg0)
        }
    }

    /**
     * ShowError1Command holds the Int id and ShowErrorCommand the String message. Both are Skip
     * commands tagged showError.
     */
    inner class ShowError1Command(val arg0: Int) :
        ViewCommand<LibraryPagerView>("showError", SkipStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.showError(arg0)
        }
    }

    inner class ShowErrorCommand(val arg0: String) :
        ViewCommand<LibraryPagerView>("showError", SkipStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.showError(arg0)
        }
    }

    inner class ShowSearchBtnCommand :
        ViewCommand<LibraryPagerView>("showSearchBtn", SkipStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.showSearchBtn()
        }
    }

    inner class RefreshCommand :
        ViewCommand<LibraryPagerView>("refresh", SkipStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.refresh()
        }
    }

    inner class OpenCategoryDetailsCommand(
        val categoryId: String,
        val categoryName: String,
        val libraryPagerType: Int,
        val libraryId: String
    ) : ViewCommand<LibraryPagerView>("openCategoryDetails", SkipStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.openCategoryDetails(categoryId, categoryName, libraryPagerType, libraryId)
        }
    }

    /**
     * Its fields keep the interface's parameter names rather than arg0 and so on. apply reads them
     * in declaration order.
     */
    inner class OpenBookDetailsCommand(
        val bookId: String,
        val bookTitle: String,
        val bookImage: String,
        val bookAuthor: String,
        val bookType: PresentationBookType,
        val libraryId: String
    ) : ViewCommand<LibraryPagerView>("openBookDetails", SkipStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.openBookDetails(bookId, bookTitle, bookImage, bookAuthor, bookType, libraryId)
        }
    }

    inner class SetAudioBookCategoriesMenuItemIconCommand :
        ViewCommand<LibraryPagerView>("setAudioBookCategoriesMenuItemIcon", SkipStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.setAudioBookCategoriesMenuItemIcon()
        }
    }

    inner class SetBookCategoriesMenuItemIconCommand :
        ViewCommand<LibraryPagerView>("setBookCategoriesMenuItemIcon", SkipStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.setBookCategoriesMenuItemIcon()
        }
    }

    /**
     * Holds the categories entity together with the pager type and library id, and forwards all
     * three in order.
     */
    inner class OpenCategoriesCommand(
        val categories: DetailedCategoriesEntity,
        val libraryPagerType: Int,
        val libraryId: String
    ) : ViewCommand<LibraryPagerView>("openCategories", SkipStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.openCategories(categories, libraryPagerType, libraryId)
        }
    }

    /**
     * Holds only the pager type and library id. Search is opened once and never replayed.
     */
    inner class OpenSearchCommand(
        val libraryPagerType: Int,
        val libraryId: String
    ) : ViewCommand<LibraryPagerView>("openSearch", SkipStrategy::class.java) {
        override fun apply(view: LibraryPagerView) {
            view.openSearch(libraryPagerType, libraryId)
        }
    }

}
