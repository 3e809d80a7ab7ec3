/*
 * A Room row in table "userNotification", keyed by notificationId, so a repeated id maps to the
 * same row. Each row holds one notification for a username, and its optional data map is stored as
 * JSON text through DatabaseNotificationDataConverter.
 */
package ua.wellarix.mobile.data.entity.user

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity(tableName = "userNotification")
data class DatabaseUserNotification(
    @PrimaryKey
    val notificationId: String,
    var username: String,
    val title: String,
    val body: String,
    val notificationType: String,
    val notificationDestinationType: String,
    val addTime: Long,
    @TypeConverters(DatabaseNotificationDataConverter::class)
    val notificationData: Map<String, String>?
)
