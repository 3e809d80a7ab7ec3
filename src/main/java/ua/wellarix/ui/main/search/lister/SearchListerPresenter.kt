/*
 * Runs a paged keyword search over book or audio products and reports results, progress, empty
 * state and errors to the view. The first attach starts a Pager whose source reads the keyword,
 * pager type and library type from the presenter's fields at every load, so setLibraryInfo and
 * searchTextChanged affect only later loads. Each loaded page is mapped and appended to products,
 * which the empty-state check reads. A keyword change clears that list and triggers a refresh,
 * which restarts at page 1.
 */
package ua.wellarix.ui.main.search.lister

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ua.wellarix.R
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.entity.response.Book
import ua.wellarix.mobile.domain.enums.LibraryPagerType
import ua.wellarix.mobile.domain.enums.LibraryType
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.auth.NotAuthorizedError
import ua.wellarix.mobile.domain.interactor.BookInteractor
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity

@InjectViewState
class SearchListerPresenter @Inject constructor(
        private val bookInteractor: BookInteractor,
        private val mapBooksDto: (List<Book>) -> List<FeaturedBookEntity>
) : BaseMvpPresenter<SearchListerView>() {

    /**
     * These defaults apply until setLibraryInfo replaces them.
     */
    private var libraryPagerType: LibraryPagerType = LibraryPagerType.BOOK
    private var keyword: String = String.EMPTY
    private var libraryType = LibraryType.WELLARIX_PURCHASE_PAY.type
    /**
     * Holds the items of every page loaded since the last keyword change and is used only to
     * decide the empty state.
     */
    private val products = mutableListOf<FeaturedBookEntity>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadBooksSearch()
    }

    fun searchTextChanged(keyword: String) {
        this.keyword = keyword
        // Clearing here keeps results from the previous keyword out of the empty-state check.
        products.clear()
        viewState.triggerRefresh()
    }

    fun setLibraryInfo(pagerType: LibraryPagerType, libraryType: String) {
        libraryPagerType = pagerType
        this.libraryType = libraryType
    }

    fun hideKeyboard() {
        viewState.hideKeyboard()
    }

    /**
     * The keyboard is hidden before the base class detaches the view.
     */
    override fun detachView(view: SearchListerView?) {
        hideKeyboard()
        super.detachView(view)
    }

    /**
     * For example, a first page with empty content and isLast true shows the empty state, while a
     * non-empty page or a page that is not the last hides it.
     */
    private fun checkEmptyState(isLastPageLoaded: Boolean) {
        if (products.isEmpty() && isLastPageLoaded) {
            viewState.showEmptyState(if (libraryPagerType == LibraryPagerType.BOOK) R.drawable.ic_empty_books else R.drawable.ic_empty_audio_books, R.string.no_results)
        } else {
            viewState.hideEmptyState()
        }
    }

    /**
     * Unknown, server and general failures show one generic message, an authorization failure
     * signs the user out, and any other failure is silent.
     */
    private fun checkFailure(failure: Failure) {
        when (failure) {
            is Failure.UnknownError, is Failure.ServerError, is Failure.GeneralError -> viewState.showError(R.string.something_went_wrong_error)
            is NotAuthorizedError -> viewState.signOutUser()
            else -> Unit
        }
    }

    private fun loadBooksSearch() {
        launch {
            // Pages hold 10 items, and the next page is requested once the list is within 9 items
            // of its end; cachedIn(this) ties the cached data to the launched coroutine's scope.
            Pager(PagingConfig(pageSize = 10, prefetchDistance = 9, initialLoadSize = 10),
                    pagingSourceFactory = { ProductsPagingSource() }).flow
                    .cachedIn(this)
                    .collect { pagedData ->
                        viewState.showBooks(pagedData)
                    }
        }
    }

    fun bookChosen(book: FeaturedBookEntity) {
        viewState.openBookDetails(book.productId, book.name, book.image, book.authorName, book.bookType, libraryType)
    }


    /**
     * Being inner, it reads the presenter's current fields, and the factory builds a new instance
     * for each paging source.
     */
    inner class ProductsPagingSource : PagingSource<Int, FeaturedBookEntity>() {

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FeaturedBookEntity> {
            // A null key marks the initial load, so it starts at page 1.
            val page = params.key ?: 1

            viewState.hideEmptyState()
            // Progress is shown only for the first page of a non-empty keyword, and it is hidden
            // once the response arrives, whatever its outcome.
            if (page == 1 && keyword.isNotEmpty()) {
                viewState.showProgress()
            }

            val response = if (libraryPagerType == LibraryPagerType.BOOK) {
                bookInteractor.loadBookProductsSearch(page, keyword, libraryType)
            } else {
                bookInteractor.loadAudioProductsSearch(page, keyword, libraryType)
            }

            viewState.hideProgress()
            return when (response) {
                is Either.Left -> {
                    // The failure is reported to the view before being handed back to Paging as an
                    // error.
                    checkFailure(response.a)
                    LoadResult.Error(response.a.throwable)
                }
                is Either.Right -> {
                    val dtoList = mapBooksDto(response.b.content)
                    products.addAll(dtoList)

                    checkEmptyState(response.b.isLast)

                    // A null previous key allows forward paging only.
                    LoadResult.Page(dtoList, null, response.b.nextPage())
                }
            }
        }

        /**
         * A refresh always restarts at page 1, which matches the list cleared in
         * searchTextChanged.
         */
        override fun getRefreshKey(state: PagingState<Int, FeaturedBookEntity>): Int = 1
    }
}
