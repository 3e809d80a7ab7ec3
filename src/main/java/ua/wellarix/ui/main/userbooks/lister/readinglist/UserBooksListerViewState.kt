/*
 * Records and forwards every UserBooksListerView call so that the book list screen can be restored
 * after its view detaches and attaches again. Each override wraps its arguments in a command
 * object and passes it to the inherited viewCommands queue through beforeApply. It then calls the
 * same method on every attached view and finishes with afterApply. The command's strategy class
 * decides what the queue keeps. AddToEndSingleStrategy commands stay queued and are replayed to a
 * view that attaches later. SkipStrategy commands are never stored, so they reach only views
 * attached at the moment of the call. Each inner command class replays its single method with the
 * arguments it captured.
 */
package ua.wellarix.ui.main.userbooks.lister.readinglist

import android.view.View
import androidx.paging.PagingData
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

/**
 * Implements the view interface itself, so a presenter can call it as its view without knowing
 * whether any real view is attached. The inherited views collection holds the attached views and
 * is empty while the screen is detached.
 */
class `UserBooksListerView$$State` : MvpViewState<UserBooksListerView>(), UserBooksListerView {

    /**
     * Every override in this class follows this pattern. beforeApply runs first, so the strategy
     * updates the queue even when no view is attached. Worked case: showEmptyState called while
     * the screen is detached leaves one ShowEmptyStateCommand queued. The view that attaches next
     * then receives showEmptyState with the same icon and notice.
     */
    override fun showEmptyState(icon: Int, notice: Int) {
        val command = ShowEmptyStateCommand(icon, notice)
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply, so only beforeApply has touched the queue for a
        // call made with no view attached.
        if (hasNotView()) return

        // Each attached view receives the same arguments in turn. Nothing here filters views or
        // checks the values.
        for (view in views) {
            view.showEmptyState(icon, notice)
        }

        // Neither AddToEndSingleStrategy nor SkipStrategy changes the queue at this step. It
        // matters only for strategies that drop a command once it has been delivered.
        viewCommands.afterApply(command)
    }
    
    /**
     * HideEmptyStateCommand is a different class from ShowEmptyStateCommand, so neither replaces
     * the other in the queue, and replay order decides which one wins. Worked case: calls to show,
     * then hide, then show leave the queue as hide followed by show. The second show removes the
     * first and is appended at the end, so a reattached view ends with the empty state visible.
     */
    override fun hideEmptyState() {
        val command = HideEmptyStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideEmptyState()
        }

