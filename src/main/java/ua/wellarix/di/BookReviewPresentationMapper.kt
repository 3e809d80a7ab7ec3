package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.BookReview
import ua.wellarix.mobile.review.entity.FeaturedBookReviewEntity

/**
 * Reverses BookReviewDomainMapper. Every field except productId is copied back, so a product id
 * set on the entity is lost here.
 */
class BookReviewPresentationMapper : (FeaturedBookReviewEntity) -> BookReview {
    override fun invoke(review: FeaturedBookReviewEntity): BookReview {
        return BookReview(
            reviewId = review.reviewId,
            rating = review.rating,
            notice = review.notice,
            hasSpoilers = review.hasSpoilers,
            addTime = review.addTime,
            currentUserReview = review.currentUserReview,
            userName = review.userName,
            userReviewsCount = review.userReviewsCount,
            helpful = review.helpful,
            notHelpful = review.notHelpful,
            helpfulCount = review.helpfulCount,
        )
    }
}
