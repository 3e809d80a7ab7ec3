/*
 * Holds a required productId plus five optional Long progress values, any of which may be null.
 */
package ua.wellarix.mobile.data.entity.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressUpdateRequest(
    val productId: String,
    val paragraph: Long?,
    val element: Long?,
    val character: Long?,
    val audio: Long?,
    val visibleProgress: Long?
)
