/*
 * Turns stored DatabaseNote rows into BookNote values by applying the injected per-item mapper to
 * each one, in order; an empty list gives an empty list.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.book.DatabaseNote
import ua.wellarix.mobile.domain.entity.response.BookNote

internal class NotesDataListMapper(
	private val mapper: (DatabaseNote) -> BookNote
) : (List<DatabaseNote>) -> List<BookNote> {
	
	override fun invoke(notes: List<DatabaseNote>): List<BookNote> = notes.map(mapper)
}
