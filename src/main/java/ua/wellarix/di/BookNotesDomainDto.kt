/*
 * Turns a list of per-book domain notes into one update request per book with the injected mapper,
 * keeping order and size.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.request.NotesUpdateRequest
import ua.wellarix.mobile.domain.entity.response.BookNotes

internal class BookNotesDomainDto(
    private val mapper: (BookNotes) -> NotesUpdateRequest,
) : (List<BookNotes>) -> List<NotesUpdateRequest> {

    override fun invoke(notes: List<BookNotes>): List<NotesUpdateRequest> {
        return notes.map(mapper)
    }
}
