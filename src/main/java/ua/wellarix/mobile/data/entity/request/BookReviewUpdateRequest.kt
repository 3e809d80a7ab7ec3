/*
 * Holds a book review to be sent as JSON, with the rating carried under the key productRating.
 */
package ua.wellarix.mobile.data.entity.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookReviewUpdateRequest(
    val productId: String,
    @Json(name = "productRating")
    val rating: Float,
    val hasSpoilers: Boolean,
    val notice: String,
)
