/*
 * Builds a domain review update from a featured review entity shown in the UI, carrying over the
 * product id, rating, spoiler flag and notice unchanged.
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.request.BookReviewUpdate
import ua.wellarix.mobile.review.entity.FeaturedBookReviewEntity

internal class ReviewUpdatePresentationMapper : PresentationMapper<FeaturedBookReviewEntity, BookReviewUpdate> {
    override fun invoke(review: FeaturedBookReviewEntity): BookReviewUpdate = BookReviewUpdate(
        productId = review.productId,
        rating = review.rating,
        hasSpoilers = review.hasSpoilers,
        notice = review.notice,
    )
}
