/*
 * Runs the user's wishlist screen: it loads the wishlist through BookInteractor, maps it to
 * FeaturedBookEntity items, keeps them in a local list and pushes that list to the view. A
 * deletion is sent to the server first and applied locally only on success, and its position is
 * recorded so that an undo can put the book back and re-add it on the server. Any failed call goes
 * through checkFailure, which shows an error, signs the user out or opens authentication.
 * loadBooks runs on the first view attach, and later attaches re-send the cached list.
 */
package ua.wellarix.ui.main.userbooks.lister.wishlist

import javax.inject.Inject
import kotlinx.coroutines.delay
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
class UserWishlistBooksListerPresenter @Inject constructor(
    private val bookInteractor: BookInteractor,
    private val mapBooksDto: (List<Book>) -> List<FeaturedBookEntity>,
    private val mapBookPresentationDto: (FeaturedBookEntity) -> Book
) : BaseMvpPresenter<UserWishlistBooksListerView>() {

    /**
     * Local copy of what is shown: booksLoaded replaces it whole, while deletion and undo change
     * it in place.
     */
    private val books = arrayListOf<FeaturedBookEntity>()
    /**
     * Index and book of the last successful removal, read once by bookDeletionCancelled; a newer
     * deletion overwrites it.
     */
    private var lastDeletedBook: Pair<Int, FeaturedBookEntity>? = null

    private fun booksLoaded(books: List<FeaturedBookEntity>) {
        this.books.clear()
        this.books.addAll(books)

        checkEmptyState()
        viewState.setBooks(this.books)
        showcaseDeletionFunctionality()
    }

    private fun checkEmptyState() {
        if (books.isEmpty()) {
            showEmptyState()
        } else {
            viewState.hideEmptyState()
        }
    }

    /**
     * ProductNotWishlistedError and any failure type not listed here produce no visible reaction.
     */
    private fun checkFailure(failure: Failure) {
        when (failure) {
            is Failure.UnknownError,
            is Failure.ServerError,
            is Failure.GeneralError,
            is NoAccessError -> {
                viewState.showError(R.string.something_went_wrong_error)
            }

            is ResourceNotFoundError -> {
                viewState.showError(R.string.book_not_found_error)
            }

            is NotAuthorizedError -> {
                viewState.signOutUser()
            }

            is ForbiddenError -> {
                viewState.openAuthInclusive()
            }

            is ProductNotWishlistedError -> {
                // Ignored
            }

            else -> Unit
        }
    }

    private suspend fun loadUserList() = bookInteractor.loadWishListProducts()

    private fun showEmptyState() = viewState.showEmptyState(R.drawable.ic_empty_books, R.string.your_wishlist_notice)

    /**
     * Launched on every list update, but the hint appears after a 500 ms wait only when the
     * interactor reports it should be shown.
     */
    private fun showcaseDeletionFunctionality() {
        launch {
            if (bookInteractor.shouldShowcaseWishlistDeletion()) {
                delay(500L)
                viewState.showcaseDeletionFunctionality()
            }
        }
    }

    override fun attachView(view: UserWishlistBooksListerView?) {
        super.attachView(view)

        // The copy from toList is required because booksLoaded clears this.books before adding,
        // which would otherwise empty its own argument.
        if (books.isNotEmpty()) {
            booksLoaded(books.toList())
        }
    }

    fun bookChosen(book: FeaturedBookEntity) {
        // When the interactor finds no library id for the book, WELLARIX_PURCHASE_PAY's type is
        // sent instead.
        launch {
            viewState.openBookDetails(
                book.productId,
                book.name,
                book.image,
                book.authorName,
                book.bookType,
                bookInteractor.loadBookLibraryId(
                    mapBookPresentationDto(book).libraries
                ) ?: LibraryType.WELLARIX_PURCHASE_PAY.type
            )
        }
    }

    fun bookDeleted(book: FeaturedBookEntity, position: Int) {
        launch {
            viewState.vibrate()

            // If the server removal fails, the list is reloaded and the failure is reported, and
            // lastDeletedBook keeps its older value.
            when (val result = bookInteractor.removeBookFromWishlist(book.productId)) {
                is Either.Left -> {
                    loadBooks()
                    checkFailure(result.a)
                }

                is Either.Right -> {
                    // Matches by productId rather than by instance, so a removal still works after
                    // the list has been reloaded with new objects.
                    books.firstOrNull { it.productId == book.productId }?.let {
                        books.remove(it)
                    }
                    lastDeletedBook = position to book

                    checkEmptyState()
                    viewState.showBookDeletedSnackBar()
                }
            }
        }
    }

    fun bookDeletionCancelled() {
        // Does nothing when no deletion is pending, for example after a second undo.
        lastDeletedBook?.let { lastDeleted ->
            // Cleared when the undo starts, so the book is restored at most once.
            lastDeletedBook = null
            launch {
                // The book is reinserted before the server call, so it shows at once. The stored
                // index must still be within 0..books.size, or add throws
                // IndexOutOfBoundsException.
                books.add(lastDeleted.first, lastDeleted.second)

                viewState.bookRestored(lastDeleted.second, lastDeleted.first)
                checkEmptyState()
                viewState.showProgress()

                val result = bookInteractor.addBookToWishlist(lastDeleted.second.productId)

                viewState.hideProgress()

                when (result) {
                    is Either.Left -> {
                        // Reload from the server so the shown list matches the actual wishlist after a
                        // failed re-add.
                        loadBooks()
                        checkFailure(result.a)
                    }

                    is Either.Right -> Unit
                }
            }
        }
    }

    /**
     * Lets the view force the empty placeholder without changing the cached list.
     */
    fun booksEmpty() = showEmptyState()

    fun loadBooks() {
        launch {
            viewState.showProgress()
            // The empty state stays hidden while loading, and on failure the previous list
            // contents are left as they were.
            viewState.hideEmptyState()

            val result = loadUserList()

            viewState.hideProgress()

            when (result) {
                is Either.Left -> {
                    checkFailure(result.a)
                }

                is Either.Right -> {
                    booksLoaded(mapBooksDto(result.b))
                }
            }
        }
    }

    /**
     * Runs only for the first view, so the initial fetch happens once per presenter.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadBooks()
    }
}
