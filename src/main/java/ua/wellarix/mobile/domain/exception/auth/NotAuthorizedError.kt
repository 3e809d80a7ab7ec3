/*
 * Singleton auth FeatureFailure that, unlike GeneralError, carries no message text.
 */
package ua.wellarix.mobile.domain.exception.auth

import ua.wellarix.mobile.domain.exception.Failure

object NotAuthorizedError : Failure.FeatureFailure()
