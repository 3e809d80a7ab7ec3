/*
 * Carries one product's review update: a rating, a spoiler flag and a notice string.
 */
package ua.wellarix.mobile.domain.entity.request

data class BookReviewUpdate(
    val productId: String,
    val rating: Float,
    val hasSpoilers: Boolean,
    val notice: String,
)
