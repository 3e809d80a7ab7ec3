/*
 * Holds one user subscription record read from network JSON; every field is a nullable String, so
 * any of them may be missing.
 */
package ua.wellarix.mobile.data.entity.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkUserSubscription(
    val id: String?,
    val libraryId: String?,
    val startDate: String?,
    val finishDate: String?,
    val name: String?,
    val description: String?,
    val storeSubscriptionId: String?,
    val storeSubscriptionToken: String?,
)
