/*
 * Lets Room store a notification's string-to-string data map as one JSON text column and read it
 * back, using a Moshi map adapter built once per converter instance.
 */
package ua.wellarix.mobile.data.entity.user

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import ua.wellarix.mobile.data.network.createMoshi

class DatabaseNotificationDataConverter {
    private val adapter: JsonAdapter<Map<String, String>> = createMoshi().adapter<Map<String, String>>(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
    )

    @TypeConverter
    fun dataToString(notificationData: Map<String, String>?): String? = adapter.toJson(notificationData)

    @TypeConverter
    fun stringToData(notificationData: String?): Map<String, String>? = if(notificationData != null) adapter.fromJson(notificationData) else null
}
