/*
 * Singleton feature-level Failure for an empty refresh token, carrying no extra data.
 */
package ua.wellarix.mobile.domain.exception.auth

import ua.wellarix.mobile.domain.exception.Failure

object RefreshTokenEmptyError : Failure.FeatureFailure()
