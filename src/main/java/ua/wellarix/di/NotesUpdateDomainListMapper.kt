/*
 * Builds a NoteUpdateRequest for every BookNote using the injected mapper; the result has the same
 * length and order as the input, and empty input gives an empty list.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.request.NoteUpdateRequest
import ua.wellarix.mobile.domain.entity.response.BookNote

internal class NotesUpdateDomainListMapper(
	private val mapper: (BookNote) -> NoteUpdateRequest,
) : (List<BookNote>) -> List<NoteUpdateRequest> {

	override fun invoke(notes: List<BookNote>): List<NoteUpdateRequest> = notes.map { mapper(it) }
}
