/*
 * Request body for a product's progress analytics, where the three Float metrics may be null.
 */
package ua.wellarix.mobile.data.entity.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressAnalyticsUpdateRequest(
    val productId: String,
    val addTime: Long,
    val libraryId: String,
    val overallLength: Float?,
    val characters: Float?,
    val audio: Float?
)
