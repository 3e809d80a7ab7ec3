/*
 * Declares suspend operations to load, page through and update book reviews, and to mark them
 * helpful or not helpful. Each returns either a Failure or its result.
 */
package ua.wellarix.mobile.domain.repository.remote

import ua.wellarix.mobile.domain.entity.request.BookReviewUpdate
import ua.wellarix.mobile.domain.entity.response.BookReview
import ua.wellarix.mobile.domain.entity.response.PaginatedContent
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.util.Either

interface ReviewRepository {
    /**
     * A successful result may still be null, as with loadReviewDetails and updateReview, so
     * callers must handle a missing review.
     */
    suspend fun loadProductReviewDetails(productId: String): Either<Failure, BookReview?>
    suspend fun loadProductReviews(
        page: Int,
        pageSize: Int,
        productId: String
    ): Either<Failure, PaginatedContent<BookReview>>

    suspend fun loadReviewDetails(reviewId: String): Either<Failure, BookReview?>
    suspend fun updateReview(bookReviewUpdate: BookReviewUpdate): Either<Failure, BookReview?>
    /**
     * Helpful and not-helpful marks each have their own add and remove calls.
     */
    suspend fun addReviewAsHelpful(reviewId: String): Either<Failure, Boolean>
    suspend fun removeReviewAsHelpful(reviewId: String): Either<Failure, Boolean>
    suspend fun addReviewAsNotHelpful(reviewId: String): Either<Failure, Boolean>
    suspend fun removeReviewAsNotHelpful(reviewId: String): Either<Failure, Boolean>
}
