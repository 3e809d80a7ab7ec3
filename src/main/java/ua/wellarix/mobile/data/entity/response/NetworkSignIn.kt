/*
 * Sign-in response body with two required string fields, message and number.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSignIn(
  @Json(name = "message") val message: String,
  @Json(name = "number") val number: String,
)
