/*
 * Copies a domain User into the profile screen's UserEntity field for field, with no defaulting or
 * change to userId, locale or name.
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.User
import ua.wellarix.ui.main.profile.entity.UserEntity

class UserProfilePresentationMapper : (User) -> UserEntity {
    override fun invoke(user: User): UserEntity {
        return with(user) {
            UserEntity(
                userId = userId,
                locale = locale,
                name = name
            )
        }
    }
}
