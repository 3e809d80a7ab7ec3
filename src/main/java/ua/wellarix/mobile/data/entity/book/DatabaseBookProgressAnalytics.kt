/*
 * Room row in bookProgressAnalytics, keyed by progressId, that ties a book, a library and a
 * username to an add time and three optional measures.
 */
package ua.wellarix.mobile.data.entity.book

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bookProgressAnalytics")
data class DatabaseBookProgressAnalytics(
    @PrimaryKey var progressId: String,
    var bookId: String,
    var libraryId: String,
    var username: String,
    var addTime: Long,
    var overallLength: Float? = null,
    var characters: Float? = null,
    var audio: Float? = null,
)
