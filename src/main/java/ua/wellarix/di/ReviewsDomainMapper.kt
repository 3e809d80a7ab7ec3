/*
 * Maps a list of domain reviews to featured review entities by running the injected per-item
 * mapper over each element in order, so an empty input yields an empty list.
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.BookReview
import ua.wellarix.mobile.review.entity.FeaturedBookReviewEntity

internal class ReviewsDomainMapper(
    private val mapper: DomainMapper<BookReview, FeaturedBookReviewEntity>,
) : DomainMapper<List<BookReview>, List<FeaturedBookReviewEntity>> {
    override fun invoke(reviews: List<BookReview>): List<FeaturedBookReviewEntity> = reviews.map(mapper)
}
