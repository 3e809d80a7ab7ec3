/*
 * Holds a saved reading position (paragraph, element, character) and an optional title. All four
 * are nullable.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkBookmark(
    val paragraph: Long?,
    val element: Long?,
    val character: Long?,
    val title: String?,
)
