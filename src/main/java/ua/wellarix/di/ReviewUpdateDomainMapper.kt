/*
 * Copies the four fields of a domain review update into the request object the data layer sends,
 * one for one, with no conversion or defaults.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.request.BookReviewUpdateRequest
import ua.wellarix.mobile.domain.entity.request.BookReviewUpdate

internal class ReviewUpdateDomainMapper : DomainMapper<BookReviewUpdate, BookReviewUpdateRequest> {
    override fun invoke(review: BookReviewUpdate): BookReviewUpdateRequest =
        BookReviewUpdateRequest(
            productId = review.productId,
            rating = review.rating,
            hasSpoilers = review.hasSpoilers,
            notice = review.notice,
        )
}
