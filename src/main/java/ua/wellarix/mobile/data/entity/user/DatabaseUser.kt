/*
 * A Room row in table "user", keyed by username, so each username is stored at most once.
 */
package ua.wellarix.mobile.data.entity.user

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user")
data class DatabaseUser(
    @PrimaryKey
    var username: String
)
