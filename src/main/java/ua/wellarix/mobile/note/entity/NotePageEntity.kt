/*
 * Marks a position by paragraph, element and char numbers, plus a title.
 */
package ua.wellarix.mobile.note.entity

data class NotePageEntity(
        val paragraph: Int,
        val element: Int,
        val char: Int,
        val title: String
)
