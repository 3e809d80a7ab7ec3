/*
 * Exposes the review endpoints of WellarixApi to the domain layer: helpful and not-helpful votes,
 * single-review and product-review loads, a paged review list, and review updates. Every method
 * follows the same path: it switches to Dispatchers.IO, waits for the Retrofit call, then branches
 * on isSuccessful. The mapper functions come in through the constructor, and the class keeps no
 * mutable state, so the methods can be called in any order. Non-success statuses go to three error
 * helpers: votes use errorReviewHelpfulResponse, updates use errorReviewUpdateResponse, and loads
 * use errorResponse.
 */
package ua.wellarix.mobile.data.repository.remote

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.awaitResponse

import timber.log.Timber

import ua.wellarix.mobile.data.api.WellarixApi
import ua.wellarix.mobile.data.entity.request.BookReviewUpdateRequest
import ua.wellarix.mobile.data.entity.response.NetworkBookReview
import ua.wellarix.mobile.data.entity.response.NetworkPaginatedContent
import ua.wellarix.mobile.data.response.errorResponse
import ua.wellarix.mobile.data.response.errorReviewHelpfulResponse
import ua.wellarix.mobile.data.response.errorReviewUpdateResponse
import ua.wellarix.mobile.data.response.successResponse
import ua.wellarix.mobile.domain.entity.request.BookReviewUpdate
import ua.wellarix.mobile.domain.entity.response.BookReview
import ua.wellarix.mobile.domain.entity.response.PaginatedContent
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.repository.remote.ReviewRepository
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.domain.util.EMPTY

/**
 * Wraps each WellarixApi call in an Either. A 2xx response gives Right, any other status gives a
 * Left built from the response, and anything thrown gives Failure.GeneralError. The mappers run
 * inside the same try, so their exceptions also end up as GeneralError.
 */
