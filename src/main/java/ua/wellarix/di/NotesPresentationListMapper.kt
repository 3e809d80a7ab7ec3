/*
 * Produces one Bookmark per BookNote via the constructor-supplied mapper, in input order, so each
 * output index matches its input index.
 */
package ua.wellarix.di

import org.zenvovel.book.Bookmark
import ua.wellarix.mobile.domain.entity.response.BookNote

internal class NotesPresentationListMapper(
	private val mapper: (BookNote) -> Bookmark,
) : (List<BookNote>) -> List<Bookmark> {

	override fun invoke(notes: List<BookNote>): List<Bookmark> = notes.map { mapper(it) }
}
