/*
 * Stores a book's descriptive and rating metadata as a Room row, with its library list saved as
 * JSON text through the converter.
 */
package ua.wellarix.mobile.data.entity.book

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * Keyed on bookId alone; page starts at 1 and addTime at 0 when not given.
 */
@Entity(tableName = "bookInfo")
data class DatabaseBookInfo(
    @PrimaryKey
    var bookId: String,
    var username: String,
    var page: Int = 1,
    var image: String?,
    var author: String?,
    var title: String?,
    var bookType: String?,
    @TypeConverters(DatabaseBookLibrariesConverter::class)
    var libraries: List<DatabaseBookLibrary>?,
    var purchased: Boolean? = null,
    var currentUserRating: Float? = null,
    var ratingsCount: Long? = null,
    var rating: Float? = null,
    var addTime: Long? = 0,
)
