/*
 * Holds one review of a book as a data class, plus two factories that build placeholder reviews
 * whose identity, user and product fields are blank and whose counters and flags start at zero or
 * false.
 */
package ua.wellarix.mobile.review.entity

import ua.wellarix.mobile.domain.util.EMPTY

/**
 * Generated equals, hashCode and copy use all twelve properties, so changing one of the seven var
 * fields also changes equality and hash.
 */
data class FeaturedBookReviewEntity(
    val reviewId: String,
    val addTime: Long,
    val currentUserReview: Boolean,
    val userName: String,
    val userReviewsCount: Long,
    var rating: Float,
    var notice: String,
    var hasSpoilers: Boolean,
    var helpfulCount: Long,
    var helpful: Boolean,
    var notHelpful: Boolean,
    var productId: String
) {
    companion object {
        fun emptyReview(): FeaturedBookReviewEntity {
            return FeaturedBookReviewEntity(
                reviewId = String.EMPTY,
                addTime = 0L,
                currentUserReview = false,
                userName = String.EMPTY,
                userReviewsCount = 0L,
                rating = 0f,
                notice = String.EMPTY,
                hasSpoilers = false,
                helpfulCount = 0L,
                helpful = false,
                notHelpful = false,
                productId = String.EMPTY
            )
        }

        /**
         * Builds the same values as emptyReview except rating, where a null argument becomes 0f;
         * for example, passing 4.5f gives rating 4.5f.
         */
        fun reviewWithRating(rating: Float?): FeaturedBookReviewEntity {
            return FeaturedBookReviewEntity(
                reviewId = String.EMPTY,
                addTime = 0L,
                currentUserReview = false,
                userName = String.EMPTY,
                userReviewsCount = 0L,
                rating = rating ?: 0f,
                notice = String.EMPTY,
                hasSpoilers = false,
                helpfulCount = 0L,
                helpful = false,
                notHelpful = false,
                productId = String.EMPTY
            )
        }
    }
}
