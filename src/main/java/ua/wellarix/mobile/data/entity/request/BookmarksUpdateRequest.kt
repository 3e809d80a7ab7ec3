/*
 * Pairs a product id with its list of bookmark entries for serialization.
 */
package ua.wellarix.mobile.data.entity.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookmarksUpdateRequest(
    val productId: String,
    val bookmarks: List<BookmarkUpdateRequest>,
)
