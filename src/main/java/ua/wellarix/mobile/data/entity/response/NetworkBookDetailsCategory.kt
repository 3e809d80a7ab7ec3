/*
 * Holds a detail category's id and name, either of which may be null.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkBookDetailsCategory(
    val id: String?,
    val name: String?,
)
