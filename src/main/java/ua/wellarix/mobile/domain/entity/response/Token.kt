/*
 * Holds access and refresh tokens, their metadata, and the user's id, phone and guest flag.
 */
package ua.wellarix.mobile.domain.entity.response

data class Token(
    val accessToken: String,
    val refreshToken: String,
    val scope: String,
    val tokenType: String,
    val expiresIn: Long,
    val phoneNumber: String,
    val userId: String,
    val guest: Boolean
)
