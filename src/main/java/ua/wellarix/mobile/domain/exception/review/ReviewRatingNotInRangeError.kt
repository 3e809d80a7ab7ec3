/*
 * Stateless review FeatureFailure object with no fields, which inherits Failure's throwable
 * helper.
 */
package ua.wellarix.mobile.domain.exception.review

import ua.wellarix.mobile.domain.exception.Failure

object ReviewRatingNotInRangeError : Failure.FeatureFailure()
