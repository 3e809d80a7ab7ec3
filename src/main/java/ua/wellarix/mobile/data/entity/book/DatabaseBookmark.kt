/*
 * Room table row holding one user's bookmark in a book, with an optional paragraph, element and
 * character position and a title.
 */
package ua.wellarix.mobile.data.entity.book

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bookmark")
data class DatabaseBookmark(
    @PrimaryKey
    var bookmarkId: String,
    var paragraph: Int? = null,
    var element: Int? = null,
    var character: Int? = null,
    var title: String? = null,
    var bookId: String,
    var username: String
)
