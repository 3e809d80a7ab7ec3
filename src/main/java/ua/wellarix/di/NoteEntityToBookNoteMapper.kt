/*
 * Turns a UI NoteEntity back into a domain BookNote and converts both positions with the injected
 * page mapper.
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.BookNote
import ua.wellarix.mobile.domain.entity.response.BookPage
import ua.wellarix.mobile.note.entity.NoteEntity
import ua.wellarix.mobile.note.entity.NotePageEntity

internal class NoteEntityToBookNoteMapper constructor(
    private val pageMapper: (NotePageEntity) -> BookPage
) : (NoteEntity) -> BookNote {

    /**
     * Reverses NoteDomainMapper. helpful is carried back and each position passes through
     * pageMapper. Nothing else changes.
     */
    override fun invoke(noteEntity: NoteEntity) = noteEntity.run {
        // helpful and helpfulCount are carried over rather than reset. A round trip through
        // NoteDomainMapper therefore keeps a note's helpful state, unlike NoteDataMapper.
        BookNote(
            noteId = noteId,
            text = text,
            creationTime = creationTime,
            start = pageMapper(start),
            end = pageMapper(end),
            helpfulCount = helpfulCount,
            helpful = helpful,
        )
    }
}
