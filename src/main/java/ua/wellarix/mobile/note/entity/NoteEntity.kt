/*
 * Holds a note's text between a start and an end position; only helpfulCount and helpful can be
 * changed in place.
 */
package ua.wellarix.mobile.note.entity

data class NoteEntity(
        val noteId: String,
        val text: String,
        val creationTime: Long,
        val start: NotePageEntity,
        val end: NotePageEntity,
        var helpfulCount: Long,
        var helpful: Boolean
)
