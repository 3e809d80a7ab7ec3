/*
 * Holds an optional locale, name and user id, with the id taken from the JSON key userUUID.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NetworkUser(
  val locale: String?,
  val name: String?,
  @Json(name = "userUUID") val userId: String?,
)
