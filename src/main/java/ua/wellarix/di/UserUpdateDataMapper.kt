/*
 * Builds the network update request from a domain UserUpdate, copying name and fcmToken. Locale is
 * always sent as null, whatever the domain object holds.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.request.UserUpdateRequest
import ua.wellarix.mobile.domain.entity.request.UserUpdate

class UserUpdateDataMapper : (UserUpdate) -> UserUpdateRequest {
    override fun invoke(update: UserUpdate): UserUpdateRequest {
        return with(update) {
            UserUpdateRequest(
                locale = null,
                name = name,
                fcmToken = fcmToken
            )
        }
    }
}
