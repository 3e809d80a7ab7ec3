/*
 * Builds domain notes from a stored book and its notes: the stored book's id becomes the product
 * id, and the injected list mapper converts the attached note records in one call.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.book.DatabaseBookWithNotes
import ua.wellarix.mobile.data.entity.book.DatabaseNote
import ua.wellarix.mobile.domain.entity.response.BookNote
import ua.wellarix.mobile.domain.entity.response.BookNotes

internal class BookNoteDataMapper(
    private val mapper: (List<DatabaseNote>) -> List<BookNote>,
) : (DatabaseBookWithNotes) -> BookNotes {

    override fun invoke(note: DatabaseBookWithNotes): BookNotes {
        return BookNotes(
            productId = note.book.bookId,
            notes = mapper.invoke(note.notes),
        )
    }
}
