/*
 * Singleton FeatureFailure in the auth package, carrying no message or data.
 */
package ua.wellarix.mobile.domain.exception.auth

import ua.wellarix.mobile.domain.exception.Failure

object WrongVerificationTokenError : Failure.FeatureFailure()