class ReviewRepositoryImpl(
    private val wellarixApi: WellarixApi,
    private val mapReviewDetailsDto: (NetworkBookReview) -> BookReview,
    private val mapReviewsPaginatedContentDto: (NetworkPaginatedContent<NetworkBookReview>) -> PaginatedContent<BookReview>,
    private val mapReviewUpdateDto: (BookReviewUpdate) -> BookReviewUpdateRequest
) : ReviewRepository {

    /**
     * None of the four vote methods reads the response body, so Right(true) is their only success
     * value; the caller learns only that the server accepted the change.
     */
    override suspend fun addReviewAsHelpful(reviewId: String): Either<Failure, Boolean> = withContext(Dispatchers.IO) {
        try {
            // with makes the Response the receiver, so isSuccessful and the error helper both read
            // this one response; awaitResponse suspends until the call completes and throws on
            // transport failure, which sends control to the catch below.
            with(wellarixApi.addReviewAsHelpful(reviewId).awaitResponse()) {
                when {
                    this.isSuccessful -> Either.Right(true)
                    else -> Either.Left(errorReviewHelpfulResponse())
                }
            }
        } catch (e: Throwable) {
            // The failure is written to both the stack trace and Timber before the Left is built,
            // so it is recorded even if the caller ignores the result.
            e.printStackTrace()
            Timber.e(e, "addReviewAsHelpful: $e")
            // Many exceptions carry a null message; the elvis fallback keeps the GeneralError
            // argument non-null.
            Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
        }
    }

    /**
     * Same shape as addReviewAsHelpful, calling the not-helpful endpoint.
     */
    override suspend fun addReviewAsNotHelpful(reviewId: String): Either<Failure, Boolean> = withContext(Dispatchers.IO) {
        try {
            with(wellarixApi.addReviewAsNotHelpful(reviewId).awaitResponse()) {
                when {
                    this.isSuccessful -> Either.Right(true)
                    else -> Either.Left(errorReviewHelpfulResponse())
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Timber.e(e, "addReviewAsNotHelpful: $e")
            Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
        }
    }

    override suspend fun loadProductReviewDetails(reviewId: String): Either<Failure, BookReview> = withContext(Dispatchers.IO) {
        try {
            with(wellarixApi.loadProductReviewDetails(reviewId).awaitResponse()) {
                when {
                    // successResponse reads the body, and mapReviewDetailsDto runs inside the try
                    // on the IO dispatcher, so a mapping exception becomes GeneralError rather
                    // than reaching the caller.
                    this.isSuccessful -> Either.Right(mapReviewDetailsDto(successResponse()))
                    else -> Either.Left(errorResponse())
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Timber.e(e, "loadProductReviewDetails: $e")
            Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
        }
    }

    /**
     * page, pageSize and productId pass to the API unchanged; nothing here checks their ranges, so
     * zero or negative values reach the server as given.
     */
    override suspend fun loadProductReviews(page: Int, pageSize: Int, productId: String):
            Either<Failure, PaginatedContent<BookReview>> = withContext(Dispatchers.IO) {
        try {
            with(wellarixApi.loadProductReviews(page, pageSize, productId).awaitResponse()) {
                when {
                    // The mapper converts the whole paginated wrapper, so the Right holds the page
                    // items together with the paging data the wrapper carries.
                    this.isSuccessful -> Either.Right(mapReviewsPaginatedContentDto(successResponse()))
                    else -> Either.Left(errorResponse())
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Timber.e(e, "loadProductReviews: $e")
            Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
        }
    }

    override suspend fun loadReviewDetails(reviewId: String): Either<Failure, BookReview> = withContext(Dispatchers.IO) {
        try {
            with(wellarixApi.loadReviewDetails(reviewId).awaitResponse()) {
                when {
                    // Shares mapReviewDetailsDto with loadProductReviewDetails, so both endpoints
                    // produce the same BookReview shape.
                    this.isSuccessful -> Either.Right(mapReviewDetailsDto(successResponse()))
                    else -> Either.Left(errorResponse())
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Timber.e(e, "loadReviewDetails: $e")
            Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
        }
    }

    /**
     * Undoes a helpful vote through its own endpoint; a non-success status gives the same kind of
     * Left as adding one.
     */
    override suspend fun removeReviewAsHelpful(reviewId: String): Either<Failure, Boolean> = withContext(Dispatchers.IO) {
        try {
            with(wellarixApi.removeReviewAsHelpful(reviewId).awaitResponse()) {
                when {
                    this.isSuccessful -> Either.Right(true)
                    else -> Either.Left(errorReviewHelpfulResponse())
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Timber.e(e, "removeReviewAsHelpful: $e")
            Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
        }
    }

    /**
     * Undoes a not-helpful vote, with the same branches as removeReviewAsHelpful.
     */
    override suspend fun removeReviewAsNotHelpful(reviewId: String): Either<Failure, Boolean> = withContext(Dispatchers.IO) {
        try {
            with(wellarixApi.removeReviewAsNotHelpful(reviewId).awaitResponse()) {
                when {
                    this.isSuccessful -> Either.Right(true)
                    else -> Either.Left(errorReviewHelpfulResponse())
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Timber.e(e, "removeReviewAsNotHelpful: $e")
            Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
        }
    }

    override suspend fun updateReview(update: BookReviewUpdate): Either<Failure, BookReview> = withContext(Dispatchers.IO) {
        try {
            // mapReviewUpdateDto runs before the request is built; if it throws, no request is
            // sent and the result is GeneralError.
            with(wellarixApi.updateReview(mapReviewUpdateDto(update)).awaitResponse()) {
                when {
                    // The body returned by the server goes through the details mapper, so callers
                    // get the updated review in the same form as loadReviewDetails.
                    this.isSuccessful -> Either.Right(mapReviewDetailsDto(successResponse()))
                    else -> Either.Left(errorReviewUpdateResponse())
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Timber.e(e, "updateReview: $e")
            Either.Left(Failure.GeneralError(e.message ?: String.EMPTY))
        }
    }
}
