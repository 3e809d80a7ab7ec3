/*
 * Pairs embedded book metadata with the progress row sharing its bookId, or null when none exists.
 */
package ua.wellarix.mobile.data.entity.book

import androidx.room.Embedded
import androidx.room.Relation

data class DatabaseBookInfoWithProgress(
    @Relation(parentColumn = "bookId", entityColumn = "bookId")
    var book: DatabaseBook?,
    @Embedded
    var info: DatabaseBookInfo,
)
