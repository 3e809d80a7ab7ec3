/*
 * Turns a stored DatabaseNote into a BookNote. noteId and addTime are copied as they are, missing
 * text becomes String.EMPTY, and each missing position part becomes 0. helpfulCount and helpful
 * are always set to 0 and false, whatever the source holds.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.book.DatabaseNote
import ua.wellarix.mobile.domain.entity.response.BookNote
import ua.wellarix.mobile.domain.entity.response.BookPage
import ua.wellarix.mobile.domain.util.EMPTY

internal class NoteDataMapper : (DatabaseNote) -> BookNote {

    override fun invoke(databaseNote: DatabaseNote) = with(databaseNote) {
        BookNote(
            noteId = noteId,
            text = text ?: String.EMPTY,
            creationTime = addTime,
            start = BookPage(
                paragraph = startParagraph ?: 0,
                element = startElement ?: 0,
                char = startCharacter ?: 0,
            ),
            end = BookPage(
                paragraph = endParagraph ?: 0,
                element = endElement ?: 0,
                char = endCharacter ?: 0,
            ),
            helpfulCount = 0,
            helpful = false,
        )
    }
}
