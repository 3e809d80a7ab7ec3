/*
 * Holds the token response read from and written to JSON. Every field is nullable, so any key
 * missing from the payload leaves that property null.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkToken(
    @Json(name = "accessToken")
    val accessToken: String?,

    @Json(name = "refreshToken")
    val refreshToken: String?,

    @Json(name = "scope")
    val scope: String?,

    @Json(name = "tokenType")
    val tokenType: String?,

    @Json(name = "expiresIn")
    val expiresIn: Long?,

    @Json(name = "phoneNumber")
    val phoneNumber: String?,

    @Json(name = "userId")
    val userId: String?,

    @Json(name = "guest")
    val guest: Boolean?
)
