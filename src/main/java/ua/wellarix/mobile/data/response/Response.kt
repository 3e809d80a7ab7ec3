/*
 * Turns failed Retrofit responses into domain Failure values, with one extension function per
 * group of endpoints, and unwraps the body of successful ones. Each mapper reads the error body
 * through parseErrorModel, then tests the HTTP status and the parsed model's predicates in a fixed
 * order, and returns the first match, falling back to Failure.ServerError. If reading or parsing
 * throws, including when the error body is null and the !! fails, the catch block hands the
 * exception to checkErrorValidationException. The functions keep no shared state, so a caller only
 * has to pick the mapper that matches the endpoint it called.
 */
package ua.wellarix.mobile.data.response

import ua.wellarix.mobile.data.util.parseErrorModel
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.auth.ForbiddenError
import ua.wellarix.mobile.domain.exception.auth.InvalidGrantError
import ua.wellarix.mobile.domain.exception.auth.MessageResendingNotAvailableError
import ua.wellarix.mobile.domain.exception.auth.NotAuthorizedError
import ua.wellarix.mobile.domain.exception.auth.TokenVerificationExpiredError
import ua.wellarix.mobile.domain.exception.auth.UserDisabledError
import ua.wellarix.mobile.domain.exception.auth.WrongVerificationTokenError
import ua.wellarix.mobile.domain.exception.book.ProductAlreadyWishlistedError
import ua.wellarix.mobile.domain.exception.book.ProductNotWishlistedError
import ua.wellarix.mobile.domain.exception.name.NameLengthLimitReachedError
import ua.wellarix.mobile.domain.exception.note.NoteAlreadyMarkedAsHelpfulError
import ua.wellarix.mobile.domain.exception.note.NoteAlreadyNotMarkedAsHelpfulError
import ua.wellarix.mobile.domain.exception.number.PhoneNumberAlreadyInUseError
import ua.wellarix.mobile.domain.exception.number.WrongPhoneNumberFormatError
import ua.wellarix.mobile.domain.exception.review.ReviewAlreadyMarkedAsHelpfulError
import ua.wellarix.mobile.domain.exception.review.ReviewAlreadyMarkedAsNotHelpfulError
import ua.wellarix.mobile.domain.exception.review.ReviewAlreadyNotMarkedAsNotHelpfulError
import ua.wellarix.mobile.domain.exception.review.ReviewLengthLimitReachedError
import ua.wellarix.mobile.domain.exception.review.ReviewRatingNotInRangeError
import ua.wellarix.mobile.domain.exception.review.ReviewAlreadyNotMarkedAsHelpfulError
import ua.wellarix.mobile.domain.exception.user.EmailFormatNotValidError
import ua.wellarix.mobile.domain.exception.user.EmptyPromoCodeError
import ua.wellarix.mobile.domain.exception.user.NoAccessError
import ua.wellarix.mobile.domain.exception.user.NotValidPromoCodeError
import ua.wellarix.mobile.domain.exception.user.ProductPurchaseError
import ua.wellarix.mobile.domain.exception.user.PromoCodeAlreadyAppliedError
import ua.wellarix.mobile.domain.exception.user.QuestionEmptyError
import ua.wellarix.mobile.domain.exception.user.ResourceNotFoundError
import ua.wellarix.mobile.domain.exception.user.UsedByAnotherUserError
import ua.wellarix.mobile.domain.exception.user.WrongPromoCodeLibraryError
import ua.wellarix.mobile.domain.util.EMPTY

/**
 * Checks 401 and 403 before anything else, and only then whether the body carries a generic error.
 * For example, a 500 whose body parses but has no generic error becomes Failure.ServerError.
 */
fun <T> retrofit2.Response<T>.errorResponse() = try {
    // The body is parsed only after the status is checked, so a missing or unparseable body on a
    // 401 or 403 still gives the auth error.
    val errorModel by lazy { errorBody()?.parseErrorModel()!! }
    when {
        code() == 401 -> NotAuthorizedError
        code() == 403 -> ForbiddenError
        errorModel.isGenericError() -> Failure.GeneralError(errorModel.genericError)
        else -> Failure.ServerError
    }
} catch (e: Exception) {
    checkErrorValidationException(e)
}

