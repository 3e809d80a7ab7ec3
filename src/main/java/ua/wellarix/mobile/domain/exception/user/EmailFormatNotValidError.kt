/*
 * Declares a singleton failure case extending Failure.FeatureFailure, carrying no data.
 */
package ua.wellarix.mobile.domain.exception.user

import ua.wellarix.mobile.domain.exception.Failure

object EmailFormatNotValidError : Failure.FeatureFailure()
