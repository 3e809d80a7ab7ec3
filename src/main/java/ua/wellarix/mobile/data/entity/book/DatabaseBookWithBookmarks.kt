/*
 * Room query result pairing one DatabaseBook with every DatabaseBookmark whose bookId matches the
 * book's bookId.
 */
package ua.wellarix.mobile.data.entity.book

import androidx.room.Embedded
import androidx.room.Relation

data class DatabaseBookWithBookmarks(
    @Embedded var book: DatabaseBook,
    @Relation(
        parentColumn = "bookId",
        entityColumn = "bookId"
    )
    var bookmarks: List<DatabaseBookmark>
)
