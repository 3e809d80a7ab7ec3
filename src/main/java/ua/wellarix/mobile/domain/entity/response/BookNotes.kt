/*
 * Groups the notes belonging to one product id into a single list.
 */
package ua.wellarix.mobile.domain.entity.response

data class BookNotes(val productId: String, val notes: List<BookNote>)
