/*
 * Sends a payment result to the purchase or subscription handler by its type, passing an empty id
 * for a null productId; other or null types are ignored.
 */
package ua.wellarix.ui.main.detailed

import ua.wellarix.mobile.domain.enums.LibraryPaymentType
import ua.wellarix.mobile.domain.util.EMPTY

internal suspend fun DetailedPresenter.detailedPresenterPurchaseResponse(
    type: LibraryPaymentType?,
    presenter: DetailedPresenter,
    productId: String?
) {
    when (type) {
        LibraryPaymentType.PURCHASE -> presenter.productPurchasedResponse(productId ?: String.EMPTY)
        LibraryPaymentType.SUBSCRIPTION -> presenter.subscriptionPurchasedResponse(productId ?: String.EMPTY)
        else -> Unit
    }
}
