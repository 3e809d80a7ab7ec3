/*
 * Carries one review with its rating, text, spoiler flag, time, author name and review count,
 * helpful count and user flags.
 */
package ua.wellarix.mobile.domain.entity.response

data class BookReview(
    val reviewId: String,
    val rating: Float,
    val notice: String,
    val hasSpoilers: Boolean,
    val addTime: Long,
    val currentUserReview: Boolean,
    val userName: String,
    val userReviewsCount: Long,
    val helpfulCount: Long,
    val helpful: Boolean,
    val notHelpful: Boolean
)
