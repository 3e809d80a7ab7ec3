/*
 * Review FeatureFailure singleton that, unlike GeneralError, holds no message text.
 */
package ua.wellarix.mobile.domain.exception.review

import ua.wellarix.mobile.domain.exception.Failure

object ReviewLengthLimitReachedError : Failure.FeatureFailure()
