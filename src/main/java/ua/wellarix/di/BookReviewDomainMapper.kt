package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.BookReview
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.review.entity.FeaturedBookReviewEntity

/**
 * Copies every review field unchanged. productId is always empty here, and
 * BookReviewPresentationMapper does not carry it back, so only the other fields survive a round
 * trip.
 */
class BookReviewDomainMapper : (BookReview) -> FeaturedBookReviewEntity {
    override fun invoke(review: BookReview): FeaturedBookReviewEntity {
        return FeaturedBookReviewEntity(
            reviewId = review.reviewId,
            addTime = review.addTime,
            currentUserReview = review.currentUserReview,
            userName = review.userName,
            userReviewsCount = review.userReviewsCount,
            rating = review.rating,
            notice = review.notice,
            hasSpoilers = review.hasSpoilers,
            helpfulCount = review.helpfulCount,
            helpful = review.helpful,
            notHelpful = review.notHelpful,
            productId = String.EMPTY,
        )
    }
}
