/*
 * Records and forwards calls made on PurchasedBooksListerView so a presenter can call the view
 * whether or not one is attached. Each override wraps its arguments in an inner ViewCommand and
 * hands it to viewCommands.beforeApply, which lets the command's strategy update the saved queue.
 * It then calls the same method on every attached view and finally calls afterApply. Commands
 * built with AddToEndSingleStrategy stay in the queue, one latest per command type, and are
 * replayed to a view when it attaches. SkipStrategy commands are never queued, so they reach only
 * views attached at the moment of the call and are lost otherwise.
 */
package ua.wellarix.ui.main.userbooks.lister.purchased

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

/**
 * Must implement every method of PurchasedBooksListerView, including those it inherits from
 * BaseMvpView, so a method added to the interface stops this class compiling until a matching
 * override and command are written here.
 */
class `PurchasedBooksListerView$$State` : MvpViewState<PurchasedBooksListerView>(),
    PurchasedBooksListerView {

    override fun openMain() {
        val command = OpenMainCommand()
        // beforeApply runs before the attach check so that state-keeping strategies record the
        // command even when no view is attached; for a SkipStrategy command like this one the
        // queue is left as it was.
        viewCommands.beforeApply(command)
        // With no attached view the call ends here, so a skipped command is simply dropped while
        // an AddToEndSingle command waits in the queue for the next attach.
        if (hasNotView()) return
        // Every attached view gets the call directly; the command object is not used for this live
        // delivery.
        views.forEach { it.openMain() }
        // afterApply is reached only on the delivered path, after all attached views have been
        // called.
        viewCommands.afterApply(command)
    }

    /**
     * The string is the command tag; apply is what the queue uses when replaying to an attaching
     * view, which a SkipStrategy command never reaches because it is never stored.
     */
    inner class OpenMainCommand : ViewCommand<PurchasedBooksListerView>("openMain", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.openMain()
    }

    override fun shareText(text: String, subject: String) {
        val command = ShareTextCommand(text, subject)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.shareText(text, subject) }
        viewCommands.afterApply(command)
    }

    /**
     * text and subject live only as long as this command; a share requested while no view is
     * attached is not repeated later.
     */
    inner class ShareTextCommand(val text: String, val subject: String) : ViewCommand<PurchasedBooksListerView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.shareText(text, subject)
    }

    override fun cancelNotification(tag: String?, id: Int) {
        val command = CancelNotificationCommand(tag, id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.cancelNotification(tag, id) }
        viewCommands.afterApply(command)
    }

    /**
     * tag may be null and is passed on unchanged, so the view's cancelNotification receives the
     * same null.
     */
    inner class CancelNotificationCommand(private val tag: String?, val id: Int) : ViewCommand<PurchasedBooksListerView>("cancelNotification", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.cancelNotification(tag, id)
    }

    /**
     * Skipped when no view is attached, so the service start is not retried on a later attach
     * unless the presenter calls again.
     */
    override fun startPlayerService() {
        val command = StartPlayerServiceCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.startPlayerService() }
        viewCommands.afterApply(command)
    }

    inner class StartPlayerServiceCommand : ViewCommand<PurchasedBooksListerView>("startPlayerService", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.startPlayerService()
    }

    override fun openPlayStore() {
        val command = OpenPlayStoreCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openPlayStore() }
        viewCommands.afterApply(command)
    }

    inner class OpenPlayStoreCommand : ViewCommand<PurchasedBooksListerView>("openPlayStore", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.openPlayStore()
    }

    override fun stopCurrentlyPlayingMedia() {
        val command = StopCurrentlyPlayingMediaCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.stopCurrentlyPlayingMedia() }
        viewCommands.afterApply(command)
    }

    inner class StopCurrentlyPlayingMediaCommand : ViewCommand<PurchasedBooksListerView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.stopCurrentlyPlayingMedia()
    }

    override fun vibrate() {
        val command = VibrateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.vibrate() }
        viewCommands.afterApply(command)
    }

    inner class VibrateCommand : ViewCommand<PurchasedBooksListerView>("vibrate", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.vibrate()
    }

    /**
     * String overload of showInfoMessage; the Int overload below takes a resource id and otherwise
     * follows the same path.
     */
    override fun showInfoMessage(message: String, anchor: View, gravity: Int, offset: Int) {
        val command = ShowInfoMessage1Command(message, anchor, gravity, offset)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showInfoMessage(message, anchor, gravity, offset) }
        viewCommands.afterApply(command)
    }

    /**
     * Both showInfoMessage commands carry the same tag, and the numeric suffix only keeps the two
     * class names apart; since neither is queued, the anchor View is not held past the call.
     */
    inner class ShowInfoMessage1Command(val message: String, val anchor: View, val gravity: Int, val offset: Int) :
        ViewCommand<PurchasedBooksListerView>("showInfoMessage", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.showInfoMessage(message, anchor, gravity, offset)
    }

    override fun showInfoMessage(messageRes: Int, anchor: View, gravity: Int, offset: Int) {
        val command = ShowInfoMessageCommand(messageRes, anchor, gravity, offset)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showInfoMessage(messageRes, anchor, gravity, offset) }
        viewCommands.afterApply(command)
    }

    inner class ShowInfoMessageCommand(val messageRes: Int, val anchor: View, val gravity: Int, val offset: Int) :
        ViewCommand<PurchasedBooksListerView>("showInfoMessage", SkipStrategy::class.java) {
        /**
         * messageRes is passed as a plain Int, so resolving it to text is left to the view.
         */
        override fun apply(view: PurchasedBooksListerView) = view.showInfoMessage(messageRes, anchor, gravity, offset)
    }

    override fun hideBottomBar() {
        val command = HideBottomBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideBottomBar() }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility commands use AddToEndSingleStrategy, so a view attaching later gets the bottom
     * bar state it was last asked for.
     */
    inner class HideBottomBarCommand : ViewCommand<PurchasedBooksListerView>("hideBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.hideBottomBar()
    }

    override fun showBottomBar() {
        val command = ShowBottomBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showBottomBar() }
        viewCommands.afterApply(command)
    }

    /**
     * Show and hide are separate entries and a repeated call moves its entry to the end. For
     * example, hide, show, hide while detached leaves the queue as show then hide, so replay ends
     * with the bar hidden.
     */
    inner class ShowBottomBarCommand : ViewCommand<PurchasedBooksListerView>("showBottomBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.showBottomBar()
    }

    override fun showToolbar() {
        val command = ShowToolbarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showToolbar() }
        viewCommands.afterApply(command)
    }

    /**
     * Toolbar show and hide follow the same ordering rule as the bottom bar pair, so the last
     * requested state is applied last on replay.
     */
    inner class ShowToolbarCommand : ViewCommand<PurchasedBooksListerView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.showToolbar()
    }

    override fun hideToolbar() {
        val command = HideToolbarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideToolbar() }
        viewCommands.afterApply(command)
    }

    inner class HideToolbarCommand : ViewCommand<PurchasedBooksListerView>("hideToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.hideToolbar()
    }

    override fun signOutUser() {
        val command = SignOutUserCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.signOutUser() }
        viewCommands.afterApply(command)
    }

    /**
     * Skipped, so a sign-out raised while no view is attached is never delivered.
     */
    inner class SignOutUserCommand : ViewCommand<PurchasedBooksListerView>("signOutUser", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.signOutUser()
    }

    override fun drawFragmentsBelowStatusBar() {
        val command = DrawFragmentsBelowStatusBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.drawFragmentsBelowStatusBar() }
        viewCommands.afterApply(command)
    }

    inner class DrawFragmentsBelowStatusBarCommand : ViewCommand<PurchasedBooksListerView>("drawFragmentsBelowStatusBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.drawFragmentsBelowStatusBar()
    }

    /**
     * Both draw-below commands are queued independently, and replay applies them in the order of
     * their latest calls, so the most recently requested layout is applied last.
     */
    override fun drawFragmentsBelowToolbar() {
        val command = DrawFragmentsBelowToolbarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.drawFragmentsBelowToolbar() }
        viewCommands.afterApply(command)
    }

    inner class DrawFragmentsBelowToolbarCommand : ViewCommand<PurchasedBooksListerView>("drawFragmentsBelowToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.drawFragmentsBelowToolbar()
    }

    override fun setToolbarColor(color: Int) {
        val command = SetToolbarColorCommand(color)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setToolbarColor(color) }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest color is kept; calling setToolbarColor with 1 and then 2 while detached
     * replays only 2.
     */
    inner class SetToolbarColorCommand(val color: Int) : ViewCommand<PurchasedBooksListerView>("setToolbarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.setToolbarColor(color)
    }

    override fun setToolbarTheme(theme: Int) {
        val command = SetToolbarThemeCommand(theme)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setToolbarTheme(theme) }
        viewCommands.afterApply(command)
    }

    /**
     * theme is stored as a raw Int and replaced by any later call, like the color.
     */
    inner class SetToolbarThemeCommand(val theme: Int) : ViewCommand<PurchasedBooksListerView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.setToolbarTheme(theme)
    }

    override fun setToolbarTitle(title: String) {
        val command = SetToolbarTitle1Command(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setToolbarTitle(title) }
        viewCommands.afterApply(command)
    }

    /**
     * String variant of setToolbarTitle; the last title set is restored to a newly attached view.
     */
    inner class SetToolbarTitle1Command(val title: String) : ViewCommand<PurchasedBooksListerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.setToolbarTitle(title)
    }

    override fun setToolbarTitle(titleRes: Int) {
        val command = SetToolbarTitleCommand(titleRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setToolbarTitle(titleRes) }
        viewCommands.afterApply(command)
    }

    /**
     * Resource-id variant; only the id is stored, and the view turns it into text when the command
     * is applied.
     */
    inner class SetToolbarTitleCommand(@StringRes val titleRes: Int) : ViewCommand<PurchasedBooksListerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.setToolbarTitle(titleRes)
    }
    
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideProgress() }
        viewCommands.afterApply(command)
    }

    /**
     * Progress uses the same ordering rule as the bars: showProgress followed by hideProgress
     * while detached leaves hide last, so an attaching view ends with the progress hidden.
     */
    inner class HideProgressCommand : ViewCommand<PurchasedBooksListerView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.hideProgress()
    }
    
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showProgress() }
        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand : ViewCommand<PurchasedBooksListerView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.showProgress()
    }
    
    override fun showKeyboard(target: View) {
        val command = ShowKeyboardCommand(target)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showKeyboard(target) }
        viewCommands.afterApply(command)
    }

    /**
     * target is a View passed straight through; being skipped, a keyboard request made while no
     * view is attached is lost.
     */
    inner class ShowKeyboardCommand(val target: View) : ViewCommand<PurchasedBooksListerView>("showKeyboard", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.showKeyboard(target)
    }
    
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideKeyboard() }
        viewCommands.afterApply(command)
    }

    /**
     * Not queued, so hiding the keyboard takes effect only on views attached at the time of the
     * call.
     */
    inner class HideKeyboardCommand : ViewCommand<PurchasedBooksListerView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.hideKeyboard()
    }
    
    override fun showSuccessMessage(message: String, @StringRes buttonTextRes:Int?) {
        val command = ShowSuccessMessage1Command(message, buttonTextRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSuccessMessage(message, buttonTextRes) }
        viewCommands.afterApply(command)
    }

    /**
     * The caller's buttonTextRes is stored here as actionRes; it may be null, and that null
     * reaches the view unchanged.
     */
    inner class ShowSuccessMessage1Command(val message: String, @StringRes val actionRes: Int?) :
        ViewCommand<PurchasedBooksListerView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.showSuccessMessage(message, actionRes)
    }

    override fun showSuccessMessage(@StringRes messageRes: Int, @StringRes buttonTextRes:Int?) {
        val command = ShowSuccessMessageCommand(messageRes, buttonTextRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSuccessMessage(messageRes, buttonTextRes) }
        viewCommands.afterApply(command)
    }

    /**
     * Resource-id twin of the command above, sharing its tag and its nullable action id.
     */
    inner class ShowSuccessMessageCommand(@StringRes val messageRes: Int, @StringRes val actionRes: Int?) :
        ViewCommand<PurchasedBooksListerView>("showSuccessMessage", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.showSuccessMessage(messageRes, actionRes)
    }

    override fun showMessage(@StringRes messageRes: Int) {
        val command = ShowMessage1Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMessage(messageRes) }
        viewCommands.afterApply(command)
    }

    /**
     * Messages are skipped, so a message raised before a view attaches is never shown.
     */
    inner class ShowMessage1Command(@StringRes val messageRes: Int) : ViewCommand<PurchasedBooksListerView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.showMessage(messageRes)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMessage(message) }
        viewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<PurchasedBooksListerView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.showMessage(message)
    }
    
    override fun showError(@StringRes messageRes: Int) {
        val command = ShowError1Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(messageRes) }
        viewCommands.afterApply(command)
    }

    /**
     * Errors are skipped as well, so an error produced while no view is attached does not appear
     * on the next attach.
     */
    inner class ShowError1Command(@StringRes val messageRes: Int) : ViewCommand<PurchasedBooksListerView>("showError", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.showError(messageRes)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<PurchasedBooksListerView>("showError", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.showError(message)
    }

    override fun openAuthInclusive() {
        val command = OpenAuthInclusiveCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openAuthInclusive() }
        viewCommands.afterApply(command)
    }

    /**
     * Skipped, so an auth screen requested while detached is not opened on a later attach.
     */
    inner class OpenAuthInclusiveCommand : ViewCommand<PurchasedBooksListerView>("openAuthInclusive", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.openAuthInclusive()
    }

    override fun bookRestored(book: FeaturedBookEntity, position: Int) {
        val command = BookRestoredCommand(book, position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.bookRestored(book, position) }
        viewCommands.afterApply(command)
    }

    /**
     * Book and position travel together; this update is not queued, so a view that attaches later
     * does not receive it.
     */
    inner class BookRestoredCommand(val book: FeaturedBookEntity, val position: Int) : ViewCommand<PurchasedBooksListerView>("bookRestored", SkipStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.bookRestored(book, position)
    }

    override fun hideEmptyState() {
        val command = HideEmptyStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideEmptyState() }
        viewCommands.afterApply(command)
    }

    /**
     * Empty-state show and hide are kept as separate entries. For example, showEmptyState then
     * hideEmptyState while detached leaves show then hide, so a new view shows the empty state and
     * then hides it.
     */
    inner class HideEmptyStateCommand : ViewCommand<PurchasedBooksListerView>("hideEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.hideEmptyState()
    }

    override fun showEmptyState(@DrawableRes icon: Int, @StringRes notice: Int) {
        val command = ShowEmptyStateCommand(icon, notice)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showEmptyState(icon, notice) }
        viewCommands.afterApply(command)
    }

    /**
     * A second showEmptyState replaces the first entry, so only the latest icon and notice pair is
     * replayed.
     */
    inner class ShowEmptyStateCommand(@DrawableRes val icon: Int, @StringRes val notice: Int) : ViewCommand<PurchasedBooksListerView>("showEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.showEmptyState(icon, notice)
    }

    override fun setBooks(booksList: List<FeaturedBookEntity>) {
        val command = SetBooksCommand(booksList)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setBooks(booksList) }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the list reference it was given, and only the latest setBooks call
     * survives in the queue. If that list is changed after the call, a view attaching later sees
     * the changed contents.
     */
    inner class SetBooksCommand(val booksList: List<FeaturedBookEntity>) : ViewCommand<PurchasedBooksListerView>("setBooks", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchasedBooksListerView) = view.setBooks(booksList)
    }

    override fun openBookDetails(bookId: String, bookTitle: String, bookImage: String, bookAuthor: String, bookType: PresentationBookType, libraryId: String) {
        val command = OpenBookDetailsCommand(bookId, bookTitle, bookImage, bookAuthor, bookType, libraryId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openBookDetails(bookId, bookTitle, bookImage, bookAuthor, bookType, libraryId) }
        viewCommands.afterApply(command)
    }

    /**
     * Skipped, so a details request made while no view is attached does not open the screen on the
     * next attach.
     */
    inner class OpenBookDetailsCommand(val bookId: String, val bookTitle: String, val bookImage: String, val bookAuthor: String, val bookType: PresentationBookType, val libraryId: String) : ViewCommand<PurchasedBooksListerView>("openBookDetails", SkipStrategy::class.java) {
        /**
         * Block body rather than an expression body; the effect is the same forwarding of all six
         * arguments.
         */
        override fun apply(view: PurchasedBooksListerView) {
            view.openBookDetails(bookId, bookTitle, bookImage, bookAuthor, bookType, libraryId)
        }
    }
}
