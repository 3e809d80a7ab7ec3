/*
 * Holds one book review read from JSON. The wire keys reviewUUID and productRating map to reviewId
 * and rating, and every field is nullable, so an absent key becomes null.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkBookReview(
    @param:Json(name = "reviewUUID") val reviewId: String?,
    @param:Json(name = "productRating") val rating: Float?,
    val notice: String?,
    val hasSpoilers: Boolean?,
    val addTime: Long?,
    val currentUserReview: Boolean?,
    val userName: String?,
    val userReviewsCount: Long?,
    val helpfulCount: Long?,
    val helpful: Boolean?,
    val notHelpful: Boolean?,
)
