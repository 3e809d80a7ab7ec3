/*
 * Builds the update request for a note from its positions, creation time and text, and widens each
 * Int position part to Long. noteId, helpfulCount and helpful are not part of the request.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.request.NoteUpdateRequest
import ua.wellarix.mobile.domain.entity.response.BookNote

internal class NoteUpdateDomainMapper : (BookNote) -> NoteUpdateRequest {

    override fun invoke(note: BookNote): NoteUpdateRequest = with(note) {
        NoteUpdateRequest(
            startParagraph = start.paragraph.toLong(),
            startElement = start.element.toLong(),
            startCharacter = start.char.toLong(),
            endParagraph = end.paragraph.toLong(),
            endElement = end.element.toLong(),
            endCharacter = end.char.toLong(),
            addTime = creationTime,
            text = text,
        )
    }
}
