package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.BookReview
import ua.wellarix.mobile.review.entity.FeaturedBookReviewEntity

/**
 * Reverses BookReviewDomainMapper. Every field except imagePath is copied back, so an image path
 * set on the entity is lost here.
 */
object BookReviewPresentationMapper : (FeaturedBookReviewEntity) -> BookReview {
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
