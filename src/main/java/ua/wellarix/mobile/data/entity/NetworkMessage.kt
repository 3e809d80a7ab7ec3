/*
 * Holds an optional server message read from the JSON key "message".
 */
package ua.wellarix.mobile.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkMessage(
    @Json(name = "message") val message: String?
)
