/*
 * Turns a network user into a domain User, replacing a null userId, locale or name with
 * String.EMPTY so the domain object carries no nulls from the response.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkUser
import ua.wellarix.mobile.domain.entity.response.User
import ua.wellarix.mobile.domain.util.EMPTY

class UserProfileDomainMapper : (NetworkUser) -> User {
    override fun invoke(user: NetworkUser): User {
        return with(user) {
            User(
                userId = userId ?: String.EMPTY,
                locale = locale ?: String.EMPTY,
                name = name ?: String.EMPTY
            )
        }
    }
}
