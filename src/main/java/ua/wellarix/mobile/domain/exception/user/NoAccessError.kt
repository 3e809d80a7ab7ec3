/*
 * A stateless object failure, so every reference is the same instance.
 */
package ua.wellarix.mobile.domain.exception.user

import ua.wellarix.mobile.domain.exception.Failure

object NoAccessError : Failure.FeatureFailure()
