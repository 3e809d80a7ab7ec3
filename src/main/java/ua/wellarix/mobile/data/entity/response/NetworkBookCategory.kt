/*
 * Response model for a category, holding a nullable list of NetworkBook entries.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkBookCategory(
    val id: String?,
    val title: String?,
    val products: List<NetworkBook>?,
)
