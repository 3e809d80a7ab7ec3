/*
 * Sits between a presenter and the popular-books screen views: each PopularView call, including
 * those inherited from BaseMvpView, is wrapped in a ViewCommand, offered to the command queue,
 * then forwarded to every attached view. The queue decides what a view attaching later will see:
 * SkipStrategy commands reach only the views present at call time, while AddToEndSingleStrategy
 * commands stay queued, one per command class, and are replayed through apply(). Every override
 * follows the same order of beforeApply, attached-view check, direct delivery and afterApply, so
 * queued state is recorded even when no view is present.
 */
package ua.wellarix.ui.main.popular.lister

import android.view.View
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ua.wellarix.ui.main.library.entity.DetailedCategoriesEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

/**
 * Implements the view interface itself so a presenter can call it as if it were the screen;
 * MvpViewState supplies the views set, the viewCommands queue and hasNotView(). Each command is an
 * inner class whose tag string matches the method name; overloads share a tag but use separate
 * classes, told apart by a 1 suffix.
 */
class `PopularView$$State` : MvpViewState<PopularView>(), PopularView {

    /**
     * Captures the arguments at call time so apply() can repeat the exact call; apply() is the
     * path the queue uses when it replays a command, while the override below calls views
     * directly.
     */
    inner class ShareTextCommand(val text: String, val subject: String) :
        ViewCommand<PopularView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: PopularView) {
            view.shareText(text, subject)
        }
    }

    /**
     * Shows the shape shared by every override here; beforeApply must run before the early return
     * so that queued strategies record state even when no view is attached.
     */
    override fun shareText(text: String, subject: String) {
        val command = ShareTextCommand(text, subject)
        // SkipStrategy leaves the queue untouched, so a share request made while no view is
        // attached is dropped, not delivered later.
        viewCommands.beforeApply(command)

        // With no attached view both delivery and afterApply are skipped; only the beforeApply
        // step above has taken effect.
        if (hasNotView()) return

        // Every attached view gets the call directly with the same arguments, not through
        // command.apply().
        for (view in views) {
            view.shareText(text, subject)
        }
        // Runs only after every view has received the call, so the strategy can act on the queue
        // once delivery is done.
        viewCommands.afterApply(command)
    }

    /**
     * notificationTag may be null and is passed through as given; the tag and id travel together
     * so the view gets the same pair the presenter sent.
     */
    inner class CancelNotificationCommand(val notificationTag: String?, val notificationId: Int) :
        ViewCommand<PopularView>("cancelNotification", SkipStrategy::class.java) {
        override fun apply(view: PopularView) {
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
     * Starting the player service is skipped like other one-off actions, so a view that attaches
     * later does not start it a second time.
     */
    inner class StartPlayerServiceCommand :
        ViewCommand<PopularView>("startPlayerService", SkipStrategy::class.java) {
        override fun apply(view: PopularView) {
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

    inner class OpenPlayStoreCommand :
        ViewCommand<PopularView>("openPlayStore", SkipStrategy::class.java) {
        override fun apply(view: PopularView) {
            view.openPlayStore()
        }
    }

    /**
     * Not queued, so a Play Store request made before any view attaches has no later effect and is
     * never repeated on reattach.
     */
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
     * Stopping playback is delivered once to the views present; nothing is stored for later views.
     */
    inner class StopCurrentlyPlayingMediaCommand :
        ViewCommand<PopularView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {
        override fun apply(view: PopularView) {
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

    inner class VibrateCommand :
        ViewCommand<PopularView>("vibrate", SkipStrategy::class.java) {
        override fun apply(view: PopularView) {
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
     * Text variant of the info message; the Int variant below shares the showInfoMessage tag but
     * is a separate class, so each overload keeps its own arguments.
     */
    inner class ShowInfoMessage1Command(val message: String, val anchorView: View, val offsetX: Int, val offsetY: Int) :
        ViewCommand<PopularView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: PopularView) {
            view.showInfoMessage(message, anchorView, offsetX, offsetY)
        }
    }

    /**
     * anchorView and both offsets are forwarded unchanged; since the command is skipped, it is not
     * kept in the queue after this call.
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

    inner class ShowInfoMessageCommand(val messageRes: Int, val anchorView: View, val offsetX: Int, val offsetY: Int) :
        ViewCommand<PopularView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: PopularView) {
            view.showInfoMessage(messageRes, anchorView, offsetX, offsetY)
        }
    }

    /**
     * Kotlin picks this overload when the first argument is an Int resource id, for example
     * showInfoMessage(someRes, anchor, 0, 8), and the String one when it is text.
     */
    override fun showInfoMessage(messageRes: Int, anchorView: View, offsetX: Int, offsetY: Int) {
        val command = ShowInfoMessageCommand(messageRes, anchorView, offsetX, offsetY)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInfoMessage(messageRes, anchorView, offsetX, offsetY)
        }
        viewCommands.afterApply(command)
    }

    /**
     * First command here with AddToEndSingleStrategy: beforeApply removes any queued command of
     * this same class and appends the new one, so at most one hideBottomBar stays queued.
     */
    inner class HideBottomBarCommand :
        ViewCommand<PopularView>("hideBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PopularView) {
            view.hideBottomBar()
        }
    }

    /**
     * Worked order: hideBottomBar, showBottomBar, hideBottomBar leaves the queue as [show, hide],
     * because the first hide is removed when the second arrives; a view attaching later replays
     * show then hide and ends hidden, matching the last call.
     */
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
     * A separate class from HideBottomBarCommand, so it does not remove a queued hide; on replay
     * the bar ends in whichever state was requested last.
     */
    inner class ShowBottomBarCommand :
        ViewCommand<PopularView>("showBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PopularView) {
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

    inner class ShowToolbarCommand :
        ViewCommand<PopularView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PopularView) {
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
     * Pairs with ShowToolbarCommand the same way the bottom bar commands pair: both may be queued,
     * and the later one wins on replay.
     */
    inner class HideToolbarCommand :
        ViewCommand<PopularView>("hideToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PopularView) {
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

    inner class OpenMainCommand :
        ViewCommand<PopularView>("openMain", SkipStrategy::class.java) {
        override fun apply(view: PopularView) {
            view.openMain()
        }
    }

    /**
     * Navigation to the main screen happens only on views attached now; a skipped command cannot
     * reopen it after a configuration change.
     */
    override fun openMain() {
        val command = OpenMainCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openMain()
        }
        viewCommands.afterApply(command)
    }

    inner class SignOutUserCommand :
        ViewCommand<PopularView>("signOutUser", SkipStrategy::class.java) {
        override fun apply(view: PopularView) {
            view.signOutUser()
        }
    }

    /**
     * Sign-out is forwarded once to the attached views and never replayed.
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

    /**
     * The two layout modes are queued independently; replay applies whichever was called most
     * recently last, so the view ends in that mode.
     */
    inner class DrawFragmentsBelowStatusBarCommand :
        ViewCommand<PopularView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PopularView) {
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

    inner class DrawFragmentsBelowToolbarCommand :
        ViewCommand<PopularView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PopularView) {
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
     * Only the newest color survives: setToolbarColor(a) then setToolbarColor(b) leaves one
     * command holding b, and a reattached view receives only b.
     */
    inner class SetToolbarColorCommand(val color: Int) :
        ViewCommand<PopularView>("setToolbarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PopularView) {
            view.setToolbarColor(color)
        }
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

    /**
     * theme is passed as a plain Int; as with the color, a newer call replaces the queued one.
     */
    inner class SetToolbarThemeCommand(val theme: Int) :
        ViewCommand<PopularView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PopularView) {
            view.setToolbarTheme(theme)
        }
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

    /**
     * String title variant; being a different class from SetToolbarTitleCommand, a queued text
     * title and a queued resource title can both be kept, and replay applies them in the order
     * they were last set.
     */
    inner class SetToolbarTitle1Command(val title: String) :
        ViewCommand<PopularView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PopularView) {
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

    inner class SetToolbarTitleCommand(val titleRes: Int) :
        ViewCommand<PopularView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PopularView) {
            view.setToolbarTitle(titleRes)
        }
    }

    /**
     * Example: setToolbarTitle("Top") then setToolbarTitle(res) queues [text, res], so a late view
     * ends with the resource title; calling the text overload again moves the text command to the
     * end.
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

    /**
     * Progress visibility follows the bottom bar rule: showProgress then hideProgress queues
     * [show, hide], and a reattached view ends with progress hidden.
     */
    inner class HideProgressCommand :
        ViewCommand<PopularView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PopularView) {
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

    inner class ShowProgressCommand :
        ViewCommand<PopularView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PopularView) {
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
     * Both keyboard commands are skipped, so a keyboard request is never replayed on a view that
     * attaches later; anchorView is only handed to views present now.
     */
    inner class ShowKeyboardCommand(val anchorView: View) :
        ViewCommand<PopularView>("showKeyboard", SkipStrategy::class.java) {
        override fun apply(view: PopularView) {
            view.showKeyboard(anchorView)
        }
    }

    override fun showKeyboard(anchorView: View) {
        val command = ShowKeyboardCommand(anchorView)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showKeyboard(anchorView)
        }
        viewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand :
        ViewCommand<PopularView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: PopularView) {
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
     * iconRes is nullable and forwarded as given; what null means is left to the view.
     */
    inner class ShowSuccessMessage1Command(val message: String, val iconRes: Int?) :
        ViewCommand<PopularView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: PopularView) {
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

    inner class ShowSuccessMessageCommand(val messageRes: Int, val iconRes: Int?) :
        ViewCommand<PopularView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: PopularView) {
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
     * Here the 1 suffix marks the Int overload, unlike the info and success pairs above where it
     * marks the String one; the suffix only keeps class names distinct and says nothing about
     * argument type.
     */
    inner class ShowMessage1Command(val messageRes: Int) :
        ViewCommand<PopularView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: PopularView) {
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

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<PopularView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: PopularView) {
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
     * As with showMessage, ShowError1Command takes the resource id and ShowErrorCommand the text;
     * both are skipped, so an error shown with no view attached is lost.
     */
    inner class ShowError1Command(val messageRes: Int) :
        ViewCommand<PopularView>("showError", SkipStrategy::class.java) {
        override fun apply(view: PopularView) {
            view.showError(messageRes)
        }
    }

    override fun showError(messageRes: Int) {
        val command = ShowError1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(messageRes)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String) :
        ViewCommand<PopularView>("showError", SkipStrategy::class.java) {
        override fun apply(view: PopularView) {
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

    inner class OpenAuthInclusiveCommand :
        ViewCommand<PopularView>("openAuthInclusive", SkipStrategy::class.java) {
        override fun apply(view: PopularView) {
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
     * libraryType is forwarded unchanged to each attached view.
     */
    inner class OpenLibraryAccessCommand(val libraryType: String) :
        ViewCommand<PopularView>("openLibraryAccess", SkipStrategy::class.java) {
        override fun apply(view: PopularView) {
            view.openLibraryAccess(libraryType)
        }
    }

    override fun openLibraryAccess(libraryType: String) {
        val command = OpenLibraryAccessCommand(libraryType)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openLibraryAccess(libraryType)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: scrollHeaderWidgetToPosition(2) then scrollHeaderWidgetToPosition(5) keeps only the
     * command with 5, so a view attaching later is scrolled straight to 5 without passing through
     * 2.
     */
    inner class ScrollHeaderWidgetToPositionCommand(val position: Int) :
        ViewCommand<PopularView>("scrollHeaderWidgetToPosition", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PopularView) {
            view.scrollHeaderWidgetToPosition(position)
        }
    }

    override fun scrollHeaderWidgetToPosition(position: Int) {
        val command = ScrollHeaderWidgetToPositionCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.scrollHeaderWidgetToPosition(position)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Skipped, so the search button is shown only on views attached at call time; a view that
     * attaches later needs a fresh call.
     */
    inner class ShowSearchBtnCommand :
        ViewCommand<PopularView>("showSearchBtn", SkipStrategy::class.java) {
        override fun apply(view: PopularView) {
            view.showSearchBtn()
        }
    }

    override fun showSearchBtn() {
        val command = ShowSearchBtnCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSearchBtn()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenFiltersCommand :
        ViewCommand<PopularView>("openFilters", SkipStrategy::class.java) {
        override fun apply(view: PopularView) {
            view.openFilters()
        }
    }

    override fun openFilters() {
        val command = OpenFiltersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openFilters()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The rate-us flow is launched at most once per call and only on views present when it is
     * made.
     */
    inner class LaunchRateUsFlowCommand :
        ViewCommand<PopularView>("launchRateUsFlow", SkipStrategy::class.java) {
        override fun apply(view: PopularView) {
            view.launchRateUsFlow()
        }
    }

    override fun launchRateUsFlow() {
        val command = LaunchRateUsFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.launchRateUsFlow()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries all four values needed to open one category; being skipped, the navigation happens
     * only on the views present at call time.
     */
    inner class OpenCategoryDetailsCommand(val categoryId: String, val categoryName: String, val libraryPagerType: Int, val libraryId: String) :
        ViewCommand<PopularView>("openCategoryDetails", SkipStrategy::class.java) {
        override fun apply(view: PopularView) {
            view.openCategoryDetails(categoryId, categoryName, libraryPagerType, libraryId)
        }
    }

    override fun openCategoryDetails(categoryId: String, categoryName: String, libraryPagerType: Int, libraryId: String) {
        val command = OpenCategoryDetailsCommand(categoryId, categoryName, libraryPagerType, libraryId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openCategoryDetails(categoryId, categoryName, libraryPagerType, libraryId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The categories entity is held by reference in the command; the same object is passed to
     * every attached view.
     */
    inner class OpenCategoriesCommand(val categories: DetailedCategoriesEntity, val libraryPagerType: Int, val libraryId: String) :
        ViewCommand<PopularView>("openCategories", SkipStrategy::class.java) {
        override fun apply(view: PopularView) {
            view.openCategories(categories, libraryPagerType, libraryId)
        }
    }

    override fun openCategories(categories: DetailedCategoriesEntity, libraryPagerType: Int, libraryId: String) {
        val command = OpenCategoriesCommand(categories, libraryPagerType, libraryId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openCategories(categories, libraryPagerType, libraryId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * setUpLibraryLists takes no arguments, so replacing a queued copy changes only its place: it
     * moves to the end and is replayed after commands added before the newest call.
     */
    inner class SetUpLibraryListsCommand :
        ViewCommand<PopularView>("setUpLibraryLists", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PopularView) {
            view.setUpLibraryLists()
        }
    }

    override fun setUpLibraryLists() {
        val command = SetUpLibraryListsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setUpLibraryLists()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenSearchCommand(val libraryPagerType: Int, val libraryId: String) :
        ViewCommand<PopularView>("openSearch", SkipStrategy::class.java) {
        override fun apply(view: PopularView) {
            view.openSearch(libraryPagerType, libraryId)
        }
    }

    /**
     * libraryPagerType and libraryId are forwarded unchanged; a search opened with no view
     * attached is not opened later.
     */
    override fun openSearch(libraryPagerType: Int, libraryId: String) {
        val command = OpenSearchCommand(libraryPagerType, libraryId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openSearch(libraryPagerType, libraryId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The two icon commands are skipped and not queued, so neither undoes the other on replay; a
     * view attaching later shows neither change until one is called again.
     */
    inner class SetAudioBookCategoriesMenuItemIconCommand :
        ViewCommand<PopularView>("setAudioBookCategoriesMenuItemIcon", SkipStrategy::class.java) {
        override fun apply(view: PopularView) {
            view.setAudioBookCategoriesMenuItemIcon()
        }
    }

    override fun setAudioBookCategoriesMenuItemIcon() {
        val command = SetAudioBookCategoriesMenuItemIconCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setAudioBookCategoriesMenuItemIcon()
        }
        viewCommands.afterApply(command)
    }

    inner class SetBookCategoriesMenuItemIconCommand :
        ViewCommand<PopularView>("setBookCategoriesMenuItemIcon", SkipStrategy::class.java) {
        override fun apply(view: PopularView) {
            view.setBookCategoriesMenuItemIcon()
        }
    }

    override fun setBookCategoriesMenuItemIcon() {
        val command = SetBookCategoriesMenuItemIconCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setBookCategoriesMenuItemIcon()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Hide and show header pair like the bottom bar: hideHeader, showHeader, hideHeader queues
     * [show, hide], and a reattached view ends with the header hidden.
     */
    inner class HideHeaderCommand :
        ViewCommand<PopularView>("hideHeader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PopularView) {
            view.hideHeader()
        }
    }

    override fun hideHeader() {
        val command = HideHeaderCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideHeader()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowHeaderCommand :
        ViewCommand<PopularView>("showHeader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PopularView) {
            view.showHeader()
        }
    }

    override fun showHeader() {
        val command = ShowHeaderCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showHeader()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the list passed in; a later setHeaderBooks call replaces this command, so a reattached
     * view gets only the newest list, and an empty list is queued and replayed like any other.
     */
    inner class SetHeaderBooksCommand(val list: List<FeaturedBookEntity>) :
        ViewCommand<PopularView>("setHeaderBooks", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PopularView) {
            view.setHeaderBooks(list)
        }
    }

    /**
     * On replay the header is rebuilt in the order the latest header commands were added; for
     * example setHeaderBooks(list) then scrollHeaderWidgetToPosition(3) delivers the list before
     * the scroll.
     */
    override fun setHeaderBooks(list: List<FeaturedBookEntity>) {
        val command = SetHeaderBooksCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setHeaderBooks(list)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Captures all six values; bookType is a PresentationBookType passed through unchanged.
     */
    inner class OpenBookDetailsCommand(val bookId: String, val bookTitle: String, val bookImage: String, val bookAuthor: String, val bookType: PresentationBookType, val libraryId: String) :
        ViewCommand<PopularView>("openBookDetails", SkipStrategy::class.java) {
        override fun apply(view: PopularView) {
            view.openBookDetails(bookId, bookTitle, bookImage, bookAuthor, bookType, libraryId)
        }
    }

    /**
     * Skipped like the other open calls: if no view is attached when this runs, no book screen is
     * opened later.
     */
    override fun openBookDetails(bookId: String, bookTitle: String, bookImage: String, bookAuthor: String, bookType: PresentationBookType, libraryId: String) {
        val command = OpenBookDetailsCommand(bookId, bookTitle, bookImage, bookAuthor, bookType, libraryId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openBookDetails(bookId, bookTitle, bookImage, bookAuthor, bookType, libraryId)
        }
        viewCommands.afterApply(command)
    }

}
