/*
 * Review FeatureFailure singleton carrying no data, matched by identity.
 */
package ua.wellarix.mobile.domain.exception.review

import ua.wellarix.mobile.domain.exception.Failure

object ReviewAlreadyMarkedAsHelpfulError : Failure.FeatureFailure()
