/*
 * Runs review requests through ReviewRepository: each public method switches to
 * Dispatchers.Default with withContext, makes one repository call and returns its Either, a
 * Failure on the Left or the value on the Right. The three single-review lookups pass the result
 * through found(), which turns a null review into a Left. validateRating makes no repository call
 * and only compares the rating with MIN_RATING and MAX_RATING. The interactor keeps no state
 * between calls.
 */
package ua.wellarix.mobile.domain.interactor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.wellarix.mobile.domain.entity.request.BookReviewUpdate
import ua.wellarix.mobile.domain.entity.response.BookReview
import ua.wellarix.mobile.domain.entity.response.PaginatedContent
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.review.ReviewRatingNotInRangeError
import ua.wellarix.mobile.domain.exception.user.ResourceNotFoundError
import ua.wellarix.mobile.domain.repository.remote.ReviewRepository
import ua.wellarix.mobile.domain.util.Either

/**
 * Reviews of a product and the user's own review, with the helpful and not-helpful marks. A review
 * the server answers without a body counts as not found.
 */
class ReviewInteractor(
    private val reviewRepository: ReviewRepository
) : BaseInteractor() {

    suspend fun loadProductReviews(page: Int, size: Int, bookId: String): Either<Failure, PaginatedContent<BookReview>> =
        withContext(Dispatchers.Default) {
            reviewRepository.loadProductReviews(page, size, bookId)
        }

    suspend fun loadReviewDetails(reviewId: String): Either<Failure, BookReview> =
        withContext(Dispatchers.Default) {
            reviewRepository.loadReviewDetails(reviewId).found()
        }

    suspend fun loadProductReviewDetails(productId: String): Either<Failure, BookReview> =
        withContext(Dispatchers.Default) {
            reviewRepository.loadProductReviewDetails(productId).found()
        }

    suspend fun updateReview(update: BookReviewUpdate): Either<Failure, BookReview> =
        withContext(Dispatchers.Default) {
            reviewRepository.updateReview(update).found()
        }

    /**
     * The rating runs from 1 to 5; 0 means none was set.
     */
    suspend fun validateRating(rating: Float): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) {
            // Both bounds are inclusive: 1.0 and 5.0 give Right(true), while 0.5 or 5.5 give
            // ReviewRatingNotInRangeError.
            return@withContext if (rating < MIN_RATING || rating > MAX_RATING) Either.Left(ReviewRatingNotInRangeError)
            else Either.Right(true)
        }

    /**
     * The four mark calls return the repository's Either unchanged, with no found() step.
     */
    suspend fun addReviewAsHelpful(reviewId: String): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) { reviewRepository.addReviewAsHelpful(reviewId) }

    suspend fun removeReviewAsHelpful(reviewId: String): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) { reviewRepository.removeReviewAsHelpful(reviewId) }

    suspend fun addReviewAsNotHelpful(reviewId: String): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) { reviewRepository.addReviewAsNotHelpful(reviewId) }

    suspend fun removeReviewAsNotHelpful(reviewId: String): Either<Failure, Boolean> =
        withContext(Dispatchers.Default) { reviewRepository.removeReviewAsNotHelpful(reviewId) }

    /**
     * A Left keeps its original Failure, and Right(null) becomes Left(ResourceNotFoundError), so
     * only a Right holding a review stays a Right.
     */
    private fun Either<Failure, BookReview?>.found(): Either<Failure, BookReview> = when (this) {
        is Either.Left -> Either.Left(a)
        is Either.Right -> b?.let { Either.Right(it) } ?: Either.Left(ResourceNotFoundError)
    }

    /**
     * Floats, so they compare directly with the Float rating.
     */
    companion object {
        private const val MIN_RATING = 1f
        private const val MAX_RATING = 5f
    }
}
