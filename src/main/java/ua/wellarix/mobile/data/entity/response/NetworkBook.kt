/*
 * Response model for a book in which every field is nullable, read through a Moshi-generated
 * adapter. The rating property is filled from the JSON key productRating.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkBook(
    val productId: String?,
    val position: Long?,
    val sku: String?,
    val name: String?,
    val authorName: String?,
    val image: String?,
    val type: String?,
    val description: String?,
    val progress: NetworkBookProgress?,
    val purchased: Boolean?,
    val libraries: List<NetworkBookLibrary>?,
    @Json(name = "productRating")
    val rating: Float?,
    val ratingsCount: Long?,
    val currentUserReview: NetworkBookReview?,
)
