/*
 * Request body holding one note's start and end positions, its addTime and its text.
 */
package ua.wellarix.mobile.data.entity.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteUpdateRequest(
    val startParagraph: Long,
    val startElement: Long,
    val startCharacter: Long,
    val endParagraph: Long,
    val endElement: Long,
    val endCharacter: Long,
    val addTime: Long,
    val text: String
)
