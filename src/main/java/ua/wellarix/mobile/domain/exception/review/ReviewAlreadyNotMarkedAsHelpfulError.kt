/*
 * Review FeatureFailure singleton with no data, usable directly in when branches.
 */
package ua.wellarix.mobile.domain.exception.review

import ua.wellarix.mobile.domain.exception.Failure

object ReviewAlreadyNotMarkedAsHelpfulError : Failure.FeatureFailure()