        viewCommands.afterApply(command)
    }
    
    /**
     * The command keeps a reference to this PagingData, so a reattaching view receives the same
     * instance again. Only the latest submission stays queued, because each new SubmitBooksCommand
     * removes the previous one.
     */
    override fun submitBooks(books: PagingData<FeaturedBookEntity>) {
        val command = SubmitBooksCommand(books)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.submitBooks(books)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The overrides from here to vibrate, plus startPlayerService and stopCurrentlyPlayingMedia,
     * are not declared in UserBooksListerView and reach it through BaseMvpView. Their strategies
     * are fixed by the command classes further down in this class.
     */
    override fun setToolbarColor(color: Int) {
        val command = SetToolbarColorCommand(color)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setToolbarColor(color)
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

    /**
     * The String and resource-id overloads use different command classes with the same tag.
     * Because replacement works by class, a queued String title is not removed by a later
     * resource-id title, and both stay queued. Worked case: String then Int queues both, and
     * replay applies the Int title last. A further String call moves the String title to the end,
     * so it then wins.
     */
    override fun setToolbarTitle(title: String) {
        val command = SetToolbarTitle1Command(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setToolbarTitle(title)
        }

        viewCommands.afterApply(command)
    }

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
     * Showing and hiding the toolbar are separate queued classes. The one called most recently
     * sits last in the queue and decides the visibility a reattached view ends with. The bottom
     * bar pair below works the same way.
     */
    override fun showToolbar() {
        val command = ShowToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToolbar()
        }

        viewCommands.afterApply(command)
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
     * The two layout modes are queued independently. After drawFragmentsBelowStatusBar and then
     * drawFragmentsBelowToolbar, a reattached view receives both calls in that order, the toolbar
     * variant last.
     */
    override fun drawFragmentsBelowStatusBar() {
        val command = DrawFragmentsBelowStatusBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.drawFragmentsBelowStatusBar()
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

    /**
     * signOutUser and openMain use SkipStrategy, so a call made while no view is attached is
     * dropped and never delivered later.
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
     * Progress visibility is kept for replay. A view that reattaches gets showProgress again
     * unless a hideProgress call was queued after it.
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
     * The keyboard commands use SkipStrategy, so the command is not stored. No reference to target
     * stays in the queue after this call returns.
     */
    override fun showKeyboard(target: View) {
        val command = ShowKeyboardCommand(target)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showKeyboard(target)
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
     * Success, plain and error messages are one-off notices. None is stored, so a message raised
     * while the screen is detached is not shown later.
     */
    override fun showSuccessMessage(message: String, actionRes: Int?) {
        val command = ShowSuccessMessage1Command(message, actionRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSuccessMessage(message, actionRes)
        }

        viewCommands.afterApply(command)
    }

    override fun showSuccessMessage(messageRes: Int, actionRes: Int?) {
        val command = ShowSuccessMessageCommand(messageRes, actionRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSuccessMessage(messageRes, actionRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Here the Int overload gets the "1" command class and the String overload gets the plain one.
     * This is the reverse of the naming used for setToolbarTitle, showSuccessMessage and
     * showInfoMessage, and showError below follows this same reverse pattern.
     */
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

    /**
     * Opening the store and vibrating are delivered once to attached views and are not kept.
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

    override fun vibrate() {
        val command = VibrateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.vibrate()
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
     * Receiver registration goes only to views attached at call time. A view that attaches
     * afterwards receives neither registerReceivers nor unregisterReceivers from an earlier call.
     */
    override fun unregisterReceivers() {
        val command = UnregisterReceiversCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.unregisterReceivers()
        }

        viewCommands.afterApply(command)
    }

    override fun registerReceivers() {
        val command = RegisterReceiversCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.registerReceivers()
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
     * Starting the player service and stopping playback are delivered once and are not replayed to
     * a later view.
     */
    override fun startPlayerService() {
        val command = StartPlayerServiceCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.startPlayerService()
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

    /**
     * Every attached view receives the same AudioBookEntity object that the presenter passed in.
     */
    override fun openPlayer(book: AudioBookEntity) {
        val command = OpenPlayerCommand(book)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openPlayer(book)
        }

        viewCommands.afterApply(command)
    }

    /**
     * All six values are passed by position, in the same order, to the command and to each view.
     * Swapping two of the String parameters would still compile and would mix up id, title, image
     * and author.
     */
    override fun openBookDetails(
        bookId: String,
        bookTitle: String,
        bookImage: String,
        bookAuthor: String,
        bookType: PresentationBookType,
        libraryId: String,
    ) {
        val command = OpenBookDetailsCommand(bookId, bookTitle, bookImage, bookAuthor, bookType, libraryId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openBookDetails(bookId, bookTitle, bookImage, bookAuthor, bookType, libraryId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * bookLocalPath is passed on unchanged. Only views attached now are asked to open the reader.
     */
    override fun openReader(bookId: String, libraryId: String, bookLocalPath: String) {
        val command = OpenReaderCommand(bookId, libraryId, bookLocalPath)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openReader(bookId, libraryId, bookLocalPath)
        }

        viewCommands.afterApply(command)
    }

    /**
     * anchorView refers to a View of the attached screen. The command is not stored, so no queued
     * command keeps that View after the call.
     */
    override fun showInfoMessage(message: String, anchorView: View, duration: Int, gravity: Int) {
        val command = ShowInfoMessage1Command(message, anchorView, duration, gravity)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInfoMessage(message, anchorView, duration, gravity)
        }

        viewCommands.afterApply(command)
    }

    override fun showInfoMessage(messageRes: Int, anchorView: View, duration: Int, gravity: Int) {
        val command = ShowInfoMessageCommand(messageRes, anchorView, duration, gravity)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInfoMessage(messageRes, anchorView, duration, gravity)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Sharing is a one-off action delivered only to views attached at call time.
     */
    override fun shareText(title: String, text: String) {
        val command = ShareTextCommand(title, text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.shareText(title, text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * tag may be null and is passed through to each view's cancelNotification unchanged.
     */
    override fun cancelNotification(tag: String?, notificationId: Int) {
        val command = CancelNotificationCommand(tag, notificationId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.cancelNotification(tag, notificationId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Row updates for sync state are addressed by position and are not stored. A view that
     * reattaches does not receive earlier sync updates, and a null updateDate is passed through as
     * is.
     */
    override fun updateBookSyncState(isInProgress: Boolean, position: Int, updateDate: Long?) {
        val command = UpdateBookSyncStateCommand(isInProgress, position, updateDate)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateBookSyncState(isInProgress, position, updateDate)
        }

        viewCommands.afterApply(command)
    }

    /**
     * bookId and position travel together with the download state, so the view gets both the
     * identity and the row index. progress may be null.
     */
    override fun updateBookDownloadState(bookId: String, isDownloaded: Boolean, position: Int, progress: Int?) {
        val command = UpdateBookDownloadStateCommand(bookId, isDownloaded, position, progress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateBookDownloadState(bookId, isDownloaded, position, progress)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each progress call creates its own short-lived command. The queue does not grow however many
     * updates arrive, because SkipStrategy stores none of them.
     */
    override fun updateBookDownloadingProgress(bookId: String, position: Int, progress: Int?) {
        val command = UpdateBookDownloadingProgressCommand(bookId, position, progress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateBookDownloadingProgress(bookId, position, progress)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Starting the worker is left to the attached views. With two views attached,
     * launchDeletionWorker runs on each of them, and with none it does not run at all.
     */
    override fun launchDeletionWorker(bookId: String) {
        val command = LaunchDeletionWorkerCommand(bookId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.launchDeletionWorker(bookId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * No default is written for isPreview because an override cannot restate it. Callers that
     * leave it out still get false from the interface declaration.
     */
    override fun launchDownloadWorker(
        bookId: String,
        bookTitle: String,
        bookLink: String,
        fileType: String,
        isPreview: Boolean,
    ) {
        val command = LaunchDownloadWorkerCommand(bookId, bookTitle, bookLink, fileType, isPreview)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.launchDownloadWorker(bookId, bookTitle, bookLink, fileType, isPreview)
        }

        viewCommands.afterApply(command)
    }
    
    /**
     * The deletion showcase is requested once and is not replayed after the screen reattaches.
     */
    override fun showcaseDeletionFunctionality() {
        val command = ShowcaseDeletionFunctionalityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showcaseDeletionFunctionality()
        }

        viewCommands.afterApply(command)
    }

    inner class StartPlayerServiceCommand :
        ViewCommand<UserBooksListerView>("startPlayerService", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.startPlayerService()
        }
    }

    inner class StopCurrentlyPlayingMediaCommand :
        ViewCommand<UserBooksListerView>("stopCurrentlyPlayingMedia", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.stopCurrentlyPlayingMedia()
        }
    }

    /**
     * Holds the book only while this command exists. Under SkipStrategy that is just the duration
     * of the openPlayer call.
     */
    inner class OpenPlayerCommand(@JvmField val book: AudioBookEntity) :
        ViewCommand<UserBooksListerView>("openPlayer", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.openPlayer(book)
        }
    }

    /**
     * The fields are replayed to the view in the same order in which the constructor takes them.
     */
    inner class OpenBookDetailsCommand(
        @JvmField val bookId: String,
        @JvmField val bookTitle: String,
        @JvmField val bookImage: String,
        @JvmField val bookAuthor: String,
        @JvmField val bookType: PresentationBookType,
        @JvmField val libraryId: String
    ) :
        ViewCommand<UserBooksListerView>("openBookDetails", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.openBookDetails(
                bookId,
                bookTitle,
                bookImage,
                bookAuthor,
                bookType,
                libraryId
            )
        }
    }

    inner class OpenReaderCommand(
        @JvmField val bookId: String,
        @JvmField val libraryId: String,
        @JvmField val bookLocalPath: String
    ) :
        ViewCommand<UserBooksListerView>("openReader", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.openReader(bookId, libraryId, bookLocalPath)
        }
    }

    /**
     * Keeps the PagingData for as long as the command stays queued. Under AddToEndSingleStrategy,
     * the next submitBooks call removes it from the queue.
     */
    inner class SubmitBooksCommand(@JvmField val books: PagingData<FeaturedBookEntity>) :
        ViewCommand<UserBooksListerView>("submitBooks", AddToEndSingleStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.submitBooks(books)
        }
    }

    inner class ShowBookDeletedSnackBarCommand :
        ViewCommand<UserBooksListerView>("showBookDeletedSnackBar", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.showBookDeletedSnackBar()
        }
    }

    inner class UnregisterReceiversCommand :
        ViewCommand<UserBooksListerView>("unregisterReceivers", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.unregisterReceivers()
        }
    }

    inner class RegisterReceiversCommand :
        ViewCommand<UserBooksListerView>("registerReceivers", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.registerReceivers()
        }
    }

    inner class OpenAuthInclusiveCommand :
        ViewCommand<UserBooksListerView>("openAuthInclusive", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.openAuthInclusive()
        }
    }

    /**
     * Toolbar color and theme are kept for replay, so a reattached view gets only the latest value
     * of each.
     */
    inner class SetToolbarColorCommand(@JvmField val color: Int) :
        ViewCommand<UserBooksListerView>("setToolbarColor", AddToEndSingleStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.setToolbarColor(color)
        }
    }

    inner class SetToolbarThemeCommand(@JvmField val theme: Int) :
        ViewCommand<UserBooksListerView>("setToolbarTheme", AddToEndSingleStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.setToolbarTheme(theme)
        }
    }

    /**
     * Same tag as SetToolbarTitleCommand but a different class, which is why a String title and a
     * resource-id title can both be queued at once.
     */
    inner class SetToolbarTitle1Command(@JvmField val title: String) :
        ViewCommand<UserBooksListerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.setToolbarTitle(title)
        }
    }

    inner class SetToolbarTitleCommand(@JvmField val titleRes: Int) :
        ViewCommand<UserBooksListerView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.setToolbarTitle(titleRes)
        }
    }

    inner class ShowToolbarCommand :
        ViewCommand<UserBooksListerView>("showToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.showToolbar()
        }
    }

    inner class HideToolbarCommand :
        ViewCommand<UserBooksListerView>("hideToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.hideToolbar()
        }
    }

    inner class ShowBottomBarCommand :
        ViewCommand<UserBooksListerView>("showBottomBar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.showBottomBar()
        }
    }

    inner class HideBottomBarCommand :
        ViewCommand<UserBooksListerView>("hideBottomBar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.hideBottomBar()
        }
    }

    /**
     * Kept for replay, so the latest of the two layout modes called is the last one a reattaching
     * view applies.
     */
    inner class DrawFragmentsBelowStatusBarCommand : ViewCommand<UserBooksListerView>(
        "drawFragmentsBelowStatusBar",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: UserBooksListerView) {
            view.drawFragmentsBelowStatusBar()
        }
    }

    inner class DrawFragmentsBelowToolbarCommand : ViewCommand<UserBooksListerView>(
        "drawFragmentsBelowToolbar",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: UserBooksListerView) {
            view.drawFragmentsBelowToolbar()
        }
    }

    /**
     * Not stored, so signing out happens only in views attached when it is requested.
     */
    inner class SignOutUserCommand :
        ViewCommand<UserBooksListerView>("signOutUser", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.signOutUser()
        }
    }

    inner class OpenMainCommand :
        ViewCommand<UserBooksListerView>("openMain", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.openMain()
        }
    }

    /**
     * ShowProgressCommand and HideProgressCommand are separate queued classes, and their relative
     * order in the queue decides the replayed state.
     */
    inner class ShowProgressCommand :
        ViewCommand<UserBooksListerView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.showProgress()
        }
    }

    /**
     * icon and notice are annotated on the interface as drawable and string resource ids. Here
     * they are plain Int fields, replayed with no check.
     */
    inner class ShowEmptyStateCommand(@JvmField val icon: Int, @JvmField val notice: Int) :
        ViewCommand<UserBooksListerView>("showEmptyState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.showEmptyState(icon, notice)
        }
    }

    inner class HideEmptyStateCommand :
        ViewCommand<UserBooksListerView>("hideEmptyState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.hideEmptyState()
        }
    }

    inner class HideProgressCommand :
        ViewCommand<UserBooksListerView>("hideProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.hideProgress()
        }
    }

    /**
     * Holds a View only while the call runs, since SkipStrategy never queues the command.
     */
    inner class ShowKeyboardCommand(@JvmField val target: View) :
        ViewCommand<UserBooksListerView>("showKeyboard", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.showKeyboard(target)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<UserBooksListerView>("hideKeyboard", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.hideKeyboard()
        }
    }

    /**
     * The "1" suffix marks the String overload for showSuccessMessage. actionRes may be null and
     * is passed through unchanged.
     */
    inner class ShowSuccessMessage1Command(@JvmField val message: String, @JvmField val actionRes: Int?) :
        ViewCommand<UserBooksListerView>("showSuccessMessage", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.showSuccessMessage(message, actionRes)
        }
    }

    inner class ShowSuccessMessageCommand(@JvmField val messageRes: Int, @JvmField val actionRes: Int?) :
        ViewCommand<UserBooksListerView>("showSuccessMessage", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.showSuccessMessage(messageRes, actionRes)
        }
    }

    /**
     * For showMessage the "1" suffix marks the Int overload instead.
     */
    inner class ShowMessage1Command(@JvmField val messageRes: Int) :
        ViewCommand<UserBooksListerView>("showMessage", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.showMessage(messageRes)
        }
    }

    inner class ShowMessageCommand(@JvmField val message: String) :
        ViewCommand<UserBooksListerView>("showMessage", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.showMessage(message)
        }
    }

    inner class ShowError1Command(@JvmField val messageRes: Int) :
        ViewCommand<UserBooksListerView>("showError", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.showError(messageRes)
        }
    }

    inner class ShowErrorCommand(@JvmField val message: String) :
        ViewCommand<UserBooksListerView>("showError", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.showError(message)
        }
    }

    inner class OpenPlayStoreCommand :
        ViewCommand<UserBooksListerView>("openPlayStore", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.openPlayStore()
        }
    }

    inner class VibrateCommand :
        ViewCommand<UserBooksListerView>("vibrate", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.vibrate()
        }
    }

    /**
     * The String variant of showInfoMessage. duration and gravity are passed through with no range
     * check.
     */
    inner class ShowInfoMessage1Command(
        @JvmField val message: String,
        @JvmField val anchorView: View,
        @JvmField val duration: Int,
        @JvmField val gravity: Int
    ) :
        ViewCommand<UserBooksListerView>("showInfoMessage", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.showInfoMessage(message, anchorView, duration, gravity)
        }
    }

    inner class ShowInfoMessageCommand(
        @JvmField val messageRes: Int,
        @JvmField val anchorView: View,
        @JvmField val duration: Int,
        @JvmField val gravity: Int
    ) :
        ViewCommand<UserBooksListerView>("showInfoMessage", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.showInfoMessage(messageRes, anchorView, duration, gravity)
        }
    }

    inner class ShareTextCommand(@JvmField val title: String, @JvmField val text: String) :
        ViewCommand<UserBooksListerView>("shareText", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.shareText(title, text)
        }
    }

    /**
     * A nullable tag is kept as is and handed back to the view on apply.
     */
    inner class CancelNotificationCommand(
        @JvmField val tag: String?,
        @JvmField val notificationId: Int
    ) :
        ViewCommand<UserBooksListerView>("cancelNotification", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.cancelNotification(tag, notificationId)
        }
    }

    /**
     * Replays a sync state for the row at position. position is only as valid as the list was when
     * the command was built.
     */
    inner class UpdateBookSyncStateCommand(
        @JvmField val isInProgress: Boolean,
        @JvmField val position: Int,
        @JvmField val updateDate: Long?
    ) :
        ViewCommand<UserBooksListerView>("updateBookSyncState", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.updateBookSyncState(isInProgress, position, updateDate)
        }
    }

    inner class UpdateBookDownloadStateCommand(
        @JvmField val bookId: String,
        @JvmField val isDownloaded: Boolean,
        @JvmField val position: Int,
        @JvmField val progress: Int?,
    ) :
        ViewCommand<UserBooksListerView>("updateBookDownloadState", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.updateBookDownloadState(bookId, isDownloaded, position, progress)
        }
    }

    /**
     * The download progress command carries no isDownloaded flag, unlike
     * UpdateBookDownloadStateCommand above it.
     */
    inner class UpdateBookDownloadingProgressCommand(
        @JvmField val bookId: String,
        @JvmField val position: Int,
        @JvmField val progress: Int?,
    ) :
        ViewCommand<UserBooksListerView>("updateBookDownloadingProgress", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.updateBookDownloadingProgress(bookId, position, progress)
        }
    }

    inner class LaunchDeletionWorkerCommand(
        @JvmField val bookId: String
    ) :
        ViewCommand<UserBooksListerView>("launchDeletionWorker", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.launchDeletionWorker(bookId)
        }
    }

    /**
     * Stores isPreview explicitly, so apply passes the value the caller resolved, including the
     * interface default of false.
     */
    inner class LaunchDownloadWorkerCommand(
        @JvmField val bookId: String,
        @JvmField val bookTitle: String,
        @JvmField val bookLink: String,
        @JvmField val fileType: String,
        @JvmField val isPreview: Boolean,
    ) :
        ViewCommand<UserBooksListerView>("launchDownloadWorker", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.launchDownloadWorker(bookId, bookTitle, bookLink, fileType, isPreview)
        }
    }
    
    /**
     * Last command class. Like every SkipStrategy command here, it is applied only through the
     * direct call loop and never from the queue.
     */
    inner class ShowcaseDeletionFunctionalityCommand :
        ViewCommand<UserBooksListerView>("showcaseDeletionFunctionality", SkipStrategy::class.java) {

        override fun apply(view: UserBooksListerView) {
            view.showcaseDeletionFunctionality()
        }
    }
}
