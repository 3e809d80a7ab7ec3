/*
 * A font record with a non-null id, name and asset value. It has no JsonClass annotation.
 */
package ua.wellarix.mobile.data.entity.response

data class NetworkFont(
    val id: Long,
    val name: String,
    val assetValue: String,
)
