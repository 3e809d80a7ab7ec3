/*
 * Subscription product response carrying an optional product identifier read from the productUUID
 * key.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSubscriptionProduct(
  @Json(name = "productUUID") val productId: String?,
)
