/*
 * Auth FeatureFailure declared as an object, so exactly one instance exists.
 */
package ua.wellarix.mobile.domain.exception.auth

import ua.wellarix.mobile.domain.exception.Failure

object TokenVerificationExpiredError : Failure.FeatureFailure()
