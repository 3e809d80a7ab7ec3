/*
 * Shows a paged list of one product's bookmarks and handles picking or deleting one. On the first
 * view attach it builds a Pager over the interactor's bookmark paging source, maps each database
 * bookmark to a page entity, caches the stream in the presenter scope and sends each PagingData to
 * the view. The source factory reads productId each time it creates a source, so setProductInfo
 * should run before the first attach.
 */
package ua.wellarix.mobile.bookmark.lister

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.bookmark.entity.BookmarkPageEntity
import ua.wellarix.mobile.data.entity.book.DatabaseBookmark
import ua.wellarix.mobile.domain.entity.response.BookPage
import ua.wellarix.mobile.domain.interactor.ReaderSettingsInteractor
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.domain.util.Either

@InjectViewState
class BookmarkListerPresenter @Inject constructor(
    val settingsInteractor: ReaderSettingsInteractor,
    val mapBookmarkDto: (DatabaseBookmark) -> BookmarkPageEntity,
    private val mapBookPageDomainDto: (BookmarkPageEntity) -> BookPage
) : BaseMvpPresenter<BookmarkListerView>() {

    /**
     * Stays empty until setProductInfo is called.
     */
    private var productId = String.EMPTY

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadBookmarks()
    }

    fun setProductInfo(id: String) {
        this.productId = id
    }

    private fun loadBookmarks() {
        launch {
            viewState.hideProgress()
            // Pages of 10 items are loaded, and the next page is requested when 4 items remain.
            Pager(
                config = PagingConfig(pageSize = 10, prefetchDistance = 4, initialLoadSize = 10),
                pagingSourceFactory = { settingsInteractor.loadBookBookmarksPagingSource(productId) }
            ).flow
                .map { pagingData ->
                    pagingData.map { mapBookmarkDto(it) }
                }
                .cachedIn(this)
                .collect {
                    viewState.submitBookmarks(it)
                }
        }
    }

    fun bookmarkClicked(bookPageEntity: BookmarkPageEntity) {
        // The reader gets the bookmark's paragraph, element and character position.
        viewState.setReaderPageResult(bookPageEntity.paragraph, bookPageEntity.element, bookPageEntity.char)
        viewState.navigateBack()
    }

    fun bookmarkDeleted(bookPageEntity: BookmarkPageEntity) {
        launch {
            val page = mapBookPageDomainDto(bookPageEntity)
            val result = settingsInteractor.addRemoveBookBookmark(productId, page)
            // Only a Right result makes the view vibrate; a Left result is silently ignored.
            if (result is Either.Right) {
                viewState.vibrate()
            }
        }
    }
}
