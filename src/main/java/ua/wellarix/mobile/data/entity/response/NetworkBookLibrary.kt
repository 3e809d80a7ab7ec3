/*
 * Pairs a nullable libraryId with a nullable method string; Moshi generates its adapter.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkBookLibrary(
    val libraryId: String?,
    val method: String?
)
