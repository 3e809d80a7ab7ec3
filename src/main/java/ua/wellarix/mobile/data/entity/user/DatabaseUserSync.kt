/*
 * Room entity for the userSync table: one row per syncId, holding a username and syncDate.
 */
package ua.wellarix.mobile.data.entity.user

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "userSync")
data class DatabaseUserSync(@PrimaryKey var syncId: String,
                            var username: String,
                            var syncDate: Long)
