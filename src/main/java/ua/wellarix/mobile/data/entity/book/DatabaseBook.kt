/*
 * Stores a book's saved reading and audio position as a Room row.
 */
package ua.wellarix.mobile.data.entity.book

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed on bookId alone, so the username does not separate rows.
 */
@Entity(tableName = "book")
data class DatabaseBook(
    @PrimaryKey
    var bookId: String,
    var paragraph: Int? = null,
    var element: Int? = null,
    var character: Int? = null,
    var username: String,
    var audioProgress: Int? = null,
    var bookType: String? = null,
    var bookProgress: Int? = null,
)
