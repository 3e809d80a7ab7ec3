/*
 * If bookId matches the presenter's, waits 500 ms, then opens the purchase screen titled with the
 * book name, or with bookTitle when book is null.
 */
package ua.wellarix.ui.main.detailed

import kotlinx.coroutines.delay

internal suspend fun DetailedPresenter.detailedPresenterPreviewResponse(bookId: String, presenter: DetailedPresenter) {
    if (bookId != presenter.bookId) return
    delay(500)
    presenter.viewState.openGooglePurchase(
        presenter.bookId,
        presenter.book?.name ?: presenter.bookTitle,
        presenter.productPrice,
        presenter.bookAvailableWithSubscription,
    )
}
