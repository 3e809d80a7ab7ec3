/*
 * Declares what a presenter can tell the user book list screen to do, from showing paged books and
 * empty states to updating one row's sync or download state, opening the player, details or
 * reader, and starting workers. @AddToEndSingle calls are kept and replayed to a view that
 * attaches later. @Skip calls reach only the views attached at that moment.
 */
package ua.wellarix.ui.main.userbooks.lister.readinglist

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.paging.PagingData
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ua.wellarix.mobile.base.mvp.BaseMvpView
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

/**
 * Keeps a static-analysis warning about the number of functions from being raised on this
 * interface.
 */
@Suppress("TOO_MANY_FUNCTIONS")
interface UserBooksListerView : BaseMvpView {

    @AddToEndSingle
    fun showEmptyState(@DrawableRes icon: Int, @StringRes notice: Int)

    @AddToEndSingle
    fun hideEmptyState()

    @AddToEndSingle
    fun submitBooks(books: PagingData<FeaturedBookEntity>)

    @Skip
    fun showBookDeletedSnackBar()

    @Skip
    fun unregisterReceivers()

    @Skip
    fun registerReceivers()

    @Skip
    fun openAuthInclusive()

    @Skip
    fun openPlayer(book: AudioBookEntity)

    @Skip
    fun openBookDetails(
        bookId: String,
        bookTitle: String,
        bookImage: String,
        bookAuthor: String,
        bookType: PresentationBookType,
        libraryId: String
    )

    @Skip
    fun openReader(bookId: String, libraryId: String, bookLocalPath: String)

    @Skip
    fun updateBookSyncState(isInProgress: Boolean, position: Int, updateDate: Long?)

    @Skip
    fun updateBookDownloadState(bookId: String, isDownloaded: Boolean, position: Int, progress: Int?)

    @Skip
    fun updateBookDownloadingProgress(bookId: String, position: Int, progress: Int?)

    @Skip
    fun launchDeletionWorker(bookId: String)

    /**
     * Callers may leave out isPreview, which is then false. Implementations inherit this default
     * and cannot restate it.
     */
    @Skip
    fun launchDownloadWorker(bookId: String, bookTitle: String, bookLink: String, fileType: String, isPreview: Boolean = false)

    @Skip
    fun showcaseDeletionFunctionality()
}
