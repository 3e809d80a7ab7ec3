package ua.wellarix.di

import ua.wellarix.mobile.data.entity.request.NoteUpdateRequest
import ua.wellarix.mobile.domain.entity.response.BookNote

internal class NoteUpdateDomainMapper : (BookNote) -> NoteUpdateRequest {

    /**
     * Only positions, text and time are sent, with creationTime as addTime. noteId and helpful
     * data are left out.
     */
    override fun invoke(note: BookNote): NoteUpdateRequest = with(note) {
        NoteUpdateRequest(
            startParagraph = start.paragraph,
            startElement = start.element,
            startCharacter = start.char,
            endParagraph = end.paragraph,
            endElement = end.element,
            endCharacter = end.char,
            addTime = creationTime,
            text = text,
        )
    }
}
