/*
 * Marks a position by paragraph, element and character numbers, with a title.
 */
package ua.wellarix.mobile.data.entity.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookmarkUpdateRequest(
    val paragraph: Long,
    val element: Long,
    val character: Long,
    val title: String,
)
