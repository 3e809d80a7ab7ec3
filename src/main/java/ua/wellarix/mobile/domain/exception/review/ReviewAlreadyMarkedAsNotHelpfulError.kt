/*
 * Stateless review FeatureFailure object, with one instance shared by all uses.
 */
package ua.wellarix.mobile.domain.exception.review

import ua.wellarix.mobile.domain.exception.Failure

object ReviewAlreadyMarkedAsNotHelpfulError : Failure.FeatureFailure()
