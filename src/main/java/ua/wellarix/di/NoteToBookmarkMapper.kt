/*
 * Builds a reader Bookmark from a BookNote and copies its text, creation time and all six position
 * parts. Each call generates two fresh random UUID strings, so mapping the same note twice gives
 * different values. The theme type is read from readerSettingsInteractor at call time.
 */
package ua.wellarix.di

import java.util.UUID

import org.zenvovel.book.Bookmark
import ua.wellarix.mobile.domain.entity.response.BookNote
import ua.wellarix.mobile.domain.interactor.ReaderSettingsInteractor

internal class NoteToBookmarkMapper constructor(
    private val readerSettingsInteractor: ReaderSettingsInteractor
) : (BookNote) -> Bookmark {

    override fun invoke(note: BookNote): Bookmark = Bookmark(
        -1,
        UUID.randomUUID().toString(),
        UUID.randomUUID().toString(),
        0,
        null,
        note.text,
        null,
        note.creationTime,
        null,
        null,
        null,
        note.start.paragraph,
        note.start.element,
        note.start.char,
        note.end.paragraph,
        note.end.element,
        note.end.char,
        true,
        readerSettingsInteractor.readerTheme.type
    )
}
