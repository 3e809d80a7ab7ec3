/*
 * Models an error body returned by the server as two nullable strings, and classifies it through
 * predicates that compare those strings against fixed server messages. Each predicate is an exact,
 * case-sensitive equality check, so any change in the server's wording makes it return false.
 * genericError and isGenericError expose the raw error text for cases that need it.
 */
package ua.wellarix.mobile.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ua.wellarix.mobile.domain.util.EMPTY

@JsonClass(generateAdapter = true)
data class NetworkError(
    @Json(name = "error") val error: String?,
    @Json(name = "error_description") val errorDescription: String?
) {

    /**
     * Falls back to String.EMPTY when error is null, so callers always get a non-null value.
     */
    val genericError: String
        get() = error ?: String.EMPTY

    /**
     * True only when error is both non-null and non-empty, so an empty error string counts as
     * absent here.
     */
    fun isGenericError() = !error.isNullOrEmpty()

    /**
     * Both fields must match, because the same error code "invalid_grant" covers several cases.
     * For example, invalid_grant with "User is disabled" gives false here and true in
     * isUserDisabledError.
     */
    fun isInvalidCredentialsError() = error == "invalid_grant" && errorDescription == "Bad credentials"

    fun isUserDisabledError() = error == "invalid_grant" && errorDescription == "User is disabled"

    /**
     * This and the following predicates compare only error and ignore errorDescription.
     */
    fun isReviewMarkedAsHelpfulError() = error == "Review already marked as helpful"

    fun isReviewNotMarkedAsHelpfulError() = error == "Review already not marked as helpful"

    fun isReviewRatingNotInRangeError() = error == "Review rating not in range"

    fun isNoteMarkedAsHelpfulError() = error == "Note already marked as helpful"

    fun isNoteNotMarkedAsHelpfulError() = error == "Note already not marked as helpful"

    fun isReviewLengthLimitReachedError() = error == "Review length limit reached"

    fun isProductPurchaseError() = error == "Product purchase unsuccessful"

    fun isPromoCodeEmptyError() = error == "Empty promo code"

    fun isPromoCodeNotFoundError() = error == "Promo code not found"

    fun isPromoCodeAlreadyAppliedError() = error == "Promo code already applied"

    fun isWrongPromoCodeLibraryError() = error == "Wrong promo code library"

    fun isProductAlreadyWishlistedError() = error == "Product already wishlisted"

    fun isProductNotWishlistedError() = error == "Product not wishlisted"

    fun isNameLengthLimitReachedError() = error == "User name length limit reached"

    /**
     * The text is matched verbatim, so it must stay character-for-character identical to what the
     * server sends.
     */
    fun isMessageResendingNotAvailableError() = error == "Less then 1 minute passed after last verification attempt"

    fun isTokenVerificationAlreadyExpiredError() = error == "Verification expired"

    fun isWrongVerificationTokenError() = error == "Wrong verification code"

    fun isInvalidEmailError() = error == "Invalid email format"

    fun isWrongPhoneNumberFormatError() = error == "Phone number format not supported"

    fun isNoAccessError() = error == "No access to the resource"

    fun isReviewMarkedAsNotHelpfulError() = error == "Review already marked as not helpful"

    fun isReviewNotMarkedAsNotHelpfulError() = error == "Review already not marked as not helpful"

    fun isResourceNotFoundError() = error == "Resource item not found"

    fun isEmptyQuestionError() = error == "Message is empty"

    fun isUserWithPhoneNumberAlreadyExistsError() = error == "User with specified phone number already exist"

    fun isUsedByAnotherUserError() = error == "This resource is already used by another user"
}
