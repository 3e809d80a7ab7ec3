/*
 * Auth FeatureFailure object with no data, which a when over Failure can match directly.
 */
package ua.wellarix.mobile.domain.exception.auth

import ua.wellarix.mobile.domain.exception.Failure

object MessageResendingNotAvailableError : Failure.FeatureFailure()
