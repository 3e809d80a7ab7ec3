/*
 * Stateless auth marker under FeatureFailure that inherits the throwable helper from Failure.
 */
package ua.wellarix.mobile.domain.exception.auth

import ua.wellarix.mobile.domain.exception.Failure

object UserDisabledError : Failure.FeatureFailure()
