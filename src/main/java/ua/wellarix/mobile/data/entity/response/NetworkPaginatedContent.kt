/*
 * Holds one page of a paged JSON response, where every field is nullable, so absent or null keys
 * decode to null.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPaginatedContent<Model : Any>(
    @Json(name = "content") val content: List<Model>?,
    @Json(name = "last") val isLast: Boolean?,
    @Json(name = "page") val page: Int?,
    @Json(name = "totalElements") val totalElements: Long?
)
