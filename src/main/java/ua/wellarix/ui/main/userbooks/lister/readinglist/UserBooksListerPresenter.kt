/*
 * Shows the user's reading list as a paged list and handles reading, downloading, deleting,
 * restoring and syncing its books. A Pager reads pages from a source supplied by bookInteractor,
 * while an inner RemoteMediator fetches reading-list pages page by page and saves them through
 * bookInteractor. Each PagingData is mapped to display entities, gets a sync row as its header,
 * and is sent to the view. The view hands back the rows it shows through saveBooksStateSnapshot,
 * and the download, deletion and sync callbacks look rows up in that snapshot to get their
 * positions. Paging is tied to pagerJob, which attachView recreates and detachView cancels.
 */
package ua.wellarix.ui.main.userbooks.lister.readinglist

import android.os.Bundle
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.TerminalSeparatorType
import androidx.paging.cachedIn
import androidx.paging.insertHeaderItem
import androidx.paging.map
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import ua.wellarix.R
import ua.wellarix.di.MappingFactory
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.data.entity.book.DatabaseBookInfoWithProgress
import ua.wellarix.mobile.domain.entity.response.Book
import ua.wellarix.mobile.domain.entity.response.BookLink
import ua.wellarix.mobile.domain.enums.BookLinkFormat
import ua.wellarix.mobile.domain.enums.BookLinkType
import ua.wellarix.mobile.domain.enums.LibraryType
import ua.wellarix.mobile.domain.enums.NotificationType
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.auth.ForbiddenError
import ua.wellarix.mobile.domain.exception.auth.NotAuthorizedError
import ua.wellarix.mobile.domain.exception.book.ProductNotWishlistedError
import ua.wellarix.mobile.domain.exception.user.NoAccessError
import ua.wellarix.mobile.domain.exception.user.ResourceNotFoundError
import ua.wellarix.mobile.domain.interactor.BookInteractor
import ua.wellarix.mobile.domain.interactor.BookmarkInteractor
import ua.wellarix.mobile.domain.interactor.NoteInteractor
import ua.wellarix.mobile.domain.interactor.UserInteractor
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType
import ua.wellarix.ui.main.userbooks.entity.SyncEntity

/**
 * Errors from any flow go through checkFailure, which turns each error type into a view action.
 */
