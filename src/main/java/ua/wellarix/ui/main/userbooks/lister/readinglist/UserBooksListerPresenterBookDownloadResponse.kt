/*
 * Handles the outcome of a book download, where a non-empty path means success and an empty path
 * means failure. On success it looks the book up in the presenter's list by product id and marks
 * it downloaded at its list position. It then resolves a library id and opens the reader only when
 * this book was waiting to be opened and the response is not silent. On failure it passes a
 * general error to the presenter.
 */
package ua.wellarix.ui.main.userbooks.lister.readinglist

import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity

internal class UserBooksListerPresenterBookDownloadResponse(
    private val presenter: UserBooksListerPresenter,
    private val bookId: String,
    private val path: String,
    private val silent: Boolean,
    private val errorMessage: String
) {

    suspend operator fun invoke() {
        when {
            path.isNotEmpty() -> {
                // The first item whose productId matches is used; if none matches, the method
                // returns without updating the view.
                val entity: FeaturedBookEntity = presenter.booksList.find {
                    it?.productId == bookId
                } ?: return

                val entityPosition = presenter.booksList.indexOf(entity)
                presenter.viewState.updateBookDownloadState(entity.productId, true, entityPosition, null)

                val dto = presenter.mapBookPresentationDto(entity)
                val bookLibraries = dto.libraries
                // A null library id becomes an empty string, so openReader always gets a non-null
                // value.
                val libraryId = presenter.bookInteractor.loadBookLibraryId(bookLibraries) ?: String.EMPTY

                if (presenter.bookIdToOpen == bookId && !silent) {
                    // Clearing the pending id first means a later response for the same book will
                    // not open the reader again.
                    presenter.bookIdToOpen = String.EMPTY
                    presenter.viewState.openReader(bookId, libraryId, path)
                }
            }
            else -> {
                presenter.checkFailure(Failure.GeneralError(errorMessage), null)
            }
        }
    }
}
