/*
 * Turns a network review, any field of which may be null, into a domain BookReview with no nulls.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkBookReview
import ua.wellarix.mobile.domain.entity.response.BookReview
import ua.wellarix.mobile.domain.util.EMPTY

class BookReviewDataMapper : (NetworkBookReview) -> BookReview {
    /**
     * Each missing field gets a fixed default: String.EMPTY for the id, notice and user name; 0
     * for rating, add time and both counts; false for all four flags. A review sent with no fields
     * still maps to a complete object.
     */
    override fun invoke(review: NetworkBookReview): BookReview = BookReview(
        reviewId = review.reviewId ?: String.EMPTY,
        rating = review.rating ?: 0.0.toFloat(),
        notice = review.notice ?: String.EMPTY,
        hasSpoilers = review.hasSpoilers ?: false,
        addTime = review.addTime ?: 0.toLong(),
        currentUserReview = review.currentUserReview ?: false,
        userName = review.userName ?: String.EMPTY,
        userReviewsCount = review.userReviewsCount ?: 0.toLong(),
        helpful = review.helpful ?: false,
        notHelpful = review.notHelpful ?: false,
        helpfulCount = review.helpfulCount ?: 0.toLong(),
    )
}
