/*
 * Builds a notes update request from domain notes: the product id is copied unchanged and the
 * injected mapper converts the whole note list in one call, so per-note conversion rules live
 * there.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.request.NoteUpdateRequest
import ua.wellarix.mobile.data.entity.request.NotesUpdateRequest
import ua.wellarix.mobile.domain.entity.response.BookNote
import ua.wellarix.mobile.domain.entity.response.BookNotes

internal class BookNoteDomainDto(
    private val mapper: (List<BookNote>) -> List<NoteUpdateRequest>,
) : (BookNotes) -> NotesUpdateRequest {

    override fun invoke(note: BookNotes): NotesUpdateRequest {
        return NotesUpdateRequest(
            productId = note.productId,
            notes = mapper.invoke(note.notes)
        )
    }
}
