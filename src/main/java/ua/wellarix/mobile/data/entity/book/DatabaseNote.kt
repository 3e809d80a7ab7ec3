/*
 * Room table row holding a user's note on a book, with an optional start and end position given as
 * paragraph, element and character indexes.
 */
package ua.wellarix.mobile.data.entity.book

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only noteId is the primary key.
 */
@Entity(tableName = "note")
data class DatabaseNote(
    @PrimaryKey
    var noteId: String,
    var addTime: Long,
    var bookId: String,
    var username: String,
    var startParagraph: Int? = null,
    var startElement: Int? = null,
    var startCharacter: Int? = null,
    var endParagraph: Int? = null,
    var endElement: Int? = null,
    var endCharacter: Int? = null,
    var text: String? = null
)
