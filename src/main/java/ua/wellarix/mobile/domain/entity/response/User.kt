/*
 * Holds a user's id, name and locale string.
 */
package ua.wellarix.mobile.domain.entity.response

data class User(
    val locale: String,
    val name: String,
    val userId: String
)
