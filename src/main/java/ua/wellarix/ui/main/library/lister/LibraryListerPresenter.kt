/*
 * Loads a library's book or audio product categories and hands them to a Moxy view, then turns
 * taps on books and categories into navigation requests that carry the current library type.
 * setLibraryTypes must be called before the first view attaches, because onFirstViewAttach
 * immediately starts loadLibraryBooks with whatever pager type and library type are stored at that
 * moment. A successful load replaces the categoryBooks cache, which formCategoryDetails maps again
 * on demand. Failures go to checkFailure, which turns each error type into an error message or a
 * sign-out.
 */
package ua.wellarix.ui.main.library.lister

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.InjectViewState

import ua.wellarix.R
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.entity.response.BookCategory
import ua.wellarix.mobile.domain.enums.LibraryPagerType
import ua.wellarix.mobile.domain.enums.LibraryType
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.auth.NotAuthorizedError
import ua.wellarix.mobile.domain.exception.user.NoAccessError
import ua.wellarix.mobile.domain.exception.user.ResourceNotFoundError
import ua.wellarix.mobile.domain.interactor.BookInteractor
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.ui.main.detailed.entity.DetailedCategoryEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookCategoryEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity

@InjectViewState
class LibraryListerPresenter @Inject constructor(
    private val bookInteractor: BookInteractor,
    private val mapBookDto: (List<BookCategory>) -> List<FeaturedBookCategoryEntity>,
    private val mapBookCategoriesDto: (List<FeaturedBookCategoryEntity>) -> List<DetailedCategoryEntity>
) : BaseMvpPresenter<LibraryListerView>() {

    /**
     * Decides whether books or audio products are loaded, and its position is passed on when a
     * category is opened.
     */
    private var libraryPagerType: LibraryPagerType = LibraryPagerType.BOOK
    private var libraryType: String = LibraryType.WELLARIX_PURCHASE_PAY.type
    /**
     * Holds the latest successfully loaded categories; it stays empty until the first load
     * succeeds and is left unchanged when a load fails.
     */
    private val categoryBooks = mutableListOf<FeaturedBookCategoryEntity>()

    /**
     * Failure types not listed here fall to the else branch and are dropped without any feedback
     * to the user.
     */
    private fun checkFailure(failure: Failure) {
        when (failure) {
            is Failure.UnknownError,
            is Failure.ServerError,
            is Failure.GeneralError,
            is NoAccessError ->
                viewState.showError(R.string.something_went_wrong_error)
            is ResourceNotFoundError ->
                viewState.showError(R.string.book_not_found_error)
            is NotAuthorizedError ->
                viewState.signOutUser()
            else -> Unit
        }
    }

    private fun libraryBooksLoaded(bookCategories: List<FeaturedBookCategoryEntity>) {
        viewState.setBookCategories(bookCategories)
    }

    fun bookChosen(book: FeaturedBookEntity) {
        viewState.openBookDetails(
            book.productId,
            book.name,
            book.image,
            book.authorName,
            book.bookType,
            libraryType
        )
    }

    fun categoryChosen(category: FeaturedBookCategoryEntity) {
        viewState.openCategoryDetails(
            category.id,
            category.title,
            libraryPagerType.position,
            libraryType
        )
    }

    /**
     * Maps from the cached list, so before any successful load it returns whatever
     * mapBookCategoriesDto yields for an empty list.
     */
    fun formCategoryDetails(): List<DetailedCategoryEntity> {
        return mapBookCategoriesDto.invoke(categoryBooks)
    }

    fun loadLibraryBooks() {
        launch {
            viewState.showProgress()
            val response = if (libraryPagerType == LibraryPagerType.BOOK) {
                bookInteractor.loadLibraryBookProducts(libraryType)
            } else {
                bookInteractor.loadLibraryAudioProducts(libraryType)
            }
            // Progress is hidden before the result is checked, so it is cleared on both success
            // and failure.
            viewState.hideProgress()

            when (response) {
                is Either.Left -> checkFailure(response.a)
                is Either.Right -> {
                    // Clearing before addAll replaces the cache instead of appending to it, so a
                    // reload does not duplicate categories.
                    categoryBooks.clear()
                    categoryBooks.addAll(mapBookDto(response.b))
                    libraryBooksLoaded(categoryBooks)
                }
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadLibraryBooks()
    }

    fun setLibraryTypes(pagerType: LibraryPagerType, libraryType: String) {
        libraryPagerType = pagerType
        // The qualified this is needed because the parameter shadows the property of the same
        // name.
        this@LibraryListerPresenter.libraryType = libraryType
    }
}
