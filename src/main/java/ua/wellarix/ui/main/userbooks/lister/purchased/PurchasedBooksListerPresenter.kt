/*
 * Loads the user's purchased products, maps them to FeaturedBookEntity rows and drives the view's
 * progress, empty state, errors and navigation. The first attached view starts loadBooks, and
 * later reloads come from the view's pull-to-refresh. Each load shows progress and hides the empty
 * state, then awaits bookInteractor in a coroutine and hides progress. After that it either
 * renders the mapped list or routes the Failure to an error message, sign-out or the auth flow.
 */
package ua.wellarix.ui.main.userbooks.lister.purchased

import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ua.wellarix.R
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.entity.response.Book
import ua.wellarix.mobile.domain.enums.LibraryType
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.auth.ForbiddenError
import ua.wellarix.mobile.domain.exception.auth.NotAuthorizedError
import ua.wellarix.mobile.domain.exception.book.ProductNotWishlistedError
import ua.wellarix.mobile.domain.exception.user.NoAccessError
import ua.wellarix.mobile.domain.exception.user.ResourceNotFoundError
import ua.wellarix.mobile.domain.interactor.BookInteractor
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity

@InjectViewState
class PurchasedBooksListerPresenter @Inject constructor(
    private val bookInteractor: BookInteractor,
    private val mapBooksDto: (List<Book>) -> List<FeaturedBookEntity>
) :
    BaseMvpPresenter<PurchasedBooksListerView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadBooks()
    }

    private suspend fun loadUserList(): Either<Failure, List<Book>> = bookInteractor.loadPurchasedProducts()

    private fun booksLoaded(list: List<FeaturedBookEntity>) {
        checkEmptyState(list)
        viewState.setBooks(list)
    }

    private fun checkEmptyState(books: List<FeaturedBookEntity>) {
        if (books.isEmpty()) {
            showEmptyState()
        } else viewState.hideEmptyState()
    }

    private fun showEmptyState() {
        viewState.showEmptyState(R.drawable.ic_empty_books, R.string.your_purchased_notice)
    }

    private fun checkFailure(failure: Failure) {
        // The four generic failures share one message, while ProductNotWishlistedError and any
        // unlisted failure are dropped silently, leaving the current list untouched.
        when (failure) {
            is Failure.UnknownError, is Failure.ServerError, is Failure.GeneralError, is NoAccessError -> {
                viewState.showError(R.string.something_went_wrong_error)
            }
            is ResourceNotFoundError -> viewState.showError(R.string.book_not_found_error)
            is NotAuthorizedError -> viewState.signOutUser()
            is ForbiddenError -> viewState.openAuthInclusive()
            is ProductNotWishlistedError -> Unit
            else -> Unit
        }
    }

    fun bookChosen(book: FeaturedBookEntity) {
        // Every book chosen here opens its details with LibraryType.WELLARIX_PURCHASE_PAY as the
        // library id.
        viewState.openBookDetails(book.productId, book.name, book.image, book.authorName, book.bookType, LibraryType.WELLARIX_PURCHASE_PAY.type)
    }

    fun booksEmpty() {
        showEmptyState()
    }

    fun loadBooks() {
        launch {
            viewState.showProgress()
            // Hiding the empty state before the request keeps an old notice from showing under the
            // spinner; booksLoaded shows it again if the new result is empty.
            viewState.hideEmptyState()
            loadUserList().let { either ->
                viewState.hideProgress()
                when (either) {
                    is Either.Left -> checkFailure(either.a)
                    is Either.Right -> booksLoaded(mapBooksDto.invoke(either.b))
                    else -> Unit
                }
            }
        }
    }
}
