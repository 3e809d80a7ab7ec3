package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.BookNote
import ua.wellarix.mobile.domain.entity.response.BookPage
import ua.wellarix.mobile.note.entity.NoteEntity
import ua.wellarix.mobile.note.entity.NotePageEntity

internal class NoteDomainMapper constructor(
    private val pageMapper: (BookPage) -> NotePageEntity
) : (BookNote) -> NoteEntity {

    /**
     * Copies field for field, except that positions go through pageMapper; helpful is carried
     * over. NoteEntityToBookNoteMapper reverses this mapping.
     */
    override fun invoke(domainNote: BookNote): NoteEntity = with(domainNote) {
        NoteEntity(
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
