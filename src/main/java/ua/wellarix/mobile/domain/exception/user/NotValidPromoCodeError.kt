/*
 * Singleton Failure.FeatureFailure case; matching it needs only an is check.
 */
package ua.wellarix.mobile.domain.exception.user

import ua.wellarix.mobile.domain.exception.Failure

object NotValidPromoCodeError : Failure.FeatureFailure()
