/*
 * Builds a domain BookNote from a network note and fills in a default for each missing field. The
 * id and text default to String.EMPTY, the time and helpful count to 0, and helpful to false. Each
 * of the six position parts goes through toInt() and becomes 0 when absent, so a note without
 * startElement starts at element 0.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkNote
import ua.wellarix.mobile.domain.entity.response.BookNote
import ua.wellarix.mobile.domain.entity.response.BookPage
import ua.wellarix.mobile.domain.util.EMPTY

internal class NetworkNoteDataMapper : (NetworkNote) -> BookNote {

    override fun invoke(networkNote: NetworkNote) = with(networkNote) {
        BookNote(
            noteId = noteId ?: String.EMPTY,
            text = text ?: String.EMPTY,
            creationTime = addTime ?: 0L,
            start = BookPage(
                paragraph = startParagraph?.toInt() ?: 0,
                element = startElement?.toInt() ?: 0,
                char = startCharacter?.toInt() ?: 0,
            ),
            end = BookPage(
                paragraph = endParagraph?.toInt() ?: 0,
                element = endElement?.toInt() ?: 0,
                char = endCharacter?.toInt() ?: 0,
            ),
            helpfulCount = helpfulCount ?: 0L,
            helpful = helpful ?: false,
        )
    }
}
