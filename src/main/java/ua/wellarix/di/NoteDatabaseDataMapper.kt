/*
 * Chains two injected mappers so that a stored note reaches the UI type. bookNoteMapper runs first
 * and entityMapper second, and this order is needed because entityMapper accepts only a BookNote.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.book.DatabaseNote
import ua.wellarix.mobile.domain.entity.response.BookNote
import ua.wellarix.mobile.note.entity.NoteEntity

internal class NoteDatabaseDataMapper constructor(
    private val entityMapper: (BookNote) -> NoteEntity,
    private val bookNoteMapper: (DatabaseNote) -> BookNote
) : (DatabaseNote) -> NoteEntity {

    override fun invoke(note: DatabaseNote): NoteEntity =
        note
            .let(bookNoteMapper)
            .let(entityMapper)
}
