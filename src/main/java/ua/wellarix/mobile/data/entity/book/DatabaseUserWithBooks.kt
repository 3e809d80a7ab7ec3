/*
 * Room query result that pairs one embedded user with every book row whose username column equals
 * that user's username.
 */
package ua.wellarix.mobile.data.entity.book

import androidx.room.Embedded
import androidx.room.Relation
import ua.wellarix.mobile.data.entity.user.DatabaseUser

data class DatabaseUserWithBooks(

    @Embedded
    var user: DatabaseUser,

    @Relation(parentColumn = "username", entityColumn = "username")
    var books: List<DatabaseBook>
)
