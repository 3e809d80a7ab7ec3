/*
 * Gives this screen its navigation targets as NavDirections. Each function passes its arguments
 * unchanged to the matching NotificationListerNavigationDirections function.
 */
package ua.wellarix.mobile.notification.lister

import androidx.navigation.NavDirections
import ua.wellarix.mobile.notification.NotificationListerNavigationDirections

/**
 * The constructor is private, so callers use the companion functions only.
 */
class NotificationListerFragmentDirections private constructor() {
    companion object {
        fun toDetailed(
            bookId: String,
        ): NavDirections = NotificationListerNavigationDirections.toDetailed(bookId)

        fun toLibrary(
            libraryType: String,
        ): NavDirections = NotificationListerNavigationDirections.toLibrary(libraryType)

        fun toPopular(): NavDirections = NotificationListerNavigationDirections.toPopular()

        fun toPromo(): NavDirections = NotificationListerNavigationDirections.toPromo()

        /**
         * The product id and title go on in this order, and both are required.
         */
        fun toReview(
            productId: String,
            productTitle: String,
        ): NavDirections = NotificationListerNavigationDirections.toReview(productId, productTitle)

        fun toSubscriptionLister(): NavDirections =
            NotificationListerNavigationDirections.toSubscriptionLister()

        fun toUserBooksPager(): NavDirections = NotificationListerNavigationDirections.toUserBooksPager()
    }
}
