/*
 * Holds a library's display data as read from JSON; every property is nullable, so absent keys
 * become null.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkLibrary(
    val logoImage: String?,
    val backgroundImage: String?,
    val backgroundColor: String?,
    val subtitle: String?,
    val infoText: String?,
    val infoLink: String?,
    val libraryUUID: String?
)
