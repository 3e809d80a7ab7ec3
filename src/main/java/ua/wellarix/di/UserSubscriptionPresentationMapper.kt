/*
 * Copies a domain subscription into the profile screen's UserSubscriptionEntity unchanged. The
 * dates stay Date values and the store subscription id and token pass to the presentation layer as
 * they are, with no defaulting or formatting.
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.UserSubscription
import ua.wellarix.ui.main.profile.entity.UserSubscriptionEntity

class UserSubscriptionPresentationMapper : (UserSubscription) -> UserSubscriptionEntity {
    override fun invoke(userSubscription: UserSubscription): UserSubscriptionEntity {
        return with(userSubscription) {
            UserSubscriptionEntity(
                id = id,
                libraryId = libraryId,
                startDate = startDate,
                finishDate = finishDate,
                name = name,
                description = description,
                storeSubscriptionId = storeSubscriptionId,
                storeSubscriptionToken = storeSubscriptionToken
            )
        }
    }
}
