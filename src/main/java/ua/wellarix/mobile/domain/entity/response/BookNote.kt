/*
 * One note on a book, spanning start to end BookPage positions, with its helpful count.
 */
package ua.wellarix.mobile.domain.entity.response

data class BookNote(
    val noteId: String,
    val text: String,
    val creationTime: Long,
    val start: BookPage,
    val end: BookPage,
    val helpfulCount: Long,
    val helpful: Boolean
)
