/*
 * Maps each BookNote to a NoteEntity through the injected mapper, keeping list order and size; an
 * empty list yields an empty list.
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.BookNote
import ua.wellarix.mobile.note.entity.NoteEntity

internal class NotesDomainListMapper(
	private val mapper: (BookNote) -> NoteEntity
) : (List<BookNote>) -> List<NoteEntity> {
	
	override fun invoke(notes: List<BookNote>): List<NoteEntity> = notes.map(mapper)
}
