/*
 * An empty code gives Left(EmptyPromoCodeError). Any other string, even " ", gives Right(true).
 */
package ua.wellarix.mobile.domain.interactor

import ua.wellarix.mobile.domain.exception.user.EmptyPromoCodeError
import ua.wellarix.mobile.domain.util.Either

internal fun checkPromoCode(promoCode: String): Either<EmptyPromoCodeError, Boolean> {
    return if (promoCode.isEmpty()) Either.Left(EmptyPromoCodeError) else Either.Right(true)
}
