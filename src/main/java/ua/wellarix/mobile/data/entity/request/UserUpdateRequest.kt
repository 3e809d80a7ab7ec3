/*
 * Update payload with three nullable strings, serialized by a Moshi-generated adapter.
 */
package ua.wellarix.mobile.data.entity.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserUpdateRequest(
    val locale: String?,
    val name: String?,
    val fcmToken: String?,
)
