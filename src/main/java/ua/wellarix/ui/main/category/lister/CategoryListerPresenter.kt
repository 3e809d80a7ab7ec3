/*
 * Shows one category's books or audio products page by page. setCategoryInfo must run before the
 * view first attaches, because onFirstViewAttach reads the stored title and starts paging with the
 * stored category, library and pager type. Each page load goes through ProductsPagingSource, which
 * calls the interactor, toggles progress, routes failures to checkFailure and maps results with
 * the injected function. The cached paged stream is sent to the view.
 */
package ua.wellarix.ui.main.category.lister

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
import ua.wellarix.mobile.domain.exception.user.NoAccessError
import ua.wellarix.mobile.domain.interactor.BookInteractor
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity

@InjectViewState
class CategoryListerPresenter @Inject constructor(
    private val bookInteractor: BookInteractor,
    private val mapBooksDto: (List<Book>) -> List<FeaturedBookEntity>
) : BaseMvpPresenter<CategoryListerView>() {

    /**
     * These defaults apply only if setCategoryInfo was not called before the first attach.
     */
    private var categoryId: String = String.EMPTY
    private var categoryName: String = String.EMPTY
    private var libraryPagerType: LibraryPagerType = LibraryPagerType.BOOK
    private var libraryType: String = LibraryType.WELLARIX_PURCHASE_PAY.type

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.apply {
            setToolbarTitle(categoryName)
            showToolbar()
            showBottomBar()
        }
        loadCategoryBooks()
    }

    inner class ProductsPagingSource : PagingSource<Int, FeaturedBookEntity>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FeaturedBookEntity> {
            // A null key marks the initial load, so numbering starts at page 1 and only that page
            // shows progress.
            val page = params.key ?: 1
            if (page == 1) {
                viewState.showProgress()
            }

            // The pager type picks the interactor call. Both calls get the same page, category and
            // library type.
            val response =
                if (libraryPagerType == LibraryPagerType.BOOK) bookInteractor.loadLibraryCategoryBookProducts(
                    page = page,
                    categoryId = categoryId,
                    libraryType = libraryType
                )
                else bookInteractor.loadLibraryCategoryAudioProducts(
                    page = page,
                    categoryId = categoryId,
                    libraryType = libraryType
                )

            // Progress is hidden before the result is checked, so it clears on both success and
            // failure.
            viewState.hideProgress()
            return when (response) {
                is Either.Left -> {
                    checkFailure(response.a)
                    // The failure's throwable becomes the Paging error state after checkFailure
                    // has updated the view.
                    LoadResult.Error(response.a.throwable)
                }
                is Either.Right -> {
                    // prevKey is null, so paging only moves forward. When nextPage() yields null,
                    // no further page is requested.
                    LoadResult.Page(
                        data = mapBooksDto(response.b.content),
                        prevKey = null,
                        nextKey = response.b.nextPage()
                    )
                }
            }
        }

        /**
         * A refresh always restarts from page 1, whatever the scroll position.
         */
        override fun getRefreshKey(state: PagingState<Int, FeaturedBookEntity>): Int = 1
    }

    private fun loadCategoryBooks() {
        launch {
            // With a page size of 10 and a prefetch distance of 9, the next page is requested
            // almost as soon as a page is shown.
            Pager(
                config = PagingConfig(
                    pageSize = 10,
                    prefetchDistance = 9,
                    initialLoadSize = 10
                ),
                pagingSourceFactory = { ProductsPagingSource() }
            ).flow
                .cachedIn(this)
                .collect { viewState.showBooks(it) }
        }
    }

    private fun checkFailure(failure: Failure) {
        // Listed failures show a generic message, NotAuthorizedError signs the user out, and any
        // other failure leaves the view unchanged.
        when (failure) {
            is Failure.GeneralError,
            is Failure.UnknownError,
            is Failure.ServerError,
            is NoAccessError,
            -> viewState.showError(R.string.something_went_wrong_error)
            is NotAuthorizedError -> viewState.signOutUser()
            else -> Unit
        }
    }

    fun bookChosen(book: FeaturedBookEntity) {
        // The library type comes from the presenter, not the book.
        viewState.openBookDetails(
            bookId = book.productId,
            bookTitle = book.name,
            bookImage = book.image,
            bookAuthor = book.authorName,
            bookType = book.bookType,
            libraryId = libraryType
        )
    }

    /**
     * Only stores values, so call it before the view's first attach for them to affect the title
     * and paging.
     */
    fun setCategoryInfo(
        pagerType: LibraryPagerType,
        libraryType: String,
        categoryId: String,
        categoryName: String
    ) {
        this.libraryPagerType = pagerType
        this.libraryType = libraryType
        this.categoryId = categoryId
        this.categoryName = categoryName
    }
}
