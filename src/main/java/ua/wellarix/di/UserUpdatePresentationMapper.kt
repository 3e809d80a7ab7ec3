/*
 * Converts the profile screen's update entity into a domain UserUpdate that carries only the name.
 * Any other UserUpdate parameter keeps its constructor default.
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.request.UserUpdate
import ua.wellarix.ui.main.profile.entity.UserUpdateEntity

class UserUpdatePresentationMapper : (UserUpdateEntity) -> UserUpdate {
    override fun invoke(update: UserUpdateEntity): UserUpdate {
        return with(update) {
            UserUpdate(
                name = name
            )
        }
    }
}
