/*
 * Holds a user update; fcmToken is mutable and defaults to null, so it can be set after
 * construction.
 */
package ua.wellarix.mobile.domain.entity.request

data class UserUpdate(
    val name: String,
    var fcmToken: String? = null,
)
