/*
 * Cancels the review and other notifications for one book, using its numeric product id as the
 * notification id.
 */
package ua.wellarix.ui.main.userbooks.lister.readinglist

import ua.wellarix.mobile.domain.enums.NotificationType
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity

internal class UserBooksListerPresenterCancelProductNotifications(
    private val entity: FeaturedBookEntity,
    private val presenter: UserBooksListerPresenter
) {

    suspend operator fun invoke() {
        // The id must parse as an Int, for example "123" gives 123; for "abc" neither cancel call
        // runs.
        entity.productId.toIntOrNull()?.let { productId ->
            presenter.viewState.cancelNotification(
                tag = NotificationType.REVIEW.channelTag,
                id = productId
            )

            presenter.viewState.cancelNotification(
                tag = NotificationType.OTHER.channelTag,
                id = productId
            )
        }
    }
}
