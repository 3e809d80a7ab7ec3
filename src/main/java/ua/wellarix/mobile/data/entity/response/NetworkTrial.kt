/*
 * Carries a single optional trial flag read from a JSON response.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkTrial(
    @Json(name = "trial") val trial: Boolean?,
)
