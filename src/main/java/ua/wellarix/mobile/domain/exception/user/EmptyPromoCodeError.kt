/*
 * One shared instance of a Failure.FeatureFailure subtype, holding no state.
 */
package ua.wellarix.mobile.domain.exception.user

import ua.wellarix.mobile.domain.exception.Failure

object EmptyPromoCodeError : Failure.FeatureFailure()
