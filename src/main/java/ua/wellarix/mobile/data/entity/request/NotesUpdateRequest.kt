/*
 * Request body pairing a productId with its list of note updates.
 */
package ua.wellarix.mobile.data.entity.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotesUpdateRequest(
    val productId: String,
    val notes: List<NoteUpdateRequest>
)
