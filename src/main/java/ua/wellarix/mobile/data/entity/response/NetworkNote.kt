/*
 * Holds a note read from JSON: start and end paragraph, element and character positions, text, and
 * helpful data; JSON key noteUUID fills noteId.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkNote(
    @Json(name = "noteUUID") val noteId: String?,
    val startParagraph: Long?,
    val startElement: Long?,
    val startCharacter: Long?,
    val endParagraph: Long?,
    val endElement: Long?,
    val endCharacter: Long?,
    val addTime: Long?,
    val text: String?,
    val helpfulCount: Long?,
    val helpful: Boolean?
)
