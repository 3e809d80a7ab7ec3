/*
 * Holds one product's analytics progress record; all three measurements are nullable, so any may
 * be absent.
 */
package ua.wellarix.mobile.domain.entity.request

data class ProgressAnalyticsUpdate(
    val productId: String,
    val localProgressId: String,
    val libraryId: String,
    val addTime: Long,
    val overallLength: Float?,
    val characters: Float?,
    val audio: Float?,
)
