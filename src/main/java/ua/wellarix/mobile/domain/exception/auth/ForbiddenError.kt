/*
 * Stateless singleton FeatureFailure for auth, compared by identity and carrying no message or
 * data.
 */
package ua.wellarix.mobile.domain.exception.auth

import ua.wellarix.mobile.domain.exception.Failure

object ForbiddenError : Failure.FeatureFailure()
