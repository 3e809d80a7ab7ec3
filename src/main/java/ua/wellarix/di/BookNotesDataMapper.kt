/*
 * Maps each stored book-with-notes record through the injected per-book mapper, keeping order; an
 * empty input list gives an empty result.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.book.DatabaseBookWithNotes
import ua.wellarix.mobile.domain.entity.response.BookNotes

internal class BookNotesDataMapper(
    private val mapper: (DatabaseBookWithNotes) -> BookNotes,
) : (List<DatabaseBookWithNotes>) -> List<BookNotes> {

    override fun invoke(notes: List<DatabaseBookWithNotes>): List<BookNotes> {
        return notes.map(mapper)
    }
}
