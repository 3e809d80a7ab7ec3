/*
 * Holds a book's detail data, parsed from JSON by a Moshi adapter. Every property is nullable, so
 * a key missing from the JSON becomes null rather than causing an error.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each property matches the JSON key of the same name, except rating, which is read from
 * "productRating".
 */
@JsonClass(generateAdapter = true)
data class NetworkBookDetails(
    val productId: String?,
    val sku: String?,
    val name: String?,
    val author: List<String>?,
    val image: String?,
    val format: String?,
    val category: List<NetworkBookDetailsCategory>?,
    val bookPublisher: String?,
    val bookLanguage: String?,
    val crossFormat: List<String>?,
    val description: String?,
    val shortDescription: String?,
    val bookPageCount: String?,
    val wishlisted: Boolean?,
    val wishlistedCount: Long?,
    val readinglisted: Boolean?,
    val purchased: Boolean?,
    val finalPrice: String?,
    val progress: NetworkBookProgress?,
    val libraries: List<NetworkBookLibrary>?,
    @Json(name = "productRating")
    val rating: Float?,
    val ratingsCount: Long?,
    val currentUserReview: NetworkBookReview?,
)