fun <T> retrofit2.Response<T>.errorPurchaseResponse() = try {
    // The body is parsed eagerly here, so a 401 or 403 with a missing or unparseable body goes
    // through the catch block and does not return NotAuthorizedError or ForbiddenError.
    val errorModel = errorBody()?.parseErrorModel()!!
    when {
        code() == 401 -> NotAuthorizedError
        code() == 403 -> ForbiddenError
        // ProductPurchaseError is tested before UsedByAnotherUserError, so a body matching both
        // gives ProductPurchaseError.
        errorModel.isProductPurchaseError() -> ProductPurchaseError
        errorModel.isUsedByAnotherUserError() -> UsedByAnotherUserError
        errorModel.isGenericError() -> Failure.GeneralError(errorModel.genericError)
        else -> Failure.ServerError
    }
} catch (e: Exception) {
    checkErrorValidationException(e)
}

fun <T> retrofit2.Response<T>.errorPromoCodeResponse() = try {
    val errorModel = errorBody()?.parseErrorModel()
    // The body predicates come before the status checks, so a 401 whose body matches a promo-code
    // predicate returns that promo-code error.
    when {
        errorModel!!.isPromoCodeAlreadyAppliedError() -> PromoCodeAlreadyAppliedError
        errorModel.isPromoCodeNotFoundError() -> NotValidPromoCodeError
        errorModel.isWrongPromoCodeLibraryError() -> WrongPromoCodeLibraryError
        errorModel.isPromoCodeEmptyError() -> EmptyPromoCodeError
        code() == 401 -> NotAuthorizedError
        code() == 403 -> ForbiddenError
        else -> Failure.ServerError
    }
} catch (e: Exception) {
    checkErrorValidationException(e)
}

fun <T> retrofit2.Response<T>.errorSupportQuestionResponse() = try {
    val errorModel = errorBody()?.parseErrorModel()
    when {
        // The !! on the first branch makes a null error body throw before any status check, so a
        // body-less 401 ends in checkErrorValidationException.
        errorModel!!.isEmptyQuestionError() -> QuestionEmptyError
        errorModel.isInvalidEmailError() -> EmailFormatNotValidError
        code() == 401 -> NotAuthorizedError
        code() == 403 -> ForbiddenError
        else -> Failure.ServerError
    }
} catch (e: Exception) {
    checkErrorValidationException(e)
}

fun <T> retrofit2.Response<T>.errorBookListsResponse() = try {
    // Lazy like errorResponse, so the wishlist predicates are only evaluated once the status is
    // neither 401 nor 403.
    val errorModel by lazy { errorBody()?.parseErrorModel()!! }
    when {
        code() == 401 -> NotAuthorizedError
        code() == 403 -> ForbiddenError
        errorModel.isProductNotWishlistedError() -> ProductNotWishlistedError
        errorModel.isProductAlreadyWishlistedError() -> ProductAlreadyWishlistedError
        errorModel.isGenericError() -> Failure.GeneralError(errorModel.genericError)
        else -> Failure.ServerError
    }
} catch (e: Exception) {
    checkErrorValidationException(e)
}

fun <T> retrofit2.Response<T>.errorAuthResponse() = try {
    // All eight auth predicates are tried in the order shown before the status code is looked at.
    // This means a parsed body decides the result even on a 401.
    val errorModel = errorBody()?.parseErrorModel()
    when {
        errorModel!!.isInvalidCredentialsError() -> InvalidGrantError
        errorModel.isUserDisabledError() -> UserDisabledError
        errorModel.isWrongPhoneNumberFormatError() -> WrongPhoneNumberFormatError
        errorModel.isNameLengthLimitReachedError() -> NameLengthLimitReachedError
        errorModel.isMessageResendingNotAvailableError() -> MessageResendingNotAvailableError
        errorModel.isUserWithPhoneNumberAlreadyExistsError() -> PhoneNumberAlreadyInUseError
        errorModel.isTokenVerificationAlreadyExpiredError() -> TokenVerificationExpiredError
        errorModel.isWrongVerificationTokenError() -> WrongVerificationTokenError
        // A 501 is also mapped to NotAuthorizedError in this mapper.
        code() == 401 || code() == 501 -> NotAuthorizedError
        code() == 403 -> ForbiddenError
        else -> Failure.ServerError
    }
} catch (e: Exception) {
    checkErrorValidationException(e)
}

/**
 * Never reads the error body, so it cannot fail on a missing body. A refresh that fails with 500
 * or 501 is reported as NotAuthorizedError, the same as a 401, and not as ServerError.
 */
fun <T> retrofit2.Response<T>.errorAuthTokenRefreshResponse() = try {
    when {
        code() == 401 || code() == 500 || code() == 501 -> NotAuthorizedError
        code() == 403 -> ForbiddenError
        else -> Failure.ServerError
    }
} catch (e: Exception) {
    checkErrorValidationException(e)
}

