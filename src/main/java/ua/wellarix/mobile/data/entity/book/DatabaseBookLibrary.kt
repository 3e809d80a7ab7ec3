/*
 * Holds a nullable library ID and method, read and written by Moshi.
 */
package ua.wellarix.mobile.data.entity.book

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DatabaseBookLibrary(
    val libraryId: String?,
    val method: String?
)
