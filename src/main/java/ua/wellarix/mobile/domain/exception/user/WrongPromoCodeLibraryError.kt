/*
 * A data-free singleton subtype of Failure.FeatureFailure, shared by every caller.
 */
package ua.wellarix.mobile.domain.exception.user

import ua.wellarix.mobile.domain.exception.Failure

object WrongPromoCodeLibraryError : Failure.FeatureFailure()
