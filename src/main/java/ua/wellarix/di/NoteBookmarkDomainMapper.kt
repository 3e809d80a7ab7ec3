/*
 * Turns a reader Bookmark into a BookNote with an empty id and no helpful marks. The bookmark
 * itself serves as the start position and bookmark.end as the end. creationTime is the moment of
 * mapping, not the bookmark's own time.
 */
package ua.wellarix.di

import java.util.Calendar

import org.zenvovel.book.Bookmark
import org.zenvovel.text.Position
import ua.wellarix.mobile.domain.entity.response.BookNote
import ua.wellarix.mobile.domain.entity.response.BookPage
import ua.wellarix.mobile.domain.util.EMPTY

internal class NoteBookmarkDomainMapper constructor(
    private val pageMapper: (Position) -> BookPage
) : (Bookmark) -> BookNote {

    override fun invoke(bookmark: Bookmark) = BookNote(
        noteId = String.EMPTY,
        text = bookmark.text,
        creationTime = Calendar.getInstance().timeInMillis,
        start = pageMapper(bookmark),
        end = pageMapper(bookmark.end),
        helpfulCount = 0,
        helpful = false,
    )
}