@OptIn(ExperimentalPagingApi::class)
@InjectViewState
class UserBooksListerPresenter @Inject constructor(
    internal val bookInteractor: BookInteractor,
    private val userInteractor: UserInteractor,
    private val noteInteractor: NoteInteractor,
    private val bookmarkInteractor: BookmarkInteractor,
    internal val analytics: FirebaseAnalytics,
    internal val mapBookWithProgressDto: (DatabaseBookInfoWithProgress) -> FeaturedBookEntity,
    internal val mapBookPresentationDto: (FeaturedBookEntity) -> Book,
) : BaseMvpPresenter<UserBooksListerView>() {

    companion object {
        /**
         * Milliseconds to wait after the view is first attached before showing the deletion hint,
         * since delay takes milliseconds.
         */
        const val DELETION_SHOWCASE_DELAY = 500L
    }

    /**
     * The book removed most recently, kept so bookDeletionCancelled can add it back; it is cleared
     * only once that re-add succeeds.
     */
    private var lastDeletedBook: FeaturedBookEntity? = null

    /**
     * Product id of the book whose finished download should open the reader; downloadBookFile sets
     * it and bookDownloadResponse clears it.
     */
    internal var bookIdToOpen = String.EMPTY
    /**
     * Rows as the view last showed them, the sync row included; their indexes are used as adapter
     * positions in the view updates below.
     */
    internal val booksList: MutableList<FeaturedBookEntity?> = mutableListOf()

    /**
     * Pages hold 10 rows, and the next page is requested when the list is 4 rows from its end.
     */
    private val pager = Pager(
        config = PagingConfig(pageSize = 10, prefetchDistance = 4, initialLoadSize = 10),
        remoteMediator = UserBooksRemoteMediator(),
        pagingSourceFactory = { bookInteractor.loadUserBooksPagingSource() }
    )
    /**
     * Placeholder only; attachView replaces it before the pager scope is used.
     */
    private var pagerJob: Job = Job()

    /**
     * Runs on every attach: receivers are registered, a fresh job is made and paging starts again.
     */
    override fun attachView(view: UserBooksListerView?) {
        super.attachView(view)
        viewState.registerReceivers()
        // A new Job is needed because detachView cancelled the previous one, and a scope built on
        // a cancelled job cannot cache the paging flow.
        pagerJob = Job()
        loadBooks()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showcaseDeletionFunctionality()
    }

    override fun detachView(view: UserBooksListerView?) {
        viewState.unregisterReceivers()
        // Cancels the scope that cachedIn uses, so the cached paging flow of this view stops.
        pagerJob.cancel()
        super.detachView(view)
    }

    private fun loadBooks() {
        launch {
            viewState.hideProgress()
            viewState.hideEmptyState()

            // The last sync date is read again on every emission, so the header shows the newest
            // value; any failed read gives a null date.
            pager.flow
                .map { pagingData ->
                    // Rows carry their download state, and the sync row goes first.
                    pagingData.map { data ->
                        UserBooksListerPresenterLoadBooksMapper(this@UserBooksListerPresenter)(data)
                    }.insertHeaderItem(TerminalSeparatorType.SOURCE_COMPLETE, FeaturedBookEntity.syncBookEntity(
                        (userInteractor.loadUserLastSyncDate() as? Either.Right)?.b
                    ))
                }
                .cachedIn(pagerScope)
                .collect { pagingData ->

                    viewState.submitBooks(pagingData)
                }
        }
    }

    /**
     * A getter, so each access combines the presenter scope with whatever pagerJob is current.
     */
    private val pagerScope: CoroutineScope
        get() = (this + pagerJob)

    @ExperimentalPagingApi
    inner class UserBooksRemoteMediator : RemoteMediator<Int, DatabaseBookInfoWithProgress>() {

        // REFRESH always restarts at page 1. PREPEND ends at once because pages only grow forward.
        // APPEND asks for the page after the last loaded item's page: if that is 3, page 4 is
        // fetched. With no loaded item yet, APPEND ends without reporting the end, so the request
        // made once the first page is in the store still runs.
        override suspend fun load(loadType: LoadType, state: PagingState<Int, DatabaseBookInfoWithProgress>): MediatorResult {

            val pageToLoad = when (loadType) {
                LoadType.REFRESH -> 1
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> getLastKey(state)?.plus(1) ?: return MediatorResult.Success(false)
            }

            // Progress shows only for the first page, and only when nothing is stored yet.
            checkProgressState(pageToLoad)

            // Uses the pager's page size of 10.
            val pageSize = state.config.pageSize
            val result = bookInteractor.loadReadingListProducts(pageToLoad, pageSize)

            when (result) {
                is Either.Left -> {
                    // The error result lets the paging library report a failed load, after the
                    // view has already shown the matching failure.
                    viewState.hideProgress()
                    checkFailure(result.a, null)
                    return MediatorResult.Error(result.a.throwable)
                }
                is Either.Right -> {
                    val productsPage = result.b
                    // Saves the fetched page with the page number from the response and a flag
                    // saying whether this load was a refresh.
                    bookInteractor.saveUserBooks(productsPage.content, productsPage.page, loadType == LoadType.REFRESH)
                    booksLoaded()
                    // isLast from the response tells the pager whether more APPEND requests are
                    // needed.
                    return MediatorResult.Success(productsPage.isLast)
                }
            }
        }

        // For later pages, or when rows are already stored, no spinner is shown over the list.
        private suspend fun checkProgressState(pageToLoad: Int) {
            if (pageToLoad != 1) return
            if (bookInteractor.checkIfUserBooksAreEmpty()) {
                viewState.showProgress()
                viewState.hideEmptyState()
            }
        }

        // After each saved page the spinner goes away and the empty state is worked out again from
        // the store.
        private suspend fun booksLoaded() {
            viewState.hideProgress()
            checkEmptyState()
        }

        // Page number of the last loaded item, or null if nothing has been loaded yet
        private fun getLastKey(state: PagingState<Int, DatabaseBookInfoWithProgress>): Int? {
            // Trailing pages can be empty, so the last non-empty page is used; if its last item is
            // on page 2, the next APPEND loads page 3.
            return state.pages
                .lastOrNull { it.data.isNotEmpty() }
                ?.data?.lastOrNull()
                ?.info?.page
        }
    }

    /**
     * The contents are replaced in place, so the same list object stays in use for later lookups.
     */
    fun saveBooksStateSnapshot(books: List<FeaturedBookEntity?>) {
        booksList.clear()
        booksList.addAll(books)
    }

    /**
     * Starts only the deletion worker for this product; the reading list itself is not changed.
     */
    fun deleteDownloadingBtnClicked(book: FeaturedBookEntity) {
        viewState.launchDeletionWorker(book.productId)
    }

    /**
     * Does the same link lookup as bookChosen, without analytics or cancelPreviousThenRun.
     */
    fun downloadingBtnClicked(book: FeaturedBookEntity) {
        launch {
            when (val result = bookInteractor.loadProductLinksInfo(mapBookPresentationDto(book))) {
                is Either.Left -> checkFailure(result.a, book)
                is Either.Right -> {
                    bookLinkLoaded(result.b, book)
                }
            }
        }
    }

    /**
     * The book leaves the snapshot and the store first, and the empty state is updated, before the
     * reading list is changed remotely.
     */
    fun bookDeleted(book: FeaturedBookEntity) {
        launch {
            booksList.find { it?.productId == book.productId }?.let {
                booksList.remove(it)
            }
            bookInteractor.deleteBookInfo(book.productId)
            viewState.vibrate()
            checkEmptyState()
            when (val response = bookInteractor.removeBookFromReadinglist(book.productId)) {
                is Either.Left -> checkFailure(response.a, book)
                is Either.Right -> {
                    // Kept so undo from the snackbar can restore it; the deletion worker started
                    // next removes the product's download.
                    lastDeletedBook = book
                    viewState.launchDeletionWorker(book.productId)
                    viewState.showBookDeletedSnackBar()
                }
            }
        }
    }

    /**
     * Does nothing when no deleted book is pending.
     */
    fun bookDeletionCancelled() {
        lastDeletedBook?.let { book ->
            launch {
                // The store entry comes back before the remote call, so the row reappears at once.
                bookInteractor.saveBookInfo(mapBookPresentationDto(book))
                checkEmptyState()
                viewState.showProgress()
                val response = bookInteractor.addBookToReadinglist(book.productId)
                viewState.hideProgress()
                when (response) {
                    is Either.Left -> checkFailure(response.a, book)
                    is Either.Right -> lastDeletedBook = null
                }
            }
        }
    }

    fun bookChosen(book: FeaturedBookEntity) {
        // Logs the book's name under the product key before its links are loaded.
        analytics.logEvent("iw_read_or_download", Bundle().apply { putString("product", book.name) })
        loadBookLinks(book)
    }

    private fun loadBookLinks(book: FeaturedBookEntity) {
        cancelPreviousThenRun {
            launch {
                when (val result = bookInteractor.loadProductLinksInfo(mapBookPresentationDto(book))) {
                    is Either.Left -> checkFailure(result.a, book)
                    is Either.Right -> bookLinkLoaded(result.b, book)
                }
            }
        }
    }

    /**
     * An empty bookPath means there is no file to act on, and an error message is shown only when
     * error is not empty.
     */
    fun bookDownloadResponse(
        downloadedBookId: String,
        bookPath: String,
        error: String,
        isPreview: Boolean,
    ) {
        launch {
            viewState.hideProgress()
            val book = booksList.find { it?.productId == downloadedBookId }
            if (bookPath.isEmpty()) {
                if (error.isNotEmpty()) viewState.showError(R.string.something_went_wrong_error)
                return@launch
            }
            book?.let {
                // The book is marked as downloaded at its snapshot index, if it is in the
                // snapshot.
                viewState.updateBookDownloadState(it.productId, true, booksList.indexOf(it), null)
            }
            // Open the reader only for the book the user asked to read
            if (!isPreview && downloadedBookId == bookIdToOpen) {
                // Cleared before opening, so later downloads of the same id do not open the reader
                // again.
                bookIdToOpen = String.EMPTY
                // A book missing from the snapshot gets an empty library id.
                val libraryId = book?.let {
                    bookInteractor.loadBookLibraryId(mapBookPresentationDto(it).libraries)
                } ?: String.EMPTY
                viewState.openReader(downloadedBookId, libraryId, bookPath)
            }
        }
    }

    /**
     * Progress for books missing from the snapshot is dropped.
     */
    fun bookDownloadProgressResponse(downloadProgressBookId: String, progress: Int?) {
        booksList.find { it?.productId == downloadProgressBookId }?.let {
            viewState.updateBookDownloadingProgress(it.productId, booksList.indexOf(it), progress)
        }
    }

    /**
     * isDeleted true marks the row as not downloaded, and false keeps it downloaded.
     */
    fun bookDeletedResponse(deletedBookId: String, isDeleted: Boolean) {
        booksList.find { it?.productId == deletedBookId }?.let {
            val position = booksList.indexOf(it)
            viewState.updateBookDownloadState(it.productId, !isDeleted, position, null)
        }
    }

    /**
     * Notifications are cancelled before anything opens. Audio books open in the player, books
     * with a local file open in the reader, other books download first, and other types are
     * ignored.
     */
    internal suspend fun bookLinkLoaded(bookLink: BookLink, book: FeaturedBookEntity) {
        val libraryId =
            bookInteractor.loadBookLibraryId(mapBookPresentationDto(book).libraries)
                ?: String.EMPTY

        cancelProductNotifications(book)

        when (book.bookType) {
            PresentationBookType.AUDIO_BOOK -> viewState.openPlayer(
                MappingFactory.makeAudioBookMapper(bookLink.linkUrl, libraryId).invoke(book)
            )

            PresentationBookType.BOOK -> if (bookLink.linkType == BookLinkType.LOCAL_FILE) viewState.openReader(
                book.productId,
                libraryId,
                bookLink.linkFile
            )
            else downloadBookFile(bookLink.linkFile, bookLink.format, book)

            else -> Unit
        }
    }

    fun syncClicked(sync: SyncEntity) {
        launch {
            // The sync row is the first entry with a non-null sync value; without one nothing is
            // synced.
            val syncPopularBooks = booksList.firstOrNull { it?.sync != null } ?: return@launch
            val position = booksList.indexOf(syncPopularBooks)

            viewState.updateBookSyncState(true, position, null)

            // All four syncs run one after another, and each runs even if an earlier one failed.
            val syncProgress = bookInteractor.updateBookProgresses() is Either.Right
            val syncActivity = bookInteractor.updateBookProgressAnalytics() is Either.Right
            val syncBookmarks = bookmarkInteractor.updateBookBookmarks() is Either.Right
            val syncNotes = noteInteractor.updateBookNotes() is Either.Right

            viewState.updateBookSyncState(false, position, null)

            // The sync date, current time in milliseconds, is saved and shown only when all four
            // succeed; otherwise the spinner just stops.
            if (syncProgress && syncActivity && syncBookmarks && syncNotes) {
                val syncDate = Calendar.getInstance().timeInMillis
                userInteractor.updateUserSyncDate(syncDate)
                viewState.updateBookSyncState(false, position, syncDate)
            }
        }
    }

    /**
     * bookIdToOpen is set before the worker starts, so bookDownloadResponse knows to open the
     * reader when this download finishes.
     */
    private fun downloadBookFile(
        link: String,
        fileType: BookLinkFormat,
        book: FeaturedBookEntity
    ) {
        viewState.showProgress()
        bookIdToOpen = book.productId
        viewState.launchDownloadWorker(book.productId, book.name, link, fileType.format)
    }

    /**
     * Decided from the store, not from the snapshot.
     */
    private suspend fun checkEmptyState() {
        if (bookInteractor.checkIfUserBooksAreEmpty()) {
            showEmptyState()
        } else {
            viewState.hideEmptyState()
        }
    }

    private fun showEmptyState() {
        viewState.showEmptyState(R.drawable.ic_empty_books, R.string.your_readinglist_notice)
    }

    /**
     * ProductNotWishlistedError and any error not listed are ignored without showing anything.
     */
    internal suspend fun checkFailure(failure: Failure, book: FeaturedBookEntity?) {
        when (failure) {
            is Failure.ServerError,
            is Failure.UnknownError,
            is Failure.GeneralError -> viewState.showError(R.string.something_went_wrong_error)
            is NoAccessError -> {
                // With a null book, details open with empty fields, type BOOK and the
                // WELLARIX_PURCHASE_PAY library type.
                val productId = book?.productId ?: String.EMPTY
                val productName = book?.name ?: String.EMPTY
                val coverUrl = book?.image ?: String.EMPTY
                val author = book?.authorName ?: String.EMPTY
                val bookType = book?.bookType ?: PresentationBookType.BOOK
                val libraryType = book?.let {
                    bookInteractor.loadBookLibraryId(mapBookPresentationDto(it).libraries)
                } ?: LibraryType.WELLARIX_PURCHASE_PAY.type
                viewState.openBookDetails(productId, productName, coverUrl, author, bookType, libraryType)
            }
            is ResourceNotFoundError -> viewState.showError(R.string.book_not_found_error)
            is NotAuthorizedError -> viewState.signOutUser()
            is ForbiddenError -> viewState.openAuthInclusive()
            is ProductNotWishlistedError -> {}
            else -> Unit
        }
    }

    /**
     * Runs on the main dispatcher, so it can be called from background coroutines.
     */
    internal suspend fun cancelProductNotifications(book: FeaturedBookEntity) = withContext(Dispatchers.Main) {
        // Notifications are keyed by an Int id, so a non-numeric product id cancels nothing.
        book.productId.toIntOrNull()?.let { notificationId ->
            viewState.cancelNotification(NotificationType.REVIEW.channelTag, notificationId)
            viewState.cancelNotification(NotificationType.OTHER.channelTag, notificationId)
        }
    }

    /**
     * Called only on the first attach, so the hint is not shown again after later re-attaches.
     */
    private fun showcaseDeletionFunctionality() {
        launch {
            if (bookInteractor.shouldShowcaseReadinglistDeletion()) {
                delay(DELETION_SHOWCASE_DELAY)
                viewState.showcaseDeletionFunctionality()
            }
        }
    }

}