fun <T> retrofit2.Response<T>.errorReviewHelpfulResponse() = try {
    // After the 401 and 403 checks, the four helpful or not-helpful states are tested in turn, and
    // the first true predicate wins.
    val errorModel by lazy { errorBody()?.parseErrorModel()!! }
    when {
        code() == 401 -> NotAuthorizedError
        code() == 403 -> ForbiddenError
        errorModel.isReviewMarkedAsHelpfulError() -> ReviewAlreadyMarkedAsHelpfulError
        errorModel.isReviewNotMarkedAsHelpfulError() -> ReviewAlreadyNotMarkedAsHelpfulError
        errorModel.isReviewMarkedAsNotHelpfulError() -> ReviewAlreadyMarkedAsNotHelpfulError
        errorModel.isReviewNotMarkedAsNotHelpfulError() -> ReviewAlreadyNotMarkedAsNotHelpfulError
        errorModel.isGenericError() -> Failure.GeneralError(errorModel.genericError)
        else -> Failure.ServerError
    }
} catch (e: Exception) {
    checkErrorValidationException(e)
}

fun <T> retrofit2.Response<T>.errorNoteHelpfulResponse() = try {
    // Follows the same lazy, status-first order as the review variant, with the two note
    // predicates in place of the four review ones.
    val errorModel by lazy { errorBody()?.parseErrorModel()!! }
    when {
        code() == 401 -> NotAuthorizedError
        code() == 403 -> ForbiddenError
        errorModel.isNoteMarkedAsHelpfulError() -> NoteAlreadyMarkedAsHelpfulError
        errorModel.isNoteNotMarkedAsHelpfulError() -> NoteAlreadyNotMarkedAsHelpfulError
        errorModel.isGenericError() -> Failure.GeneralError(errorModel.genericError)
        else -> Failure.ServerError
    }
} catch (e: Exception) {
    checkErrorValidationException(e)
}

/**
 * NoAccessError is tested before ResourceNotFoundError, and both come before the status checks.
 */
fun <T> retrofit2.Response<T>.errorLibraryResponse() = try {
    val errorModel = errorBody()?.parseErrorModel()
    when {
        errorModel!!.isNoAccessError() -> NoAccessError
        errorModel.isResourceNotFoundError() -> ResourceNotFoundError
        code() == 401 -> NotAuthorizedError
        code() == 403 -> ForbiddenError
        else -> Failure.ServerError
    }
} catch (e: Exception) {
    checkErrorValidationException(e)
}

fun <T> retrofit2.Response<T>.errorReviewUpdateResponse() = try {
    // The length-limit check precedes the rating-range check, so a body flagging both gives
    // ReviewLengthLimitReachedError.
    val errorModel by lazy { errorBody()?.parseErrorModel()!! }
    when {
        code() == 401 -> NotAuthorizedError
        code() == 403 -> ForbiddenError
        errorModel.isReviewLengthLimitReachedError() -> ReviewLengthLimitReachedError
        errorModel.isReviewRatingNotInRangeError() -> ReviewRatingNotInRangeError
        errorModel.isGenericError() -> Failure.GeneralError(errorModel.genericError)
        else -> Failure.ServerError
    }
} catch (e: Exception) {
    checkErrorValidationException(e)
}

/**
 * Uses the same predicate order and the same status fallback as errorLibraryResponse.
 */
fun <T> retrofit2.Response<T>.errorReadingListResponse() = try {
    val errorModel = errorBody()?.parseErrorModel()
    when {
        errorModel!!.isNoAccessError() -> NoAccessError
        errorModel.isResourceNotFoundError() -> ResourceNotFoundError
        code() == 401 -> NotAuthorizedError
        code() == 403 -> ForbiddenError
        else -> Failure.ServerError
    }
} catch (e: Exception) {
    checkErrorValidationException(e)
}

/**
 * Inline, so it expands at each call site.
 */
inline fun <T> retrofit2.Response<T>.successResponse(): T {
    try {
        // A null body makes !! throw. The catch block rethrows that as a RuntimeException carrying
        // the original exception's text, so callers never receive null from this function.
        return body()!!
    } catch (e: Exception) {
        throw RuntimeException("Unable to parse success response : $e")
    }
}

// Exceptions without a message are reported as a plain server error
private fun checkErrorValidationException(e: Exception): Failure =
    if (!e.message.isNullOrEmpty()) Failure.GeneralError(e.message ?: String.EMPTY) else Failure.ServerError
